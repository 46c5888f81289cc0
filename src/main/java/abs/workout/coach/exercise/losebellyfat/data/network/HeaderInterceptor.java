/*
 * Adds a fixed set of app, device and locale headers to every outgoing request, then passes it
 * down the chain. Every value is read again for each request, so the timestamp is the moment that
 * particular call is sent.
 */
package abs.workout.coach.exercise.losebellyfat.data.network;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.util.DeviceUtils;

import android.os.Build;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header the caller already set is sent with
        // two values. "lan" carries the locale's country code in lower case, for example "us" for
        // en_US. app-version-code is the same 3 that UpdateModel compares against.
        Request request = chain.request()
                .newBuilder()
                .addHeader("appId", "abs.workout.coach.exercise.losebellyfat")
                .addHeader("app-version-code", "3")
                .addHeader("osv", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("device-id", DeviceUtils.getAndroidId(FitApplication.getInstance()))
                .addHeader("local", DeviceUtils.getSimCountry(FitApplication.getInstance()))
                .addHeader("lan", FitApplication.getInstance().getResources().getConfiguration().locale.getCountry().toLowerCase())
                .addHeader("time-zone", TimeZone.getDefault().getID())
                .addHeader("package-name", "abs.workout.coach.exercise.losebellyfat")
                .addHeader("sign", FitApplication.getSKey())
                .build();
        return chain.proceed(request);
    }
}
