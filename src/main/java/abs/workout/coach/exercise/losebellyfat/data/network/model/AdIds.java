package abs.workout.coach.exercise.losebellyfat.data.network.model;

import com.google.gson.a.c_2;

public final class AdIds {
    @c_2(a = "ad_id")
    public String adId;
    @c_2(a = "admob_id")
    public String admobId;

}
