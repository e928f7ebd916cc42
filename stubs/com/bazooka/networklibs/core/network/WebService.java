/* Stand-in for the maker's network library (not served): the server's calls, as a Retrofit interface. */
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.model.Data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebService {
    /** GETs path, relative to the endpoint, in the language lang. */
    @GET
    Call<NetResponse<Data>> getListPhotoFrames(@Url String path, @Query("lang") String lang);
}
