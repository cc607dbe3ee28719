package com.torveria.duapp.common.dialog.commondialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class CommonBaseDialog extends DialogFragment {

    /**
     * One static Point shared by every instance; each getScreenWidth call overwrites it.
     */
    public static final Point screenSize = new Point();

    public View contentView;

    public boolean useCustomDialog = true;

    /**
     * Retrieves the width of the screen.
     *
     * @param context The activity whose display is measured.
     * @return The width of the screen in pixels, or 0 if the activity is unavailable.
     */
    public static int getScreenWidth(Activity context) {
        // Returns 0 for a null, finishing or destroyed activity, or when there is no default
        // display; callers must treat 0 as unknown.
        if (context != null && !context.isDestroyed() && !context.isFinishing()) {
            Display display = context.getWindowManager().getDefaultDisplay();
            if (display != null) {
                display.getSize(screenSize);
                return CommonBaseDialog.screenSize.x;
            }
        }
        return 0;
    }

    /**
     * Body of onCreate: creates the fragment and applies the no-title style.
     */
    public static void onCreateWithStyle(CommonBaseDialog dialog, Bundle savedInstanceState) {
        // setStyle only takes effect before onCreateDialog builds the dialog, so it is applied
        // here in onCreate after super.
        dialog.superOnCreate(savedInstanceState);
        int style = STYLE_NO_TITLE;
        int theme = 2131820791;
        dialog.setStyle(style, theme);
    }

    /**
     * Gets the window animations for the dialog.
     *
     * @return The window animations for the dialog.
     */
    public int getWindowAnimations() {
        return 0;
    }

    //设置window的属性
    public static void applyWindowSetup(CommonBaseDialog dialog) {
        // super.onStart runs first. With no dialog or no window, no attributes are applied.
        dialog.superOnStart();
        Dialog innerDialog = dialog.getDialog();
        if (innerDialog == null) {
            return;
        }

        Window window = innerDialog.getWindow();
        if (window == null) {
            return;
        }
        // Transparent window background, so only the content view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        final float radius = dialog.getRadius();
        // A corner radius rounds the window by clipping its content to a rounded outline.
        if (radius > 0f) {
            View decorView = window.getDecorView();
            decorView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            decorView.setClipToOutline(true);
        }
        int windowAnimations = dialog.getWindowAnimations();
        // Only positive ids are applied; the default 0 keeps the theme's animations.
        if (windowAnimations > 0) {
            window.setWindowAnimations(windowAnimations);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Any non-positive value falls back to WRAP_CONTENT, including -1 (MATCH_PARENT). Each
        // getter is called twice, so it should return the same value both times.
        params.width = dialog.getDialogWidth() > 0 ? dialog.getDialogWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = dialog.getDialogHeight() > 0 ? dialog.getDialogHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        float dimmounts = dialog.getDimAmount();
        // A dim of 0 or less removes dimming. Otherwise the value is used as is, e.g. the default
        // 0.2.
        if (dimmounts <= 0.0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.dimAmount = dimmounts;
        }
        params.gravity = dialog.getGravity();
        params.y = dialog.getTopMargin();
        window.setAttributes(params);
    }

    /**
     * Retrieves the dialog width.
     *
     * @return The dialog width.
     */
    public int getDialogWidth() {
        // -2 equals WRAP_CONTENT. Only values above 0 are used as pixel sizes.
        return -2;
    }

    /**
     * Gets the dialog height.
     *
     * @return The dialog height.
     */
    public int getDialogHeight() {
        return -2;
    }

    /**
     * Retrieves the amount of dimming behind the dialog.
     *
     * @return The dim amount; 0 or less disables dimming.
     */
    public float getDimAmount() {
        return 0.2f;
    }

    /**
     * Retrieves the gravity of the dialog.
     *
     * @return The gravity of the dialog.
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The window's offset in px from the edge its gravity names; 0 keeps it at the edge.
     */
    public int getTopMargin() {
        return 0;
    }

    /** The window's corner radius in px; 0 keeps square corners. */
    public float getRadius() {
        return 0f;
    }

    /**
     * Body of onResume: calls the super implementation.
     */
    public static void callSuperOnResume(CommonBaseDialog dialog) {
        dialog.superOnResume();
    }

    /**
     * Gets the layout resource ID for the current view.
     *
     * @return the layout resource ID
     */
    public abstract int getLayoutRes();

    /**
     * The content view of the dialog, used when {@link #getLayoutRes()}
     * returns no layout.
     *
     * @return the content view
     */
    public abstract View getContentView();

    /**
     * Determines whether the dialog can be canceled when touched outside the dialog's bounds.
     *
     * @return true if the dialog can be canceled by touching outside its bounds, false otherwise
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // useCustomDialog must be set before onCreateDialog runs. It is true by default, which
        // builds an AttachStateListener with this fragment's theme.
        if (useCustomDialog) {
            return new AttachStateListener(requireContext(), getTheme());
        } else {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            return dialog;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying any of these dialogs drops the head of the shared AgreementUrlCallback queue,
        // under a lock on that singleton.
        AgreementUrlCallback callback = AgreementUrlCallback.Holder.INSTANCE;
        synchronized (callback) {
            callback.pollNext();
        }
    }

    /**
     * The lifecycle bodies live in CommonBaseDialogWeaver and reach super through the private
     * superOn* helpers below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonBaseDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CommonBaseDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        CommonBaseDialogWeaver.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        CommonBaseDialogWeaver.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CommonBaseDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Static code in CommonBaseDialogWeaver cannot call super on this instance; these wrappers
     * expose it.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnResume() {
        super.onResume();
    }
}
