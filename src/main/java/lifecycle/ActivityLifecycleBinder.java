package lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import ol.CustomViewListener;

/**
 * Shows a web page's fullscreen custom view over its activity: the view is laid over the decor
 * view with the system bars hidden, and removed again (with the bars back) when the page or the
 * activity hides it.
 */
public final class ActivityLifecycleBinder implements CustomViewListener {
    public WeakReference activityRef;
    public WeakActivityHolder activityHolder;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private int previousSystemUiVisibility;

    public ActivityLifecycleBinder(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.activityHolder = new WeakActivityHolder(activityRef);
    }

    private Activity activity() {
        return activityHolder != null ? activityHolder.get() : null;
    }

    @Override
    public void showCustomView(@Nullable View view, @Nullable WebChromeClient.CustomViewCallback callback) {
        Activity activity = activity();
        if (view == null || activity == null) {
            return;
        }
        // A second view replaces the first, which is told it was hidden.
        if (customView != null) {
            hideCustomView(customView);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        decor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previousSystemUiVisibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        customView = view;
        customViewCallback = callback;
    }

    @Override
    public void hideCustomView(@Nullable View view) {
        View shown = customView;
        if (shown == null) {
            return;
        }
        customView = null;
        ViewParent parent = shown.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(shown);
        }
        Activity activity = activity();
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(previousSystemUiVisibility);
        }
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }

    /** Hides what is shown and lets go of the activity (the web view is destroyed). */
    public void release() {
        hideCustomView(customView);
        activityRef = null;
        activityHolder = null;
    }
}
