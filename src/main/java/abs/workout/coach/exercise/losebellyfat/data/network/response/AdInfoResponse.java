/*
 * Reply to getAdInfo: the base code and message plus a "datas" list of AdIds, which is null when
 * the key is absent.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.response;

import abs.workout.coach.exercise.losebellyfat.data.network.model.AdIds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AdInfoResponse extends BaseResponse {
    @SerializedName("datas")
    public ArrayList<AdIds> datas;
}
