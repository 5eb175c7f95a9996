/*
 * Lists the institution types in the common list layout, one SansthaAdapter row each. It reads no
 * extras and keeps the default title.
 */
package com.solvelin;

import android.app.Activity;
import android.os.Bundle;

import com.solvelin.Network.ApiClient;
import com.solvelin.adapters.SansthaAdapter;

public class SansthaTypeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiClient.showList(this, ApiClient.getApi().getSansthao(),
                list -> new SansthaAdapter(this, list, true));
    }
}
