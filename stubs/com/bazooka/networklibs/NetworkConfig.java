/* Stand-in for the maker's network library (not served): the web service on the server's endpoint, handed on to Retrofit and Gson. */
package com.bazooka.networklibs;

import android.os.Handler;
import android.os.Looper;

import com.bazooka.networklibs.core.network.WebService;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkConfig {
    private static WebService sWebService;

    public static void init(String endpoint, boolean isDebug) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        sWebService = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(WebService.class);
    }

    public static WebService getWebService() {
        return sWebService;
    }
}
