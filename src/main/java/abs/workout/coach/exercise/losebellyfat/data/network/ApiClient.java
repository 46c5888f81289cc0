package abs.workout.coach.exercise.losebellyfat.data.network;

import abs.workout.coach.exercise.losebellyfat.util.FeedbackHelper;

import android.content.Context;

import com.google.gson.e;

import d.a.a.h;
import d.k;
import d.n;
import d.n$1;
import d.p;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {

    private static boolean loggingEnabled = true;
    private final OkHttpClient httpClient;
    private final int connectTimeout = 25;
    private final int readTimeout = 25;
    private final String baseUrl = "http://www.fitness-api.example/";
    private final n retrofit;

    private ApiClient() {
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
        n.a_2 builder = new n.a_2();
        builder.b = p.a((Call.Factory) p.a(httpClient, "client == null"), "factory == null");
        e gson = new com.google.gson.e();
        d.b.a.a_2 gsonConverterFactory = new d.b.a.a_2(gson);
        List list = builder.d_4;
        p.a(gsonConverterFactory, "factory == null");
        list.add(gsonConverterFactory);
        h rxAdapterFactory = new h();
        List list2 = builder.e;
        p.a(rxAdapterFactory, "factory == null");
        list2.add(rxAdapterFactory);
        p.a(baseUrl, "baseUrl == null");
        HttpUrl parse = HttpUrl.parse(baseUrl);
        if (parse == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        p.a(parse, "baseUrl == null");
        if (!"".equals(parse.pathSegments().get(parse.pathSegments().size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + parse);
        }
        builder.c = parse;
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory factory;
        if (builder.b != null) {
            factory = builder.b;
        } else {
            factory = new OkHttpClient();
        }
        Executor callbackExecutor = builder.f;
        if (callbackExecutor == null) {
            callbackExecutor = builder.a.b();
        }
        List arrayList = new ArrayList(builder.e);
        arrayList.add(builder.a.a(callbackExecutor));
        List arrayList2 = new ArrayList(builder.d_4);
        this.retrofit = new n(factory, builder.c, arrayList2, arrayList, callbackExecutor, builder.g);
    }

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
        return "http://www.fitness-api.example/ad_position/abseightjn" + stringBuffer.toString();
    }

    public static void disableLogging() {
        loggingEnabled = false;
    }

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final <T> T create(Class<T> service) {
        n current = retrofit;
        p.a(service);
        if (current.f) {
            // Eagerly validate the service methods
            k platform = k.a();
            for (Method method : service.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    current.a(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new n$1(current, service));
    }

    private static final class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }
}
