package abs.workout.coach.exercise.losebellyfat.data.network.response;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @c_2(a = "count")
    private int count;

    @c_2(a = "msg")
    private String message;

    @c_2(a = "code")
    public int code;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", count=" + count +
                '}';
    }
}
