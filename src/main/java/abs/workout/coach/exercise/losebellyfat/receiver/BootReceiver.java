/*
 * On a received broadcast, initializes the mobile ads SDK with the publisher id from resources,
 * then starts InitService to seed local data.
 */
package abs.workout.coach.exercise.losebellyfat.receiver;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.service.InitService;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

public class BootReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {

        MobileAds.initialize(context,
                context.getResources().getString(R.string.admob_ad_id_publish));

        // InitService.start swallows any exception it meets, so a failed start never escapes
        // onReceive.
        InitService.start(context);
    }
}
