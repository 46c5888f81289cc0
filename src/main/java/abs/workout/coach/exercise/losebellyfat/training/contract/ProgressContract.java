/*
 * Interfaces for the rest countdown. The presenter starts a countdown of a given number of seconds
 * and can stop it. The view shows the seconds left, speaks text and is told when rest ends.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

public interface ProgressContract {

    interface View extends BaseContract.BaseView {

        void speak(String text);

        void showSecondsLeft(int seconds);

        /**
         * 休息结束
         */
        void onRestOver();

    }

    /**
     * Presenter of the rest countdown.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 停止倒计时
         */
        void stopCountdown();

        /**
         * 开始倒计时
         *
         * @param seconds seconds
         */
        void startCountdown(int seconds);

    }

    interface Model extends BaseContract.BaseModel {
    }
}
