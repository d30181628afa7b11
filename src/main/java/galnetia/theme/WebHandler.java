/*
 * Fetches the theme catalogue from the url_themes resource on a new background thread, turns each
 * element of the JSON "themes" array into a Model, and passes the list to onThemes on the main
 * thread. On success, that same main-thread task first stores componentPackage and componentClass
 * in static fields, so they are set when the callback runs. On any exception, onThemes gets an
 * empty list and the fields keep their old values. Static helpers check for a connected network
 * and for an installed package.
 */
package galnetia.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

abstract class WebHandler {
    /**
     * Shared by every instance and written only on the main thread by call; null when the JSON
     * lacks the key.
     */
    static String COMPONENT_PACKAGE;
    static String COMPONENT_CLASS;

    abstract void onThemes(List<Model> models);

    abstract Context getContext();

    void call() {
        final String url = getContext().getString(R.string.url_themes);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    // Copies until read returns -1 at end of stream, so the whole body is buffered
                    // before parsing.
                    while ((n = in.read(buffer)) > 0)
                        out.write(buffer, 0, n);
                    in.close();
                    final JSONObject json = new JSONObject(out.toString("UTF-8"));
                    JSONArray themes = json.getJSONArray("themes");
                    final List<Model> models = new ArrayList<>();
                    for (int i = 0; i < themes.length(); i++)
                        models.add(new Model(themes.getJSONObject(i)));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            COMPONENT_PACKAGE = json.optString("componentPackage", null);
                            COMPONENT_CLASS = json.optString("componentClass", null);
                            onThemes(models);
                        }
                    });
                } catch (Exception e) {
                    // Any failure still reaches onThemes as an empty list, for example an HTTP
                    // error status, which makes getInputStream throw, or malformed JSON.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onThemes(new ArrayList<Model>());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * getActiveNetworkInfo gives null when there is no default network, which counts as offline.
     */
    static boolean checkInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
