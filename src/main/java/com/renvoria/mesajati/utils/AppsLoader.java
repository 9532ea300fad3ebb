/*
 * load reads the URL, then a new thread runs fetch and parse and posts the answer to the main
 * looper: onNetworkError when an IOException was thrown, onError when the result is null (a non-OK
 * status or JSON that does not fit), onSuccess with the list otherwise. fetch and parse only pass
 * values along; all choosing of the callback happens in the posted Runnable.
 */
package com.renvoria.mesajati.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.model.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the apps list from the apps server (R.string.apps_url) on a background thread and
 * answers on the main thread. The server sends {"apps":[{"title","description","icon","link"}]}.
 */
public class AppsLoader {

    /**
     * All three methods are invoked on the main thread, so implementations may touch views.
     */
    public interface AppsLoadCallback {
        void onSuccess(List<AppInfo> apps);

        void onError();

        void onNetworkError();
    }

    /**
     * Each call starts its own thread; nothing is cached between calls.
     */
    public static void load(Context context, final AppsLoadCallback callback) {
        final String url = context.getString(R.string.apps_url);
        // Built on the main looper rather than the calling thread's, so the answer reaches the UI
        // thread whichever thread called load.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AppInfo> apps = null;
                boolean networkError = false;
                try {
                    // A non-OK status makes fetch return null, which parse passes through, so e.g.
                    // a 500 answer ends in onError rather than onNetworkError.
                    apps = parse(fetch(url));
                } catch (IOException e) {
                    // Covers refused connections, unreachable hosts and failures while reading the
                    // body.
                    networkError = true;
                } catch (JSONException e) {
                    // apps stays null: answered as an error
                }
                // Copied into final locals because the inner Runnable can only capture final
                // variables.
                final List<AppInfo> result = apps;
                final boolean offline = networkError;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked first; when offline is true, result is null as well.
                        if (offline)
                            callback.onNetworkError();
                        else if (result == null)
                            callback.onError();
                        else
                            callback.onSuccess(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the body, or null when the server answers other than OK.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode opens the connection; any status but 200, e.g. 404 or 500, yields
            // null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            // The body is decoded as UTF-8 whatever the response headers say.
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            StringBuilder body = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            // Reads 4096-char chunks and appends only the n chars actually read, until read
            // returns -1.
            while ((n = reader.read(buffer)) != -1)
                body.append(buffer, 0, n);
            reader.close();
            return body.toString();
        } finally {
            // Runs on the early null return, the normal return and thrown exceptions alike.
            connection.disconnect();
        }
    }

    private static List<AppInfo> parse(String body) throws JSONException {
        if (body == null)
            return null;
        // A body that is not a JSON object, or lacks an "apps" array, throws JSONException and so
        // ends in onError.
        JSONArray array = new JSONObject(body).getJSONArray("apps");
        List<AppInfo> apps = new ArrayList<AppInfo>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            // Every entry needs all four keys; one missing key throws and discards the whole list.
            apps.add(new AppInfo(app.getString("title"), app.getString("description"),
                    app.getString("icon"), app.getString("link")));
        }
        // An empty "apps" array gives an empty list, which is answered through onSuccess.
        return apps;
    }
}
