/*
 * Holds three MediaPlayers: quiet looping background music, a time-up sound and a timer sound,
 * each prepared from a raw resource in onCreate. Clients bind, get the instance through
 * LocalBinder, and then call playBackground and pauseBackground or use the public players
 * directly. onDestroy releases all three players.
 */
package abs.workout.coach.exercise.losebellyfat.service;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

public class VoicePlayService extends Service {
    /**
     * The players are public and become null after onDestroy, so code that uses the fields
     * directly must check for null.
     */
    public MediaPlayer backgroundPlayer;
    public MediaPlayer timeUpPlayer;
    public MediaPlayer timerPlayer;

    public final IBinder binder = new LocalBinder();

    public final void playBackground() {
        if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
            backgroundPlayer.start();
        }
    }

    public final void pauseBackground() {
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.pause();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (backgroundPlayer == null) {
            backgroundPlayer = new MediaPlayer();
        }
        if (timeUpPlayer == null) {
            timeUpPlayer = new MediaPlayer();
        }
        if (timerPlayer == null) {
            timerPlayer = new MediaPlayer();
        }
        // One try block covers all three resources, so an IOException on one leaves that player
        // and the ones after it without a prepared source.
        try {
            AssetFileDescriptor afd = FitApplication.getInstance().getResources().openRawResourceFd(R.raw.backgroundmusic);
            backgroundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing the descriptor right after setDataSource is allowed, since the player no
            // longer needs the caller's copy.
            afd.close();
            backgroundPlayer.setVolume(0.1f, 0.1f);
            backgroundPlayer.setLooping(true);
            // prepare() is synchronous and runs on the main thread inside onCreate.
            backgroundPlayer.prepare();

            afd = FitApplication.getInstance().getResources().openRawResourceFd(R.raw.timeup);
            timeUpPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            timeUpPlayer.setVolume(0.9f, 0.9f);
            timeUpPlayer.prepare();

            afd = FitApplication.getInstance().getResources().openRawResourceFd(R.raw.etimer);
            timerPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            timerPlayer.setVolume(1.0f, 1.0f);
            timerPlayer.prepare();
        } catch (IOException ex) {
            ex.printStackTrace();

        }
    }

    @Override
    public void onDestroy() {
        // Only the background player is stopped before release; release() alone frees the other
        // two.
        backgroundPlayer.stop();
        backgroundPlayer.release();
        timeUpPlayer.release();
        timerPlayer.release();
        // Nulling the fields turns later play and pause calls into no-ops.
        backgroundPlayer = null;
        timeUpPlayer = null;
        timerPlayer = null;
        super.onDestroy();
    }

    public final class LocalBinder extends Binder {

        /**
         * Gives a client bound in the same process the service instance itself.
         */
        public VoicePlayService getService() {
            return VoicePlayService.this;
        }
    }
}
