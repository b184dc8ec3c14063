package com.q_a.fangcoder;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. Every screen and adapter adds its requests here, so the
 * queue's dispatcher threads are started once for the process instead of once per request.
 */
public final class AppRequestQueue {

    private static RequestQueue queue;

    private AppRequestQueue() {
    }

    /** The queue, created on first use with the application context so it holds no screen. */
    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
