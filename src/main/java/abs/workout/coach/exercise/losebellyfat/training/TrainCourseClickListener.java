/*
 * Opens the workout details page for a tapped course. The course is put in the shared
 * TrainingCourseHolder, which the details activity reads on start; that activity finishes at once
 * when the holder is empty. The activity is then started, with a shared-element transition on
 * Android 5.0 and later, and the course choice is logged.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.training.adapter.WorkoutAdapter;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

final class TrainCourseClickListener implements WorkoutAdapter.OnCourseClickListener {
    private final TrainFragment fragment;

    TrainCourseClickListener(TrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v, SportsCourse course) {
        // This must be set before startActivity, because the details page takes its course from
        // the holder and not from the intent.
        TrainingCourseHolder.getInstance().course = course;
        Intent intent = new Intent(fragment.getActivity(), WorkoutDetailsActivity.class);
        if (Build.VERSION.SDK_INT >= 21) {
            // shared element transition for the course image, time and name
            View courseImage = v.findViewById(R.id.fiv_course);
            View trainingTime = v.findViewById(R.id.tv_training_time);
            View courseName = v.findViewById(R.id.tv_course_name);
            String imageTransitionName = courseImage.getTransitionName();
            String timeTransitionName = trainingTime.getTransitionName();
            String nameTransitionName = courseName.getTransitionName();
            Pair<View, String> imagePair = new Pair<>(courseImage, imageTransitionName);
            Pair<View, String> timePair = new Pair<>(trainingTime, timeTransitionName);
            Pair<View, String> namePair = new Pair<>(courseName, nameTransitionName);
            fragment.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(), imagePair, timePair, namePair).toBundle());
        } else {
            fragment.startActivity(intent);
        }
        // This is logged after either launch path, so each tap is recorded once.
        ActionAnalytics.logCourse(course.getCourseId(), course.getName());
    }
}
