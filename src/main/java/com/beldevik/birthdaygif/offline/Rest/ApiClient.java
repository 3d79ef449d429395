package com.beldevik.birthdaygif.offline.Rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the GIF web API; its callbacks run on the main thread.
 */
public class ApiClient {
    /** The API's address: the stand-in server on this machine (stubs/). */
    public static String BASE_URL = "http://127.0.0.1:8089/";

    public static Retrofit getClient() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
