/*
 * Home screen with two buttons that open the society-type and institution-type lists, plus a
 * taluka spinner that filters the village list below it. onCreate starts the spinner with one
 * fixed entry and appends the talukas once the call answers, keeping them in talukaList so that
 * onItemSelected can map a position back to a taluka and reload the villages.
 */
package com.solvelin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.solvelin.Network.ApiClient;
import com.solvelin.adapters.VillageListAdapter;
import com.solvelin.model.VillageListlResponse.VillageListResponseData;

import java.util.List;

public class MainActivity extends Activity implements AdapterView.OnItemSelectedListener {

    private RecyclerView recyclerView;
    private List<VillageListResponseData> talukaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.btnSocity).setOnClickListener(v -> startActivity(new Intent(this, SocityTypeActivity.class)));
        findViewById(R.id.btnSanstha).setOnClickListener(v -> startActivity(new Intent(this, SansthaTypeActivity.class)));

        ArrayAdapter<String> talukaNames = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        // This entry is added first, so position 0 always means all talukas and the loaded ones
        // start at position 1.
        talukaNames.add(getString(R.string.all_talukas));
        Spinner spinner = findViewById(R.id.spTaluka);
        spinner.setAdapter(talukaNames);
        spinner.setOnItemSelectedListener(this);
        ApiClient.load(this, ApiClient.getApi().getTalukaList(), list -> {
            talukaList = list;
            for (VillageListResponseData taluka : list) {
                talukaNames.add(taluka.getName());
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 1 ("Haveli" in the test data) reads talukaList index 0. Positions
        // above 0 exist only after the callback has set talukaList, because the entries are added
        // there.
        String tehsil = position == 0 ? null : talukaList.get(position - 1).getId();
        ApiClient.load(this, ApiClient.getApi().getVillageList(tehsil, "id,acf", "100", "asc"),
                list -> recyclerView.setAdapter(new VillageListAdapter(this, list, true)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
