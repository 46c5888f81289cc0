/*
 * Handles the system locale-change broadcast by reapplying the app language, rebuilding
 * text-to-speech, and posting a LanguageChangedEvent so subscribers can react; any other action is
 * ignored.
 */
package abs.workout.coach.exercise.losebellyfat.receiver;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.holder.EventBus;
import abs.workout.coach.exercise.losebellyfat.data.bus.event.LanguageChangedEvent;
import abs.workout.coach.exercise.losebellyfat.util.LanguageUtils;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChangeLanguageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {

            Logger.logWarn(ChangeLanguageReceiver.class.getSimpleName(), "ACTION_LOCALE_CHANGED");

            /* 刷新语言 */
            LanguageUtils.refreshLanguage();
            // The language refresh runs before text-to-speech is rebuilt and before the event is
            // posted, so subscribers are notified only after both are done.
            FitApplication.getInstance().initTts(null);
            EventBus.post(new LanguageChangedEvent());
        }
    }
}
