/*
 * Gson target for one entry of the ad info list, holding two identifier strings.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class AdIds {
    @SerializedName("ad_id")
    public String adId;
    @SerializedName("admob_id")
    public String admobId;

}
