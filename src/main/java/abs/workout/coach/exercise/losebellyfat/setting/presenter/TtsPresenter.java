/*
 * Connects the TTS reminder screen to TtsReminderModel. It loads and saves reminders, starts a
 * test voice, and opens system or store pages for the TTS engine and its voice data. Saving takes
 * two steps: first the stored values are written, then the weekday check runs for every reminder.
 */
package abs.workout.coach.exercise.losebellyfat.setting.presenter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BasePresenter;
import abs.workout.coach.exercise.losebellyfat.comm.MvpContract;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderContract;
import abs.workout.coach.exercise.losebellyfat.setting.model.TtsReminderModel;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;

import android.widget.Toast;

import java.util.List;

/**
 * tts reminder的presenter层
 */
public final class TtsPresenter extends BasePresenter implements ReminderContract.Presenter {

    @Override
    public final void saveReminders(List<ReminderClass> reminders) {
        // 保存提醒
        ((ReminderContract.Model) model).saveReminders(reminders);
        // Runs after the values are saved, so each reminder that is on gets all of its weekdays
        // checked when none were.
        for (ReminderClass reminderClass : reminders) {
            // 设置提醒
            ((ReminderContract.Model) model).updateReminder(reminderClass.getId(), reminderClass.getIsChecked());
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    @Override
    public final void testTts() {
        // Before the model exists, a test request is dropped without any feedback.
        if (model != null)
            // 播放测试语音
            ((ReminderContract.Model) model).playTestVoice((ReminderContract.View) getView());
    }

    @Override
    public final void downloadTtsEngine() {
        // This opens the TTS store page; selectTtsEngine opens the system TTS settings.
        LanguageUtils.openTtsStore(getContext());
    }

    @Override
    public final MvpContract.MvpModel createModel() {
        return new TtsReminderModel();
    }

    @Override
    public final void selectTtsEngine() {
        LanguageUtils.openTtsSettings(getContext());
    }

    @Override
    public final void downloadTtsData() {
        // Voice data needs an installed engine, so without one the user sees a notice and is sent
        // to the store to get an engine first.
        if (!LanguageUtils.isTtsInstalled()) {
            Toast.makeText(getContext(), FitApplication.getInstance().getString(R.string.individual_install_tts_notice), Toast.LENGTH_SHORT).show();
            LanguageUtils.openTtsStore(getContext());
        } else
            // 安装引擎
            LanguageUtils.installVoiceData(getContext());
    }

    /**
     * The view gets whatever the model returns, which is every stored reminder.
     */
    @Override
    public final void loadReminders() {
        // 设置初始化状态
        ((ReminderContract.View) getView()).showReminders(((ReminderContract.Model) model).getReminders());
    }
}
