/*
 * Stand-in for the maker's network library (not served): a Retrofit callback that gives onSuccess
 * with the parsed answer, or onFailed when the request or the parse fails or the answer reports an error.
 */
package com.bazooka.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T extends NetResponse<?>> implements Callback<T> {
    public abstract void onSuccess(T response);

    public abstract void onFailed(NetworkError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailed(new NetworkError("HTTP " + response.code()));
        } else if (body.isError() || body.getData() == null) {
            onFailed(new NetworkError(body.getMessage()));
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(new NetworkError(t.getMessage()));
    }
}
