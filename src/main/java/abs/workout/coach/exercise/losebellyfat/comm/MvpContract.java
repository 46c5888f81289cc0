package abs.workout.coach.exercise.losebellyfat.comm;

import android.content.Context;

/**
 * The three MVP roles every screen contract builds on. The base screens drive a presenter through
 * MvpPresenter: attachView once the screen exists, start after the screen's init hooks, the
 * lifecycle calls while it lives, and destroy when it goes away.
 */
public interface MvpContract {

    interface MvpView {
        Context getContext();
    }

    /**
     * onCreate runs right after the presenter creates the model, onDestroy when the presenter is
     * destroyed.
     */
    interface MvpModel {
        void onCreate();

        void onDestroy();
    }

    /**
     * The view type is named by the contracts only; the methods take any MvpView so that raw
     * presenter classes can implement a contract's MvpPresenter&lt;View&gt;.
     */
    interface MvpPresenter<V extends MvpView> {
        /**
         * Keeps the view, then creates the model and calls its onCreate.
         */
        void attachView(MvpView view);

        void start();

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        /**
         * Calls the model's onDestroy and drops the view.
         */
        void destroy();
    }
}
