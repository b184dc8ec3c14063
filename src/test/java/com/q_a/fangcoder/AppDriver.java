package com.q_a.fangcoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.NetworkDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app as a user would: the backend replacement on the tests' data, the device's
 * ANDROID_ID, MainActivity, and the main looper turned until the app has what it waits for.
 */
public class AppDriver {

    public static final String USER = "device-1";

    /** Runs the backend replacement on the tests' data around each test. */
    public static class BackendRunning extends ExternalResource {
        private Backend backend;

        @Override
        protected void before() throws IOException {
            backend = new Backend(Paths.get("src/test/resources/backend-data.tsv")).start(8080);
        }

        @Override
        protected void after() {
            stop();
        }

        public void stop() {
            if (backend != null) {
                backend.stop();
                backend = null;
            }
        }
    }

    public static MainActivity launch() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, USER);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Starts the app and taps the start screen's button that opens {@code type}. */
    public static <T extends Activity> T open(int button, Class<T> type) {
        MainActivity main = launch();
        main.findViewById(button).performClick();
        return follow(main, type);
    }

    /** Creates the activity that {@code from} started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** POSTs the name/value pairs to the backend replacement, as the app does, and returns the reply. */
    public static String post(String path, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The "result" list that the backend replacement answers to a POST of the pairs to path. */
    public static JSONArray result(String path, String... params) {
        String reply = post(path, params);
        try {
            return new JSONObject(reply).getJSONArray("result");
        } catch (Exception e) {
            throw new AssertionError(reply, e);
        }
    }

    /** The activity's list (R.id.recycleview) once it shows that many rows. */
    public static ListView list(Activity activity, int rows) {
        ListView list = activity.findViewById(R.id.recycleview);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** The live network threads of all Volley request queues in this process. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    /** Turns the main looper once more after a pause, so late replies reach the app. */
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void assertCardColour(int colour, View row) {
        assertEquals(ContextCompat.getColor(row.getContext(), colour),
                ((CardView) row.findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
    }
}
