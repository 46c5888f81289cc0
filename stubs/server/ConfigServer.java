package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's server: serves GET /api/abseightjn/upgrade (update config) and
 * /api/abseightjn/upgradop (ads config). The config file is one JSON object whose members
 * "upgrade" and "upgradop" are the reply bodies; it is read again on every request. Bodies are
 * sent encrypted the way the app's ResponseBodyInterceptor decrypts them (Base64 of AES/CBC/PKCS5),
 * with the key and IV read from the app's AesCrypto source at start.
 *
 * <pre>java stubs/server/ConfigServer.java &lt;config-file&gt; &lt;port&gt; [AesCrypto.java]</pre>
 */
public final class ConfigServer {
    static final String AES_SOURCE = "src/main/java/abs/workout/coach/exercise/losebellyfat/util/AesCrypto.java";

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/server/ConfigServer.java <config-file> <port> [AesCrypto.java]");
            System.exit(2);
        }
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]),
                Paths.get(args.length > 2 ? args[2] : AES_SOURCE));
        System.out.println("Serving " + args[0] + " on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving on the port (0 picks a free one) and returns the running server. */
    public static HttpServer start(final Path config, int port, Path aesSource) throws IOException {
        String source = new String(Files.readAllBytes(aesSource), StandardCharsets.UTF_8);
        final String key = constant(source, "key");
        final String iv = constant(source, "iv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/abseightjn/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/api/abseightjn/".length());
            String body = member(new String(Files.readAllBytes(config), StandardCharsets.UTF_8), name);
            byte[] reply;
            int status = 200;
            if (body == null) {
                status = 404;
                reply = new byte[0];
            } else {
                try {
                    reply = encrypt(body, key, iv).getBytes(StandardCharsets.US_ASCII);
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    private static String constant(String source, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(source);
        if (!m.find()) {
            throw new IllegalArgumentException("no " + name + " in the AesCrypto source");
        }
        return m.group(1);
    }

    static String encrypt(String plain, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** The text of the top-level member's value (an object, array, string or other literal), or null. */
    static String member(String json, String name) {
        int depth = 0;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int end = endOfString(json, i);
                if (depth == 1 && json.substring(i + 1, end).equals(name)) {
                    int start = json.indexOf(':', end) + 1;
                    while (Character.isWhitespace(json.charAt(start))) {
                        start++;
                    }
                    return json.substring(start, endOfValue(json, start)).trim();
                }
                i = end;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
        }
        return null;
    }

    private static int endOfString(String json, int open) {
        int i = open + 1;
        while (json.charAt(i) != '"') {
            i += json.charAt(i) == '\\' ? 2 : 1;
        }
        return i;
    }

    private static int endOfValue(String json, int start) {
        int depth = 0;
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                i = endOfString(json, i);
                if (depth == 0) {
                    return i + 1;
                }
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                depth--;
                if (depth == 0) {
                    return i + 1;
                }
            } else if (c == ',' && depth == 0) {
                return i;
            }
        }
        return json.length();
    }
}
