/*
 * Scrolls the date list on the training record screen to the adapter's last item, at index item
 * count minus one.
 */
package abs.workout.coach.exercise.losebellyfat.training;

final class TrainRecordingScrollRunnable implements Runnable {
    private final TrainRecordingActivity activity;

    TrainRecordingScrollRunnable(TrainRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mDateList.scrollToPosition(activity.mDateAdapter.getItemCount() - 1);
    }
}
