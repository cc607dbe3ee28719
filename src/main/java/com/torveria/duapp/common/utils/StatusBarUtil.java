package com.torveria.duapp.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * Status bar and navigation bar colours, light/dark icons, translucent (edge-to-edge) windows and
 * the status bar height.
 */
public final class StatusBarUtil {
    private static final int TRANSLUCENT_VIEW_ID = View.generateViewId();

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The colour with its alpha lowered by alpha (0..255, 0 keeps the colour as given). */
    public static int applyAlphaToColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }

    public static void setStatusBarColor(@Nullable Activity activity, int color) {
        setStatusBarColorWithAlpha(activity, color, 0);
    }

    public static void setStatusBarColorWithAlpha(@Nullable Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(applyAlphaToColor(color, alpha));
    }

    public static void setDialogStatusBarColor(@Nullable Dialog dialog, int color) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Dark icons on a light status bar when dark is true, light icons otherwise. */
    public static void setStatusBarDarkMode(@Nullable Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Same as setStatusBarDarkMode, for an activity that may already be gone. */
    public static void setStatusBarDarkModeIfPresent(@Nullable Activity activity, boolean dark) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        setStatusBarDarkMode(activity, dark);
    }

    public static void setLightStatusBar(@Nullable Activity activity, boolean light) {
        setStatusBarDarkMode(activity, light);
    }

    public static void setLightMode(@Nullable Activity activity) {
        setStatusBarDarkMode(activity, true);
    }

    private static void setNavigationBarLight(@Nullable Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        activity.getWindow().setNavigationBarColor(light ? Color.WHITE : Color.BLACK);
    }

    public static void setLightNavigationBar(@Nullable Activity activity) {
        setNavigationBarLight(activity, true);
    }

    public static void setDarkNavigationBar(@Nullable Activity activity) {
        setNavigationBarLight(activity, false);
    }

    /** Sets the navigation bar's colour, keeping its light or dark icons. */
    public static void setNavigationBarColor2(@Nullable Activity activity, int color) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Content is laid out under a transparent status bar. */
    public static void applyTranslucentFlags(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        applyTranslucentFlags(activity.getWindow());
    }

    /** The same for a window of its own (a full-screen dialog's). */
    public static void applyTranslucentFlags(@Nullable Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void transparentStatusBar(@Nullable Activity activity) {
        applyTranslucentFlags(activity);
    }

    public static void immersive(@Nullable Activity activity) {
        applyTranslucentFlags(activity);
    }

    /** Translucent status bar; the view given (a toolbar, say) is pushed below it. */
    public static void setFullScreenTranslucent(@Nullable Activity activity, @Nullable View paddingView) {
        applyTranslucentFlags(activity);
        setStatusBarPaddingView(activity, paddingView);
    }

    public static void setTranslucent(@Nullable Activity activity, @Nullable View paddingView) {
        setFullScreenTranslucent(activity, paddingView);
    }

    public static void setStatusBarPaddingView(@Nullable Activity activity, @Nullable View view) {
        if (activity == null || view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(activity);
            view.setLayoutParams(lp);
        }
    }

    /** Moves the view down by the status bar's height (its top margin grows by it). */
    public static void addStatusBarMargin(@Nullable Activity activity, @Nullable View view) {
        if (activity == null || view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += getStatusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    /** Gives a placeholder view the status bar's height. */
    public static void setHeightToStatusBar(@Nullable View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = getStatusBarHeight(view.getContext());
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public static void setRootFitsSystemWindows(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).setClipToPadding(true);
            }
        }
    }

    /** A view of the status bar's height and the given alpha of black, over the window's top. */
    public static void addTranslucentStatusView(@Nullable Activity activity, int alpha) {
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = decor.findViewById(TRANSLUCENT_VIEW_ID);
        if (view == null) {
            view = new View(activity);
            view.setId(TRANSLUCENT_VIEW_ID);
            decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)));
        }
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }
}
