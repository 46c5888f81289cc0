/*
 * Replaces each response body with the result of AesCrypto.decrypt, and falls back to the raw text
 * when decoding throws. Because it sits before the header interceptor in ApiClient's chain, both
 * the Gson converter and the logger work on the replaced body.
 */
package abs.workout.coach.exercise.losebellyfat.data.network;

import abs.workout.coach.exercise.losebellyfat.util.AesCrypto;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A response without a body is passed on as an unchanged copy.
        if (body == null) {
            return response.newBuilder().build();
        }
        // string() reads and closes the body, so every path below must attach a new one. A read
        // failure here throws out of the interceptor.
        String rawBody = body.string();
        String fallbackBody = "";
        MediaType contentType = body.contentType();
        try {
            String decrypt = AesCrypto.decrypt(rawBody);
            Logger.logDebug("OkHttp", "==========OkHttp=======>>>1" + decrypt);
            // A null or empty result becomes an empty body that keeps the original content type.
            if (TextUtils.isEmpty(decrypt)) {
                decrypt = "";
            }
            return response.newBuilder().body(ResponseBody.create(contentType, decrypt)).build();
        } catch (Exception e) {
            // Body could not be decoded: pass the raw body on
            Logger.logDebug("OkHttp", "==========OkHttp=======>>>2:" + rawBody);
            if (!TextUtils.isEmpty(rawBody)) {
                fallbackBody = rawBody;
            }
            return response.newBuilder().body(ResponseBody.create(contentType, fallbackBody)).build();
        }
    }
}
