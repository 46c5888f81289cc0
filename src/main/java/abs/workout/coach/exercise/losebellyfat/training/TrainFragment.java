/*
 * Shows a training list in a RecyclerView whose WorkoutAdapter receives a summary, the user's
 * courses and category courses from a TrainPresenter through the view callbacks, each of which
 * redraws the whole list. Item clicks are dispatched by id to the training record screen, to a
 * course detail screen with a shared-element transition, or to the weekly plan screen. String
 * events from the bus ask the presenter to load or reload courses. A level-up arriving after the
 * fragment manager has saved state is kept in pendingLevel and shown from onResumeHook.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseFragment;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.comm.launcher.ActivityLauncher;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.training.adapter.CourseSeparatorDecoration;
import abs.workout.coach.exercise.losebellyfat.training.adapter.WorkoutAdapter;
import abs.workout.coach.exercise.losebellyfat.training.contract.CourseListContract;
import abs.workout.coach.exercise.losebellyfat.training.dialog.UpgradeDialog;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingCourseHolder;
import abs.workout.coach.exercise.losebellyfat.training.model.TrainingSummary;
import abs.workout.coach.exercise.losebellyfat.training.presenter.TrainPresenter;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;
import abs.workout.coach.exercise.losebellyfat.util.analytics.ActionAnalytics;
import abs.workout.coach.exercise.losebellyfat.util.analytics.Analytics;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.List;

public class TrainFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
    CourseListContract.View {

  @BindView(R.id.rv_train_content)
  RecyclerView mTrainList;
  @BindView(R.id.textView)
  TextView mTitle;

  private WorkoutAdapter mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_train;
  }

  @Override
  protected void initView() {
    mTitle.setText(R.string.action);

    mTrainList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mTrainList.addItemDecoration(new CourseSeparatorDecoration());
    mAdapter = new WorkoutAdapter();
    mTrainList.setAdapter(mAdapter);
    // The adapter gets two listeners: a TrainCourseClickListener for course actions and this
    // fragment for generic item clicks handled in onItemClick.
    mAdapter.listener = new TrainCourseClickListener(this);
    mAdapter.onItemClickListener = this;
  }

  @Override
  protected MvpContract.MvpPresenter createPresenter() {
    return new TrainPresenter();
  }

  /** A level reached while the screen was stopped, shown when it resumes; 0 for none. */
  private int pendingLevel;

  /**
   * Shows the upgrade dialog with level formatted into its message, or keeps it for onResume while
   * the screen's state is saved. It does nothing once the fragment is detached and getActivity()
   * is null.
   */
  @Override
  public void showLevelUp(int level) {
    if (getActivity() != null) {
      // Showing a dialog after state is saved is not allowed by the fragment manager, so the level
      // is stored and shown on resume instead.
      if (getActivity().getSupportFragmentManager().isStateSaved()) {
        pendingLevel = level;
        return;
      }
      UpgradeDialog dialog = UpgradeDialog.newInstance(getActivity().getSupportFragmentManager()).enableCancel();
      dialog.message = ResourceUtil.getStringRes(R.string.exp_upgrade_tips, level);
      dialog.showDialog();
    }
  }

  @Override
  protected void onResumeHook() {
    super.onResumeHook();
    // Zero means nothing is pending, so only positive levels are replayed; resetting it afterwards
    // keeps the same dialog from showing on the next resume.
    if (pendingLevel > 0) {
      showLevelUp(pendingLevel);
      pendingLevel = 0;
    }
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void onItemClick(int id, int position, View view) {
    // The click id selects the action: 247 opens the training record screen, 601 opens a course,
    // and 258 opens the weekly plan screen; other ids do nothing.
    if (id == 247) {
      Analytics.getInstance().logEvent("click_train_record");
      ActivityLauncher.launch(getActivity(), TrainRecordingActivity.class, null);
    } else if (id == 601) {
      // Adapter positions count header rows, but the presenter's course list does not, so the
      // header count is removed; with one header, position 3 maps to course 2.
      position -= mAdapter.getHeaderCount();
      SportsCourse course =
          ((CourseListContract.Presenter) mPresenter).getCourse(position);
      // The selected course is handed to the detail activity through the holder singleton, not
      // through the intent, so it must be set before the activity starts.
      TrainingCourseHolder.getInstance().course = course;
      Intent i = new Intent(getActivity(), WorkoutDetailsActivity.class);
      // Scene transitions need Lollipop or later; older devices start the detail screen without
      // shared elements.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Each of these five views must exist in the clicked item view, or reading its transition
        // name fails on null.
        View v1 = view.findViewById(R.id.img_course_bg);
        View v2 = view.findViewById(R.id.tv_course_name);
        View v3 = view.findViewById(R.id.tv_course_time);
        View v4 = view.findViewById(R.id.tv_course_k_cal);
        View v5 = view.findViewById(R.id.tv_level);
        String id1 = v1.getTransitionName();
        String id2 = v2.getTransitionName();
        String id3 = v3.getTransitionName();
        String id4 = v4.getTransitionName();
        String id5 = v5.getTransitionName();
        Pair<View, String> pair1 = new Pair<>(v1, id1);
        Pair<View, String> pair2 = new Pair<>(v2, id2);
        Pair<View, String> pair3 = new Pair<>(v3, id3);
        Pair<View, String> pair4 = new Pair<>(v4, id4);
        Pair<View, String> pair5 = new Pair<>(v5, id5);

        ActivityOptions options = ActivityOptions
            .makeSceneTransitionAnimation(getActivity(), pair1, pair2, pair3, pair4, pair5);
        startActivity(i, options.toBundle());
      } else {
        startActivity(i);
      }
      ActionAnalytics.logCourse(course.getCourseId(), course.getName());
    }
    // A separate if rather than an else-if, but the ids differ, so at most one branch runs per
    // click.
    if (id == 258) {
      Analytics.getInstance().logEvent("click_weeklygoal");
      ActivityLauncher.launch(getActivity(), PlaningTrainingPlansActivity.class, null);
    }
  }

  @Subscribe
  public void receive(String value) {
    // WEEK_PLAN_CHANGE triggers loadCourses and PARTICIPATE_COURSE triggers reloadCourses; any
    // other string is ignored.
    if (TextUtils.equals(value, "WEEK_PLAN_CHANGE")) {
      ((CourseListContract.Presenter) mPresenter).loadCourses();
    }
    if (TextUtils.equals(value, "PARTICIPATE_COURSE")) {
      ((CourseListContract.Presenter) mPresenter).reloadCourses();
    }
  }

  @Override
  public void addPlanItem(TrainingSummary item) {
    // Each setter replaces one adapter field and refreshes the whole list, so the three can arrive
    // in any order.
    mAdapter.summary = item;
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void setCourses(List<SportsCourse> courses) {
    mAdapter.myTrainingCourses = courses;
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void appendCourses(List<SportsCourse> courses) {
    mAdapter.categoryCourses = courses;
    mAdapter.notifyDataSetChanged();
  }
}
