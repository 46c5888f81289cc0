/*
 * Common fields of every reply envelope. Only code is public; count and msg are private with no
 * getter, so toString is the only code here that reads them.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @SerializedName("count")
    private int count;

    @SerializedName("msg")
    private String message;

    @SerializedName("code")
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
