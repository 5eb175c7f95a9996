/*
 * Institution detail screen that reuses the village detail screen and swaps only the request,
 * which passes the id and a null second argument.
 */
package com.solvelin;

import com.solvelin.Network.ApiClient;
import com.solvelin.model.VillageDetailResponse.VillageDetailResponse;

import retrofit2.Call;

public class SansthaDetailActivity extends VillageDetailsActivity {

    @Override
    protected Call<? extends VillageDetailResponse> getDetail(String id) {
        return ApiClient.getApi().getSasthaDetail(id, null);
    }
}
