/*
 * Runs a loopback HTTP server that records every request and replies with one preset body, so SDK
 * calls can be tested without a network. The handler runs on the server's own thread and stores
 * each request's form values and path. Tests set the reply with answer or answer2, which encrypt a
 * payload under a fresh key, and read requests back with lastRequest. While waiting, they pump the
 * Android main looper with idleUntil, and recorder builds listener proxies that log each call as a
 * string.
 */
package com.dratatec.ownconnectsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;

/**
 * Plays the SDK's server on this machine: keeps each request's path and form values, and answers
 * with the body that the test set. Connect.host points at it.
 */
public class TestServer {
    private final HttpServer server;
    /**
     * Thread-safe lists, because the handler appends on the server thread while tests read on
     * their own.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<List<String>> forms = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a body set by the test is seen by the handler thread. It stays until replaced
     * and starts as an empty array.
     */
    public volatile String body = "[]";

    public TestServer() throws Exception {
        // Port 0 binds a free loopback port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            in.transferTo(form);
            List<String> values = new ArrayList<>();
            // Only the value after the first '=' is kept, in the order sent. A pair with no '=' is
            // kept whole, because indexOf gives -1. The empty piece split from an empty body is
            // skipped.
            for (String pair : form.toString("UTF-8").split("&")) {
                if (!pair.isEmpty()) values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
            // forms is appended before paths, so a test that waits on paths also finds the form.
            forms.add(values);
            paths.add(exchange.getRequestURI().getPath());
            byte[] answer = body.getBytes("UTF-8");
            // The exact byte length is sent, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Connect.host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers with the payload in the SDK's first format: [xor_encrypt(payload, key), key]. */
    public void answer(Object... payload) {
        // Each answer gets a new 25-character key. For example, answer(1, "ok") encrypts the text
        // [1,"ok"], and the body becomes [cipher, key].
        String key = SDKMethods.randomString(25);
        body = new JSONArray().put(SDKMethods.xor_encrypt(new JSONArray(Arrays.asList(payload)).toString(), key)).put(key).toString();
    }

    /** Answers with the payload in the SDK's second format: [xor_encrypt_2(payload, key), key]. */
    public void answer2(Object... payload) {
        String key = SDKMethods.randomString(25);
        body = new JSONArray().put(SDKMethods.xor_encrypt_2(new JSONArray(Arrays.asList(payload)).toString(), key)).put(key).toString();
    }

    /** The last request's payload, decrypted with the given format's decoder. */
    public JSONArray lastRequest(boolean secondFormat) throws Exception {
        // Takes the newest form; with no request yet, get(-1) throws. Value 0 is taken as the
        // encrypted payload and value 1 as its key.
        List<String> form = forms.get(forms.size() - 1);
        String data = secondFormat ? SDKMethods.xor_decrypt_2(form.get(0), form.get(1)) : SDKMethods.xor_decrypt(form.get(0), form.get(1));
        return new JSONArray(data);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Each round idles and then sleeps 10 ms, because the reply arrives on another thread and
        // only then posts to the main looper. Timing out does not throw, so the caller's own
        // asserts report it.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A listener that records each call as "method(arg, ...)" into calls. */
    @SuppressWarnings("unchecked")
    public static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as toString and hashCode go to the calls list itself, so they
            // are never recorded as calls.
            if (method.getDeclaringClass() == Object.class) return method.invoke(calls, args);
            StringBuilder call = new StringBuilder(method.getName()).append('(');
            // args is null for a method with no parameters, which gives name(). Each argument is
            // appended in its string form.
            for (int i = 0; args != null && i < args.length; i++) call.append(i > 0 ? ", " : "").append(args[i]);
            calls.add(call.append(')').toString());
            return null;
        });
    }
}
