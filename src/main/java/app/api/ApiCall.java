/*
 * Wraps a Retrofit Call produced by ApiClient's call adapter. The reply is reduced to an
 * ApiResponse holding only the success flag and the parsed body, so callbacks never see status
 * codes or error bodies.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One request; enqueue() sends it and hands the reply to the callback on the main thread. */
public final class ApiCall<T> {
    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public void enqueue(ApiCallback<T> callback) {
        // Both outcomes are posted through a main-looper Handler, so callbacks can touch views
        // whichever thread Retrofit calls back on.
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // The error body is dropped, so a non-2xx reply reaches the callback with its body
                // null.
                main.post(() -> callback.onResponse(ApiCall.this, new ApiResponse<>(response.isSuccessful(), response.body())));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                main.post(() -> callback.onFailure(ApiCall.this, t));
            }
        });
    }
}
