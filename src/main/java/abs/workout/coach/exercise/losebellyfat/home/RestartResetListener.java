/*
 * Handles the answer to a restart prompt for one stage page of HomeActivity. On confirmation it
 * scrolls that stage's list to the top, sets the shared stage data to 0 completed days, refreshes
 * the adapter and resets the repository's continuous-day count for the stage. It then rewrites the
 * page header directly. It reads the activity's stage pages and lists, so it must fire only after
 * showCoursesAndApps has built them.
 */
package abs.workout.coach.exercise.losebellyfat.home;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.home.stage.StageAdapter;
import abs.workout.coach.exercise.losebellyfat.home.widget.ResetDialog;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

final class RestartResetListener implements ResetDialog.ResetResultListener {

    final HomeActivity activity;

    final int stageIndex;

    final StageAdapter stageAdapter;

    RestartResetListener(HomeActivity activity, int stageIndex, StageAdapter stageAdapter) {
        this.activity = activity;
        this.stageIndex = stageIndex;
        this.stageAdapter = stageAdapter;
    }

    @Override
    public void onResult(boolean restart) {
        if (restart) {
            Analytics.getInstance().logEvent("event_restart");
            // getStageList returns null outside 0 to 2, so stageIndex must be one of the three
            // stages.
            RecyclerView recycler = activity.getStageList(stageIndex);
            recycler.scrollToPosition(0);
            // The stage object is changed in place, so HomeActivity sees 0 completed days through
            // the same adapter, for example in checkCourseState.
            stageAdapter.stage.completedDays = 0;
            stageAdapter.notifyDataSetChanged();
            SportsCourseRepository.resetContinuousDays(stageIndex);
            // 强刷header中的进度
            View itemView = null;
            // Picks the header page by index; any other index leaves itemView null and skips the
            // header refresh.
            switch (stageIndex) {
                case 0:
                    itemView = activity.stagePage0;
                    break;

                case 1:
                    itemView = activity.stagePage1;
                    break;

                case 2:
                    itemView = activity.stagePage2;
                    break;
            }
            if (itemView != null) {
                // set the course's course information, such as finish schedule
                TextView courseSchedule = itemView.findViewById(R.id.tv_dat_left);
                TextView courseProgress = itemView.findViewById(R.id.tv_progress);
                // Same header as bindStage shows for 0 completed days: 28 days left and 0.0%.
                courseSchedule.setText(ResourceUtil.getStringRes(R.string.days_left, 28));
                ProgressBar progressBar = itemView.findViewById(R.id.pb_progress);
                progressBar.setMax(100);
                courseProgress.setText("0.0".concat("%"));
                progressBar.setProgress(0);
            }
        }
    }
}
