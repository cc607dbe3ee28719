/*
 * Abstract centered dialog fragment whose lifecycle overrides forward to
 * FsBaseDialogFragment$_boostWeave and whose dialog is always an FsBaseAppCompatDialog. Subclasses
 * provide the view through onCreateViewBinding and fill it in onBindView. getThemeResId and
 * applyWindowLayout can be overridden to change the theme and the window layout.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import app.safety.SafetyUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public abstract class FsBaseDialogFragment extends FsDuDialogFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set to the binding's root in onCreateView, and null before that step.
     */
    public View rootView;

    /**
     * Order matters here: the superclass onViewCreated finishes before onBindView sees the view.
     */
    public static void callSuperOnViewCreatedAndBind(FsBaseDialogFragment fragment, View view, Bundle savedInstanceState) {
        fragment.super$onViewCreated(view, savedInstanceState);
        fragment.onBindView(view);
    }

    public static void callSuperOnResume(FsBaseDialogFragment fragment) {
        fragment.super$onResume();
    }

    /**
     * Read once in onCreate and passed to setStyle, so changing it later has no effect on a dialog
     * already created.
     */
    public int getThemeResId() {
        return 2131820905;
    }

    public ViewBinding onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return null;
    }

    public void applyWindowLayout() {
        // The dialog or its window may be absent, for example when the fragment is not shown as a
        // dialog, and then layout is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Zero padding on the decor view, together with a MATCH_PARENT width, lets the content
        // span the full window width.
        window.getDecorView().setPadding(DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.getDecorView().setClipToOutline(false);
    }

    /**
     * Shows with a null tag only when SafetyUtil.isActivityAlive reports true, and otherwise does
     * nothing.
     */
    public final void showIfAlive(AppCompatActivity activity) {
        if (SafetyUtil.isActivityAlive(activity)) {
            show(activity.getSupportFragmentManager(), null);
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme returns the theme set by setStyle in onCreate, which is how getThemeResId
        // reaches the dialog; final so subclasses cannot replace the dialog type.
        return new FsBaseAppCompatDialog(getContext(), getTheme());
    }

    public abstract void onBindView(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsBaseDialogFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }
}
