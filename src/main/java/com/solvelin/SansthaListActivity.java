/*
 * Lists the institutions of the type given in the cat_id extra, one SansthaListAdapter row each.
 * The title comes from the shared Constant.TYPE field, not from an extra, so it shows whatever was
 * stored there before this screen started.
 */
package com.solvelin;

import android.app.Activity;
import android.os.Bundle;

import com.solvelin.Network.ApiClient;
import com.solvelin.adapters.SansthaListAdapter;
import com.solvelin.commons.Constant;

public class SansthaListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Constant.TYPE);
        ApiClient.showList(this, ApiClient.getApi().getSansthaList(getIntent().getStringExtra("cat_id"), "id,acf", "100"),
                list -> new SansthaListAdapter(this, list, true));
    }
}
