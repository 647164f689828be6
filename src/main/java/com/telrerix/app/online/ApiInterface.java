package com.telrerix.app.online;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The content server's link list, a JSON array of LinkItem under the base URL.
 */
public interface ApiInterface {
    /**
     * This path is relative to the base URL, which Retrofit requires to end in a slash.
     */
    @GET("links.json")
    Call<List<LinkItem>> getLinkItems();
}
