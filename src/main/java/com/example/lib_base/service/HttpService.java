/*
 * Runs one GET per started thread and sends one message to handler afterwards. The message starts
 * as what 0 and becomes what 1 only once a 200 response body has been read, so both a non-200
 * status and an IOException reach the handler as 0.
 */
package com.example.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs url on its own thread and reports to handler: what 1 with the body under "msg" in the
 * message's Bundle, what 0 when the request fails.
 */
public class HttpService extends Thread {
    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        // obtainMessage(0) already targets handler; the message is only upgraded on success.
        Message msg = handler.obtainMessage(0);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200 leaves what 0 and no data.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", read(connection.getInputStream()));
                    msg.setData(bundle);
                    msg.what = 1;
                }
            } finally {
                // Runs even when reading the body throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("HttpService", "GET " + url + " failed", e);
        }
        // Sent from this worker thread; the handler receives it on its own looper.
        handler.sendMessage(msg);
    }

    private static String read(InputStream in) throws IOException {
        // try-with-resources closes the response stream.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected before decoding, so a UTF-8 character split across two
            // 8192-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
