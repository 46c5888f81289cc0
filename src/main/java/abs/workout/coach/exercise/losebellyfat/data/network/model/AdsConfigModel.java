package abs.workout.coach.exercise.losebellyfat.data.network.model;

import com.google.gson.a.c_2;

import java.io.Serializable;

public class AdsConfigModel implements Serializable {
    @c_2(a = "bannertraindetails_frequency")
    public int bannerTrainDetailsFrequency;
    @c_2(a = "bannertrainrecord_frequency")
    public int bannerTrainRecordFrequency;
    @c_2(a = "bannertraining_frequency")
    public int bannerTrainingFrequency;
    @c_2(a = "return_app_inter")
    public int returnAppInter;
    @c_2(a = "click_button_inter")
    public int clickButtonInter;
    @c_2(a = "trainingdetailsreturn_frequency")
    public int trainingDetailsReturnFrequency;

    @c_2(a = "complete_frequency")
    public int completeFrequency;
    @c_2(a = "openapp_frequency")
    public int openappFrequency;
    @c_2(a = "pause_frequency")
    public int pauseFrequency;
    @c_2(a = "quitapp_frequency")
    public int quitappFrequency;
    @c_2(a = "shuffle_frequency")
    public int shuffleFrequency;

    // True with a probability of value percent
    public static boolean isWithinChance(int value) {
        return ((int) (Math.random() * (double) 100)) < value;
    }

    @Override
    public String toString() {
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
