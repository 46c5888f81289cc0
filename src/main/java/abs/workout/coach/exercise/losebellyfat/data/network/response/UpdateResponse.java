package abs.workout.coach.exercise.losebellyfat.data.network.response;

import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

import com.google.gson.a.c_2;

public final class UpdateResponse extends BaseResponse {
    @c_2(a = "data")
    public UpdateModel data;

    @Override
    public final String toString() {
        return "UpdateModel{" +
                "model=" + data +
                '}';
    }
}
