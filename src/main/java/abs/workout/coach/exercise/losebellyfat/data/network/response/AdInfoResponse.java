package abs.workout.coach.exercise.losebellyfat.data.network.response;

import abs.workout.coach.exercise.losebellyfat.data.network.model.AdIds;

import com.google.gson.a.c_2;

import java.util.ArrayList;

public final class AdInfoResponse extends BaseResponse {
    @c_2(a = "datas")
    public ArrayList<AdIds> datas;
}
