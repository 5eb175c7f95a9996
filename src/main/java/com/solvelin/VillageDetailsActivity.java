/*
 * onCreate takes the title from cat_name and the id from cat_id, asks getDetail for the call, and
 * fills tvDetail once the call answers. Subclasses override only getDetail, so one screen serves
 * both villages and institutions. Because onCreate calls getDetail, an override must not rely on
 * state that onCreate sets up.
 */
package com.solvelin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solvelin.Network.ApiClient;
import com.solvelin.model.VillageDetailResponse.VillageDetailResponse;

import java.util.Map;

import retrofit2.Call;

/**
 * Shows each field of the item's acf block as a "label: value" line.
 */
public class VillageDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setTitle(getIntent().getStringExtra("cat_name"));
        TextView tvDetail = findViewById(R.id.tvDetail);
        ApiClient.load(this, getDetail(getIntent().getStringExtra("cat_id")), detail -> {
            StringBuilder text = new StringBuilder();
            // Lines follow the map's iteration order, which for a map Gson fills is the JSON
            // order; for example, Paud (id 103) gives name, population, pin.
            for (Map.Entry<String, String> field : detail.getAcf().entrySet()) {
                text.append(field.getKey()).append(": ").append(field.getValue()).append('\n');
            }
            // Every line, the last included, ends in a newline. The text stays empty only if the
            // call fails or acf has no entries.
            tvDetail.setText(text);
        });
    }

    /**
     * The wildcard return type lets subclasses return calls for subclasses of
     * VillageDetailResponse.
     */
    protected Call<? extends VillageDetailResponse> getDetail(String id) {
        return ApiClient.getApi().getVillageDetail(id, null);
    }
}
