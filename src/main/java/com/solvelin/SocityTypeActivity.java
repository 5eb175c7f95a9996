/*
 * Lists the society types in the common list layout through a CategoryAdapter. The title changes
 * only when a cat_name extra is present, so a plain launch, such as the home button's, keeps the
 * default.
 */
package com.solvelin;

import android.app.Activity;
import android.os.Bundle;

import com.solvelin.Network.ApiClient;
import com.solvelin.adapters.CategoryAdapter;

public class SocityTypeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("cat_name")) {
            setTitle(getIntent().getStringExtra("cat_name"));
        }
        ApiClient.showList(this, ApiClient.getApi().getSocityList(),
                list -> new CategoryAdapter(this, list, true));
    }
}
