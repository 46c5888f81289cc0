/*
 * Builds one shared OkHttp client and Retrofit instance, and creates service proxies from them.
 * Interceptors run in the order they are added: logging, then body decoding, then the common
 * headers. So the logger sees each request before the headers are added, and each response after
 * it has been decoded. The instance is built lazily on the first getInstance call, which also
 * fixes the logging level.
 */
package abs.workout.coach.exercise.losebellyfat.data.network;

import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Only the constructor reads this, so disableLogging has an effect only when it is called
     * before the first getInstance.
     */
    private static boolean loggingEnabled = true;
    private final OkHttpClient httpClient;
    private final int connectTimeout = 25;
    private final int readTimeout = 25;
    private final String baseUrl = "https://www.fitness-api.example/";
    private final Retrofit retrofit;

    private ApiClient() {
        // With redirects turned off, a 3xx reply reaches the caller as it is.
        httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(loggingEnabled
                        ? new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                        : new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new ResponseBodyInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .followRedirects(false)
                .build();
        //retrofit
        Gson gson = new Gson();
        this.retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Appends the package name, version code, version name and api_version=1 as query parameters
     * to a fixed host. It ignores both the base URL and the property that create reads.
     */
    public static String buildAdUrl(Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("?app_id=");
        stringBuffer.append(context.getPackageName());
        stringBuffer.append("&app_version_code=");
        stringBuffer.append(FeedbackHelper.getVersionCode(context));
        stringBuffer.append("&app_version_name=");
        stringBuffer.append(FeedbackHelper.getVersionName(context));
        stringBuffer.append("&api_version=");
        stringBuffer.append("1");
        return "https://www.fitness-api.example/ad_position/abseightjn" + stringBuffer.toString();
    }

    public static void disableLogging() {
        loggingEnabled = false;
    }

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The server is the one named by the system property "api.base.url" (read at each call, so
     * runs and tests can point the app at a stand-in), else the app's own.
     */
    public final <T> T create(Class<T> service) {
        // newBuilder keeps the client, converter and call adapter, so only the base URL differs
        // from the shared instance.
        return retrofit.newBuilder().baseUrl(System.getProperty("api.base.url", baseUrl)).build().create(service);
    }

    /**
     * Class initialization runs once, so concurrent first calls still share a single client.
     */
    private static final class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }
}
