/*
 * Declares the one GET request of the GIF web API; its answer arrives as an untyped object for the
 * caller to read.
 */
package com.beldevik.birthdaygif.offline.Rest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The GIF web API: {"data":[{"image_url":…,"image_name":…}]}.
 */
public interface ApiInterface {
    @GET("gifs")
    Call<Object> getGIF(@Query("key") String key);
}
