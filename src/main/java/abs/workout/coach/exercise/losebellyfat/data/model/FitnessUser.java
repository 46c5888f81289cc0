/*
 * Holds one user's profile: a device id, name, age, gender, height and weight with their unit
 * codes, level and growth values, an icon, a description and an hour value. It is a passive
 * holder: callers set and read the fields, and no method checks or converts them.
 */
package abs.workout.coach.exercise.losebellyfat.data.model;

import android.support.annotation.Keep;

@Keep
public class FitnessUser {

    /**
     * Boxed key, so it may be null, unlike the int fields, which default to 0.
     */
    private Long id;
    private String deviceId;//设备id
    private String name;//用户名
    private int age;//年龄
    /**
     * gender and the two unit fields are int codes whose meaning is set by the code that writes
     * them; nothing here limits their range.
     */
    private int gender;//性别
    /**
     * height and weight are kept as strings, each paired with an int unit code, so parsing them or
     * converting between units is left to callers.
     */
    private String height;//身高
    private int heightUnit;//身高单位
    private String weight;//体重
    private int weightUnit;//体重单位
    private int level;//等级
    /**
     * level and growth are stored side by side; nothing here links one to the other.
     */
    private int growth;//成长值
    private String icon;//头像
    private String description;//个人介绍
    private int hour;

    /**
     * The no-argument form leaves every int at 0, and id and every String at null, until setters
     * run.
     */
    public FitnessUser() {
    }

    /**
     * Fourteen arguments in field order. Many of them are ints (age, gender, heightUnit,
     * weightUnit, level, growth, hour), so a misplaced int still compiles.
     */
    public FitnessUser(Long id, String deviceId, String name, int age, int gender, String height, int heightUnit, String weight, int weightUnit, int level, int growth, String icon, String description, int hour) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.level = level;
        this.growth = growth;
        this.icon = icon;
        this.description = description;
        this.hour = hour;
    }

    public int getAge() {
        return age;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getGender() {
        return gender;
    }

    public int getGrowth() {
        return growth;
    }

    public String getHeight() {
        return height;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public int getHour() {
        return hour;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return this.id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getWeight() {
        return weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override public String toString() {
        return "FitnessUser{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", name='" + name + '\'' +
                ", age=" + age +
                ", gender=" + gender +
                ", height=" + height +
                ", heightUnit=" + heightUnit +
                ", weight=" + weight +
                ", weightUnit=" + weightUnit +
                ", level=" + level +
                ", growth=" + growth +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
