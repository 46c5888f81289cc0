package abs.workout.coach.exercise.losebellyfat.comm;

import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;

import android.content.Context;

import java.util.ArrayList;

/**
 * Base of the workout player's fragments, hosted by a CommActivity. initData takes the workout's
 * actions from TrainingCourseHolder, and fragmentSwitcher shows another player fragment through the
 * activity's switchFragment.
 */
public abstract class BaseActionFragment<P extends MvpContract.MvpPresenter> extends BaseFragment<P> {

    public interface FragmentSwitcher {
        void switchTo(Class<? extends BaseFragment> fragmentClass, boolean addToBackStack);
    }

    /**
     * The list TrainingCourseHolder holds, not a copy.
     */
    protected ArrayList<SportsAction> actions;

    protected FragmentSwitcher fragmentSwitcher;

    private long lastClickTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final CommActivity activity = (CommActivity) context;
        fragmentSwitcher = new FragmentSwitcher() {
            @Override
            public void switchTo(Class<? extends BaseFragment> fragmentClass, boolean addToBackStack) {
                activity.switchFragment(fragmentClass, addToBackStack);
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
        actions = TrainingCourseHolder.getInstance().actions;
    }

    /**
     * True when the previous counted click on this fragment came less than 500 ms ago; only clicks
     * that are not fast are counted.
     */
    protected boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (lastClickTime < now && now - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
