/*
 * Retrofit declaration of a GET directions query; origin, destination, API key, travel mode and
 * whether alternative routes are wanted become query parameters, and the reply is bound to
 * DirectionApiResponse.
 */
package com.caltevik.rscharge.UI.Route.api;

import com.caltevik.rscharge.UI.Route.models.DirectionApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DirectionService {
    @GET("/maps/api/directions/json?")

    Call<DirectionApiResponse> getDirection(@Query("origin") String origin,
                                  @Query("destination") String destination,
                                  @Query("key") String apiKey,
                                  @Query("mode") String mode,
                            @Query("alternatives") boolean alternatives);
}
