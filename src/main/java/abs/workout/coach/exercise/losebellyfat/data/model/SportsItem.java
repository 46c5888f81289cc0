/*
 * Has no setters or constructor, so its fields are set by Gson, by name, when the EXERCISE JSON is
 * parsed; renaming a field would stop stored JSON keys from matching it.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

/**
 * 课程中的一个动作：动作 id、时长或次数、之后的休息秒数。以 JSON 保存在 SportsCourse.exercise 中。
 */
@Keep
public class SportsItem {

    private int actionId;
    private int time;
    private int rest;

    public int getActionId() {
        return this.actionId;
    }

    public int getRest() {
        return this.rest;
    }

    public int getTime() {
        return this.time;
    }

    @Override public String toString() {
        return "SportsItem{" +
                "actionId=" + actionId +
                ", time=" + time +
                ", rest=" + rest +
                '}';
    }
}
