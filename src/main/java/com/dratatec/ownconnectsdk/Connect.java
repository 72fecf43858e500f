/*
 * Holds the host and the context statically, so setContext must run before any request: it sets
 * host from the connect_host resource and gives the loading dialog its context. Each request runs
 * on a new thread that encodes the form, posts it and reads the whole body. The result is then
 * posted to the main looper, which dismisses the dialog and calls the AsyncResponse. Every failure
 * on the worker thread becomes a one-element array, so callers tell errors apart by length alone.
 */
package com.dratatec.ownconnectsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends the SDK's requests: a form-encoded POST off the main thread, whose JSON array answer is
 * handed to an AsyncResponse on the main thread.
 */
public class Connect {
    /** The server's base URL, ending with a slash; every call appends its path to it. */
    public static String host;
    private static Context context;

    /**
     * A null context leaves host as it was.
     */
    public static void setContext(Context context) {
        Connect.context = context;
        if (context != null) host = context.getString(R.string.connect_host);
    }

    /** Shows a loading dialog on the context until the answer arrives. */
    public static void getDataWithPOSTJson(AsyncResponse response, String url, String[] keys, String[] values) {
        // ProgressDialog.show needs a set context and a caller on the UI thread.
        post(response, ProgressDialog.show(context, null, context.getString(R.string.loading), true), url, keys, values);
    }

    public static void getDataWithPOSTJsonWithoutLoading(AsyncResponse response, String url, String[] keys, String[] values) {
        post(response, null, url, keys, values);
    }

    private static void post(final AsyncResponse response, final ProgressDialog loading, final String url, final String[] keys, final String[] values) {
        // The handler is bound to the main looper, not to the caller's thread, so processFinish
        // runs on the main thread whichever thread started the request.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONArray output;
                try {
                    // Only a top-level JSON array is accepted. A body such as {"a":1} throws and
                    // becomes the error answer.
                    output = new JSONArray(request(url, keys, values));
                } catch (Exception e) {
                    // No connection, an error status or a body that is not a JSON array: callers
                    // read a one-element answer as an error.
                    output = new JSONArray().put(e.toString());
                }
                // For a 500 status the single element is "java.io.IOException: HTTP 500". A server
                // answer that has just one element reaches callers the same way.
                final JSONArray answer = output;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before processFinish runs, so the dialog is gone even when the
                        // callback throws.
                        if (loading != null) loading.dismiss();
                        try {
                            response.processFinish(answer);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Keys and values are paired by index. For example, keys {"a","b"} with values {"x y","1&2"}
     * give the body a=x+y&b=1%262. A shorter values array or a null value throws, and post reports
     * that as a failure. Empty arrays send an empty body.
     */
    private static String request(String url, String[] keys, String[] values) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) form.append('&');
            form.append(URLEncoder.encode(keys[i], "UTF-8")).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status of 400 or more becomes an IOException naming the code, for example HTTP
            // 404, before any body is read.
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on success and after every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
