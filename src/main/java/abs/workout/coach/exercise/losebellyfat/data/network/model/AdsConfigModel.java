/*
 * Gson target for the ad configuration, with each int field filled from the JSON key named on it.
 * A key missing from the reply leaves its field at 0. isWithinChance turns one such value into a
 * random yes or no.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsConfigModel implements Serializable {
    @SerializedName("bannertraindetails_frequency")
    public int bannerTrainDetailsFrequency;
    @SerializedName("bannertrainrecord_frequency")
    public int bannerTrainRecordFrequency;
    @SerializedName("bannertraining_frequency")
    public int bannerTrainingFrequency;
    @SerializedName("return_app_inter")
    public int returnAppInter;
    @SerializedName("click_button_inter")
    public int clickButtonInter;
    @SerializedName("trainingdetailsreturn_frequency")
    public int trainingDetailsReturnFrequency;

    @SerializedName("complete_frequency")
    public int completeFrequency;
    @SerializedName("openapp_frequency")
    public int openappFrequency;
    @SerializedName("pause_frequency")
    public int pauseFrequency;
    @SerializedName("quitapp_frequency")
    public int quitappFrequency;
    @SerializedName("shuffle_frequency")
    public int shuffleFrequency;

    // True with a probability of value percent
    public static boolean isWithinChance(int value) {
        // Math.random()*100 lies in [0,100) and truncates to 0..99, so a value of 30 is true for
        // the 30 outcomes 0..29. A value of 0 or less is never true, and 100 or more is always
        // true.
        return ((int) (Math.random() * 100)) < value;
    }

    @Override
    public String toString() {
        // Labels every field by its JSON key except the last two, which use the field names.
        return "AdsConfigModel{" +
                "openapp_frequency=" + openappFrequency +
                ", quitapp_frequency=" + quitappFrequency +
                ", complete_frequency=" + completeFrequency +
                ", shuffle_frequency=" + shuffleFrequency +
                ", trainingdetailsreturn_frequency=" + trainingDetailsReturnFrequency +
                ", pause_frequency=" + pauseFrequency +
                ", bannertrainrecord_frequency=" + bannerTrainRecordFrequency +
                ", bannertraining_frequency=" + bannerTrainingFrequency +
                ", bannertraindetails_frequency=" + bannerTrainDetailsFrequency +
                ", returnAppInter=" + returnAppInter +
                ", clickButtonInter=" + clickButtonInter +
                '}';
    }

}
