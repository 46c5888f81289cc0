/*
 * Reply to getAdsConfig, wrapping one AdsConfigModel under "data". Its toString prints only that
 * model, not the base fields.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.response;

import abs.workout.coach.exercise.losebellyfat.data.network.model.AdsConfigModel;

import com.google.gson.annotations.SerializedName;

public final class AdsConfigResponse extends BaseResponse {
    @SerializedName("data")
    public AdsConfigModel data;

    @Override
    public final String toString() {
        return "AdsConfigResponse{" +
                "model=" + data +
                '}';
    }
}
