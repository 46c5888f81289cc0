package abs.workout.coach.exercise.losebellyfat.data.network.response;

import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;

import com.google.gson.a.c_2;

public final class AdsConfigResponse extends BaseResponse {
    @c_2(a = "data")
    public AdsConfigModel data;

    @Override
    public final String toString() {
        return "AdsConfigResponse{" +
                "model=" + data +
                '}';
    }
}
