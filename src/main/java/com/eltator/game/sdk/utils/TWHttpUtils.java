/*
 * Reads manifest meta-data and posts JSON to paths under the ELTATOR_SERVER meta-data address.
 * post does the request on a new thread and hands either the reply text or the IOException to the
 * callback on the main looper, so callback code runs on the UI thread.
 */
package com.eltator.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.eltator.gamesdk.net.http.CallBackAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class TWHttpUtils {

    public static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getStringFromMateData(Context context, String key) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(key);
        // Non-string entries are turned into text, so an integer entry 7 comes back as "7".
        return value == null ? null : String.valueOf(value);
    }

    public static void post(Context context, String path, String json, CallBackAdapter<?> callBack) {
        // The path is appended with no separator, so a base "x/" and "pay/order" give
        // "x/pay/order".
        String url = getStringFromMateData(context, "ELTATOR_SERVER") + path;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                // HttpURLConnection throws an IOException here for error statuses, so those
                // replies reach onResponse as a failure, not as text.
                try (InputStream in = connection.getInputStream()) {
                    String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    main.post(() -> callBack.onResponse(reply, null));
                }
            } catch (IOException e) {
                main.post(() -> callBack.onResponse(null, e));
            }
        }).start();
    }
}
