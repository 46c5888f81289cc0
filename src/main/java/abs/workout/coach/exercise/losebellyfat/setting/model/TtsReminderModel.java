/*
 * Backs the TTS reminder screen: it plays a test phrase through the application's TTS engine,
 * reads and saves reminder times, and makes sure a reminder that is switched on has at least one
 * weekday checked. playTestVoice and its two callbacks share the playing flag, which blocks a
 * second test until the first finishes or fails. The delayed finish is held in disposables so that
 * onDestroy can drop it while restoring the TTS listener. Database reads and writes run on the
 * caller's thread.
 */
package abs.workout.coach.exercise.losebellyfat.setting.model;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.ReminderDetailDao;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderClass;
import abs.workout.coach.exercise.losebellyfat.data.model.ReminderDetail;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderClassRepository;
import abs.workout.coach.exercise.losebellyfat.data.repository.ReminderDetailRepository;
import abs.workout.coach.exercise.losebellyfat.setting.contract.ReminderContract;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.TtsManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TtsReminderModel implements ReminderContract.Model {

    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from the start of a test playback until its finish or failure callback runs; while it
     * is true, further playTestVoice calls do nothing.
     */
    boolean playing;

    @Override
    public final void onCreate() {

    }

    @Override
    public final void playTestVoice(final ReminderContract.View view) {
        if (!playing) {
            playing = true;
            final String testVoice = FitApplication.getInstance().getString(R.string.individual_test_voice);
            Logger.log("TTSManager", "=======playTestVoice=====>>>:");
            LanguageUtils.refreshLanguage();
            FitApplication.getInstance().initTts(new TtsManager.TtsCallback() {
                @Override
                public final void onSuccess() {
                    Logger.log("TTSManager", "=======onFinish=====>>>:");
                    // speak is not awaited: the view is told the test is over a fixed 3 seconds
                    // later on the main thread, however long the phrase is.
                    FitApplication.getInstance().speak(testVoice);
                    // 延迟3s
                    Disposable disposable = Flowable.just("").delay(3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                                        @Override
                                        public final void accept(Object o) throws Exception {
                                            if (view != null)
                                                view.onTestVoiceFinished();
                                            // Resetting only after the delay means that calls made
                                            // during those 3 seconds are ignored.
                                            playing = false;
                                        }
                                    });
                    // Kept so onDestroy() can act on a pending delay when the screen goes away.
                    disposables.add(disposable);
                }

                @Override
                public final void onFailure() {
                    Logger.log("TTSManager", "=======onError=====>>>:");
                    // On failure the view is released at once, with no delay.
                    if (view != null)
                        view.onTestVoiceFinished();
                    playing = false;
                }
            });
        }
    }

    @Override
    public final void updateReminder(Long id, boolean checked) {
        // Switching a reminder off changes nothing here; only switching it on is handled.
        if (checked) {
            // 判断是否有勾选
            List<ReminderDetail> details = ReminderDetailRepository.getDao()
                    .queryBuilder()
                    .where(ReminderDetailDao.Properties.RemindId.eq(id), ReminderDetailDao.Properties.IsChecked.eq(true))
                    .build().list();
            // 说明这个reminder没有启动的
            if (details != null && details.size() == 0) {
                // 加载全部
                details = ReminderDetailRepository.loadByRemindId(id);
                // 设置全部
                for (ReminderDetail detail : details) {
                    // Reached only when none of the reminder's weekdays is checked: every day is
                    // then checked and stored. A reminder switched on is therefore never left with
                    // zero checked days, while one that already has a checked day keeps its
                    // choice.
                    detail.setIsChecked(true);
                    ReminderDetailRepository.getDao().update(detail);
                }
            }
        }
    }

    @Override
    public final void saveReminders(List<ReminderClass> reminders) {
        // Each reminder's hour, minute, on state and course are written by its id; an empty list
        // writes nothing.
        for (ReminderClass reminderClass : reminders) {
            // 更新提醒
            ReminderClassRepository.updateReminder(reminderClass.getId(),
                    reminderClass.getHour(),
                    reminderClass.getMinute(),
                    reminderClass.getIsChecked(),
                    reminderClass.getCourseId());
        }
    }

    @Override
    public final void onDestroy() {
        // 恢复
        FitApplication.resetTtsListener();
        // Disposes the pending 3-second delay, if there is one, so its callback does not reach the
        // view after the screen is gone.
        disposables.clear();
    }

    @Override
    public final List<ReminderClass> getReminders() {
        // Returns every stored reminder, with no filter.
        return ReminderClassRepository.loadAll();
    }
}
