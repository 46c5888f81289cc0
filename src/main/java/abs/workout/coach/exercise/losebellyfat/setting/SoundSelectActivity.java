/*
 * Voice option screen that keeps one reminders list shared with ReminderAdapter and mirrors that
 * list to the presenter. Each onStart asks the presenter to load reminders, which arrive in
 * showReminders and refill the same list. An in-row change, and every trip to the detail screen,
 * first saves the whole list back. The TTS rows only forward to the presenter, and when the voice
 * test ends, onTestVoiceFinished leads the user through confirmation dialogs.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.CommMvpActivity;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.FinishEvent;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.setting.adapter.ReminderAdapter;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderContract;
import abs.workout.coach.exercise.losebellyfat.setting.dialog.TTSDialog;
import abs.workout.coach.exercise.losebellyfat.setting.presenter.TtsPresenter;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice option screen. It lists workout reminders and offers TTS test, engine and voice data
 * actions, all passed to TtsPresenter through ReminderContract.Presenter.
 */
public class SoundSelectActivity extends CommMvpActivity implements ReminderContract.View {

  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.rv_reminder_list)
  RecyclerView mReminderRv;

  /**
   * Stays null until initView creates it, which is why showReminders checks it before use.
   */
  private ReminderAdapter reminderAdapter;
  /**
   * The single list instance given to the adapter; showReminders refills it in place instead of
   * replacing it, so the adapter and the item click lookup keep reading the same object.
   */
  List<ReminderClass> reminders = new ArrayList<>();

  public static void start(Context context) {
    Intent starter = new Intent(context, SoundSelectActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_voice_option;
  }

  @Override
  public final void showReminders(List<ReminderClass> list) {
    // Refilling in place keeps the instance the adapter received in initView, and that same
    // instance is then passed to setReminders again.
    reminders.clear();
    reminders.addAll(list);
    if (reminderAdapter != null) {
      reminderAdapter.setReminders(reminders);
    }
  }

  /**
   * Hands the current list to the presenter for saving before the detail screen starts.
   * onAddReminderClick passes -1 to mean a new reminder, and an item click passes the clicked
   * reminder's id.
   */
  public final void openReminderDetail(long reminderId) {
    ((ReminderContract.Presenter) mPresenter).saveReminders(reminders);
    Intent intent = new Intent(this, WorkReminderActivity.class);
    intent.putExtra("KEY_REMINDER_ID", reminderId);
    startActivity(intent);
  }

  @OnClick(R.id.tv_add_new_reminder)
  public void onAddReminderClick() {
    openReminderDetail(-1L);
  }

  /**
   * Each TTS row only forwards to the presenter, and the cast requires the presenter held in
   * mPresenter to implement ReminderContract.Presenter.
   */
  @OnClick(R.id.ll_tts_selector_test)
  public void onTestClick() {
    ((ReminderContract.Presenter) mPresenter).testTts();
  }

  @OnClick(R.id.ll_download_tts_engine)
  public void onEngineDownloadClick() {
    ((ReminderContract.Presenter) mPresenter).downloadTtsEngine();
  }

  @OnClick(R.id.ll_change_tts_engine)
  public void onEngineSelectClick() {
    ((ReminderContract.Presenter) mPresenter).selectTtsEngine();
  }

  @OnClick(R.id.ll_download_tts_language)
  public void onDataDownloadClick() {
    ((ReminderContract.Presenter) mPresenter).downloadTtsData();
  }

  @Override
  protected final void initView() {
    initToolbar(mToolbar, R.string.common_setting);
    setStatusBarColor(
        FitApplication.getInstance().getResources().getColor(R.color.common_state_bar_light), true);

    mReminderRv.setLayoutManager(new LinearLayoutManager(this));
    reminderAdapter = new ReminderAdapter();
    reminderAdapter.setReminders(reminders);
    mReminderRv.setHasFixedSize(true);
    mReminderRv.setNestedScrollingEnabled(false);
    reminderAdapter.onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int section, int position, View view) {
        // position indexes directly into reminders, so the adapter must show exactly this list in
        // the same order, and unboxing needs every listed reminder to have a non-null id.
        openReminderDetail(reminders.get(position).getId().longValue());
      }
    };
    // Any change inside a row saves the full list through the presenter, not only the reminder
    // that changed.
    reminderAdapter.listener = new ReminderAdapter.OnReminderChangeListener() {
      @Override
      public void onReminderChanged() {
        ((ReminderContract.Presenter) mPresenter).saveReminders(reminders);
      }
    };
    mReminderRv.setAdapter(reminderAdapter);

  }

  @Override
  public final Context getContext() {
    return this;
  }

  /**
   * TtsPresenter must implement ReminderContract.Presenter for the casts of mPresenter in this
   * class to succeed.
   */
  @Override
  protected final MvpContract.MvpPresenter createPresenter() {
    return new TtsPresenter();
  }

  @Override
  protected void onStart() {
    // Loading on every onStart refreshes the list when the user returns from WorkReminderActivity,
    // not only when the screen is first shown.
    super.onStart();
    ((ReminderContract.Presenter) mPresenter).loadReminders();
  }

  /**
   * OK marks TTS as enabled. Cancel marks it disabled and then offers either engine selection or
   * voice data install, or the store if no TTS engine is installed. Each dialog's text and actions
   * are set before show() displays it.
   */
  @Override
  public final void onTestVoiceFinished() {
    TTSDialog dialog = TTSDialog.newInstance(getSupportFragmentManager());
    dialog.content = getString(R.string.individual_test_notice_content);
    dialog.okText = getString(R.string.common_dialog_positive_btn_text);
    dialog.cancelText = getString(R.string.common_dialog_negative_btn_text);
    dialog.okListener = new TTSDialog.ActionListener() {
      @Override
      public void onAction() {
        // OK writes true under KEY_LANGUAGE_TTS_ISENABLE, and cancel writes false under the same
        // key.
        PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", true);
      }
    };
    dialog.cancelListener = new TTSDialog.ActionListener() {
      @Override
      public void onAction() {
        PrefsManager.getInstance().putBoolean("KEY_LANGUAGE_TTS_ISENABLE", false);
        // With an engine installed, the follow-up dialog offers engine settings on OK and voice
        // data install on cancel; with no engine, it offers only the store on OK and sets no
        // cancel listener.
        if (LanguageUtils.isTtsInstalled()) {
          TTSDialog selectDialog = TTSDialog.newInstance(getSupportFragmentManager());
          selectDialog.content = getString(R.string.individual_notice_select_engine_content);
          selectDialog.okText = getString(R.string.individual_notice_select_engine_action);
          selectDialog.cancelText = getString(R.string.individual_had_selected);
          selectDialog.okListener = new TTSDialog.ActionListener() {
            @Override
            public void onAction() {
              LanguageUtils.openTtsSettings(SoundSelectActivity.this);
            }
          };
          selectDialog.cancelListener = new TTSDialog.ActionListener() {
            @Override
            public void onAction() {
              LanguageUtils.installVoiceData(SoundSelectActivity.this);
            }
          };
          selectDialog.show();
        } else {
          TTSDialog downloadDialog = TTSDialog.newInstance(getSupportFragmentManager());
          downloadDialog.content = getString(R.string.individual_notice_download_engine_content);
          downloadDialog.okText = getString(R.string.individual_notice_download_engine_action);
          downloadDialog.cancelText = getString(R.string.individual_had_selected);
          downloadDialog.okListener = new TTSDialog.ActionListener() {
            @Override
            public void onAction() {
              LanguageUtils.openTtsStore(SoundSelectActivity.this);
            }
          };
          downloadDialog.show();
        }
      }
    };
    // Only the first dialog is shown here; the follow-up dialogs are built and shown from inside
    // its cancel listener.
    dialog.show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Subscribe
  public void onFinishReceive(FinishEvent finishEvent) {
    // Closes this screen for each FinishEvent that the Otto bus delivers.
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

}
