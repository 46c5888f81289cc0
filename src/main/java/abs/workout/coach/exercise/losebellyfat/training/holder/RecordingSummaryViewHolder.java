package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;

/**
 * Holder for view types RecordingTrainingAdapter does not list (item_recording_summart); it shows
 * nothing.
 */
public class RecordingSummaryViewHolder extends BaseViewHolder {

    public RecordingSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
