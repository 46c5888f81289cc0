/*
 * Holds one exercise action's data and can be passed between Android components as a Parcelable.
 * writeToParcel writes twelve values in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order into a new object. The ten-argument constructor
 * fills every field except time and rest, which stay 0 until their setters run; the parcel route
 * carries all twelve.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class SportsAction implements Parcelable{

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel. newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<SportsAction> CREATOR = new Creator<SportsAction>() {
        @Override
        public SportsAction createFromParcel(Parcel input) {
            return new SportsAction(input);
        }

        @Override
        public SportsAction[] newArray(int size) {
            return new SportsAction[size];
        }

    };

    /**
     * Written with writeValue and read with readValue, which record a type tag, so a null id
     * survives the round trip.
     */
    private Long id;
    private int actionId;
    private String name;//动作名
    private String unit;//单位
    private String imagePath;
    private String videoPath;//视频
    private String coach;//指导教练
    private int speed;//速度
    private int duration;//动作持续时长
    private String descriptionName;//描述 指导name
    private int time;
    private int rest;
    public SportsAction() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel.
     * Reordering either side, or adding a field to only one, shifts every later value. For
     * example, an extra string written after name would be read into unit.
     */
    protected SportsAction(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        actionId = in.readInt();
        name = in.readString();
        unit = in.readString();
        imagePath = in.readString();
        videoPath = in.readString();
        coach = in.readString();
        speed = in.readInt();
        duration = in.readInt();
        descriptionName = in.readString();
        time = in.readInt();
        rest = in.readInt();
    }

    /**
     * Arguments follow field order up to descriptionName. speed and duration are adjacent ints, so
     * their order must be kept.
     */
    public SportsAction(Long id, int actionId, String name, String unit, String imagePath, String videoPath, String coach, int speed, int duration, String descriptionName) {
        this.id = id;
        this.actionId = actionId;
        this.name = name;
        this.unit = unit;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.coach = coach;
        this.speed = speed;
        this.duration = duration;
        this.descriptionName = descriptionName;
    }

    public int getActionId() {
        return this.actionId;
    }

    public String getCoach() {
        return this.coach;
    }

    public String getDescriptionName() {
        return this.descriptionName;
    }




    public int getDuration() {
        return this.duration;
    }

    public Long getId() {
        return this.id;
    }

    public String getImagePath() {
        return this.imagePath;
    }



    public String getName() {
        return this.name;
    }

    public int getRest() {
        return rest;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getTime() {
        return this.time;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setDescriptionName(String descriptionName) {
        this.descriptionName = descriptionName;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override public String toString() {
        return "SportsAction{" +
                ", actionId=" + actionId +
                ", name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", coach='" + coach + '\'' +
                ", speed=" + speed +
                ", duration=" + duration +
                ", descriptionName='" + descriptionName + '\'' +
                ", time='" + time + '\'' +
                ", rest='" + rest + '\'' +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not read; every field is written the same way whatever flags the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(actionId);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(imagePath);
        dest.writeString(videoPath);
        dest.writeString(coach);
        dest.writeInt(speed);
        dest.writeInt(duration);
        dest.writeString(descriptionName);
        dest.writeInt(time);
        dest.writeInt(rest);
    }

}
