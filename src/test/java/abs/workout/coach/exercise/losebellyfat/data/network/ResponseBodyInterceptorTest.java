/*
 * Sends requests through an OkHttp client that carries ResponseBodyInterceptor to a MockWebServer,
 * and checks the body the caller reads. A Base64 AES/CBC/PKCS5Padding payload made with
 * AesCrypto's key and IV comes back as the plain JSON. A body that cannot be decrypted reaches the
 * caller unchanged. setUp starts the server before fetch asks it for a URL, and tearDown shuts it
 * down after each test.
 */
package abs.workout.coach.exercise.losebellyfat.data.network;

import static org.junit.Assert.assertEquals;

import abs.workout.coach.exercise.losebellyfat.util.AesCrypto;

import android.util.Base64;

import java.lang.reflect.Field;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseBodyInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new ResponseBodyInterceptor()).build();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads a private static String of AesCrypto by reflection, so the test encrypts with the same
     * values the interceptor decrypts with.
     */
    private static String field(String name) throws Exception {
        Field f = AesCrypto.class.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(null);
    }

    /** Encrypts the way the server does, with the app's own key and IV. */
    static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(field("key").getBytes("ASCII"), "AES"),
                new IvParameterSpec(field("iv").getBytes()));
        // NO_WRAP keeps the Base64 text on one line, so the response body is a single unbroken
        // string.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("utf-8")), Base64.NO_WRAP);
    }

    private String fetch() throws Exception {
        // Each call consumes the next MockResponse enqueued by the test, so every test enqueues
        // exactly one before fetching.
        return client.newCall(new Request.Builder().url(server.url("/api")).build()).execute()
                .body().string();
    }

    @Test
    public void encryptedBodyIsDecrypted() throws Exception {
        server.enqueue(new MockResponse().setBody(encrypt("{\"code\":0}")));
        assertEquals("{\"code\":0}", fetch());
    }

    @Test
    public void undecryptableBodyIsPassedOnRaw() throws Exception {
        server.enqueue(new MockResponse().setBody("not encrypted"));
        assertEquals("not encrypted", fetch());
    }
}
