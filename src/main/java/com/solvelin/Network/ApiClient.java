/*
 * Network helpers shared by the screens. getApi builds a Retrofit client for Constant.BASE_URL
 * that parses JSON with Gson and delivers callbacks on the main thread. load runs one call
 * asynchronously and routes its outcome, and showList pairs load with the common list layout.
 * BASE_URL is read on each getApi call, so a changed value takes effect for the next request.
 */
package com.solvelin.Network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.solvelin.R;
import com.solvelin.commons.Constant;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * A new Retrofit instance is built on every call. Posting callbacks to the main looper lets
     * onLoaded and the toast touch views.
     */
    public static ApiInterface getApi() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Hands a successful answer to onLoaded; on any failure shows a short message and leaves the
     * screen as it is.
     */
    public static <T> void load(final Activity activity, Call<T> call, final Consumer<T> onLoaded) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // An error status such as a 404, or a success without a body, goes to the failure
                // path, so onLoaded never receives null.
                if (response.isSuccessful() && response.body() != null) {
                    onLoaded.accept(response.body());
                } else {
                    // The Throwable is null here, which is harmless because onFailure only shows
                    // the message.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the list layout and, once the call answers, the adapter made for its items.
     */
    public static <T> void showList(Activity activity, Call<List<T>> call, Function<List<T>, RecyclerView.Adapter<?>> adapter) {
        // This replaces the whole content view, so views from any earlier layout are gone.
        // activity_list must contain a RecyclerView with id recyclerView.
        activity.setContentView(R.layout.activity_list);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        load(activity, call, list -> recyclerView.setAdapter(adapter.apply(list)));
    }
}
