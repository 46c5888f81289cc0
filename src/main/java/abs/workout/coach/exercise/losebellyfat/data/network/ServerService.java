/*
 * Declares the Retrofit endpoints. Each one returns an RxJava Observable that sends its request
 * when subscribed.
 */
package abs.workout.coach.exercise.losebellyfat.data.network;

import io.reactivex.Observable;

import abs.workout.coach.exercise.losebellyfat.data.network.response.AdInfoResponse;
import abs.workout.coach.exercise.losebellyfat.data.network.response.AdsConfigResponse;
import abs.workout.coach.exercise.losebellyfat.data.network.response.UpdateResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServerService {
    @GET("/api/abseightjn/upgrade")
    Observable<UpdateResponse> getUpdateConfig();

    @GET("/api/abseightjn/upgradop")
    Observable<AdsConfigResponse> getAdsConfig();

    /**
     * The full URL passed in replaces the base URL, as with the string from ApiClient.buildAdUrl.
     */
    @GET
    Observable<AdInfoResponse> getAdInfo(@Url String url);
}
