/*
 * Lists the villages of one society type: cat_id picks the type, cat_name becomes the title, and
 * each village is a VillageListAdapter row. In the test data, type 22 (Weavers) gives Lohegaon,
 * Paud and Kamshet.
 */
package com.solvelin;

import android.app.Activity;
import android.os.Bundle;

import com.solvelin.Network.ApiClient;
import com.solvelin.adapters.VillageListAdapter;

public class VillageListSamajActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("cat_name"));
        ApiClient.showList(this, ApiClient.getApi().getVillageListSamaj(getIntent().getStringExtra("cat_id"), "id,acf", "100", "asc"),
                list -> new VillageListAdapter(this, list, true));
    }
}
