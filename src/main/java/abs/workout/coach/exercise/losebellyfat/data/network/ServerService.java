package abs.workout.coach.exercise.losebellyfat.data.network;

import a.b.i;

import abs.workout.coach.exercise.losebellyfat.data.network.response.AdInfoResponse;
import abs.workout.coach.exercise.losebellyfat.data.network.response.AdsConfigResponse;
import abs.workout.coach.exercise.losebellyfat.data.network.response.UpdateResponse;

import d.c.f;
import d.c.x;

public interface ServerService {
    @f(a = "/api/abseightjn/upgrade")
    i<UpdateResponse> getUpdateConfig();

    @f(a = "/api/abseightjn/upgradop")
    i<AdsConfigResponse> getAdsConfig();

    @f
    i<AdInfoResponse> getAdInfo(@x String url);
}
