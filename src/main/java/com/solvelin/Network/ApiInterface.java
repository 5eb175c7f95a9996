/*
 * Declares the Retrofit GET endpoints the app calls, in three kinds: fixed lookups that return
 * id/name lists, lists filtered by a parent id passed as a query parameter, and single-entry
 * details fetched by a path id. Each method only builds an unexecuted Call, which the caller must
 * enqueue or execute. The paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates this interface.
 */
package com.solvelin.Network;

import com.solvelin.model.SansthaDetail.SansthaDetailResponse;
import com.solvelin.model.VillageDetailResponse.VillageDetailResponse;
import com.solvelin.model.VillageListFromTaluka.VillageListDataResponse;
import com.solvelin.model.VillageListlResponse.VillageListResponseData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The fields and per_page filters are fixed in the path, so these lookups ask for one page of
     * 100 entries and have no page argument.
     */
    @GET("SocietyType?fields=id,name&per_page=100")
    Call<List<VillageListResponseData>> getSocityList();

    @GET("institutionstype?fields=id,name&per_page=100")
    Call<List<VillageListResponseData>> getSansthao();

    /**
     * Each argument becomes a query parameter, and Retrofit leaves out a parameter whose argument
     * is null.
     */
    @GET("institutions")
    Call<List<VillageListDataResponse>> getSansthaList(@Query("institutionstype") String postId, @Query("fields") String fields, @Query("per_page") String count);

    /**
     * Retrofit URL-encodes the value substituted for {id}.
     */
    @GET("village/{id}")
    Call<VillageDetailResponse> getVillageDetail(@Path("id") String id, @Query("fields=acf") String name);

    @GET("institutions/{id}")
    Call<SansthaDetailResponse> getSasthaDetail(@Path("id") String id, @Query("fields=acf") String name);

    @GET("tehsils?fields=id,name&per_page=100")
    Call<List<VillageListResponseData>> getTalukaList();

    /**
     * The filter value and sort order are passed through unchanged.
     */
    @GET("village")
    Call<List<VillageListDataResponse>> getVillageList(@Query("tehsils") String postId, @Query("fields") String fields, @Query("per_page") String count, @Query("order") String order);

    @GET("village")
    Call<List<VillageListDataResponse>> getVillageListSamaj(@Query("societytype") String postId, @Query("fields") String fields, @Query("per_page") String count, @Query("order") String order);

}
