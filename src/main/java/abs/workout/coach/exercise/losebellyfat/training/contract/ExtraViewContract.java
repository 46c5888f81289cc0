/*
 * Empty view interface adding nothing to BaseContract.BaseView.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

public interface ExtraViewContract extends BaseContract.BaseView {
}
