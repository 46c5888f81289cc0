/*
 * Empty model interface that only extends BaseContract.BaseModel.
 */
package abs.workout.coach.exercise.losebellyfat.training.contract;

public interface ExtraModelContract extends BaseContract.BaseModel {
}
