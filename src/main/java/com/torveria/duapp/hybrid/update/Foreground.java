package com.torveria.duapp.hybrid.update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import app.monitor.ActivityLifecycleAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in the foreground (some activity started), told to listeners when it comes
 * to the foreground or goes to the background. It counts from the first get(context) on.
 */
public final class Foreground extends ActivityLifecycleAdapter {
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static volatile Foreground instance;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public static Foreground get(Context context) {
        if (instance == null) {
            synchronized (Foreground.class) {
                if (instance == null) {
                    Foreground foreground = new Foreground();
                    Context app = context.getApplicationContext();
                    if (app instanceof Application) {
                        ((Application) app).registerActivityLifecycleCallbacks(foreground);
                    }
                    instance = foreground;
                }
            }
        }
        return instance;
    }

    /**
     * The one set up with the application context.
     */
    public static Foreground get() {
        Foreground foreground = instance;
        if (foreground == null && WidgetGlobal.application != null) {
            foreground = get(WidgetGlobal.application);
        }
        if (foreground == null) {
            throw new IllegalStateException("Foreground is not initialised");
        }
        return foreground;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }
}
