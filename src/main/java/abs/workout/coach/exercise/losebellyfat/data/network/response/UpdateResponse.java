/*
 * Reply to getUpdateConfig, wrapping one UpdateModel under "data". Its toString leaves out the
 * base fields.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.response;

import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;

import com.google.gson.annotations.SerializedName;

public final class UpdateResponse extends BaseResponse {
    @SerializedName("data")
    public UpdateModel data;

    @Override
    public final String toString() {
        return "UpdateModel{" +
                "model=" + data +
                '}';
    }
}
