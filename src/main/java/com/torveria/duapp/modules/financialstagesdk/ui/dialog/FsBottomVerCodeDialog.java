/*
 * Shows a bottom dialog where the user types a verification code, with resending locked behind a
 * 60-second countdown. Each lifecycle override goes through the weave class for timing. That class
 * calls a static perform or bindViews method here, which reaches the superclass through a private
 * super$ wrapper. bindViews wires the views, notifies the VerCodeListener and starts the
 * countdown. The countdown and password listeners then drive the button and report the finished
 * code.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_address.fragment.DialogClickListener;
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBottomDialog;
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;

public class FsBottomVerCodeDialog extends FsBottomDialog {

    public TextView titleView;
    public TextView phoneHintView;
    public TextView resendButton;
    public FsGridPasswordView passwordView;

    /**
     * These are the host callbacks. onResendRequested fires when the views are bound,
     * onDialogShown fires on a resend tap, and onCodeEntered fires when the code input reports
     * completion.
     */
    public interface VerCodeListener {
        void onDialogShown(FsBottomVerCodeDialog dialog);

        void onResendRequested(FsBottomVerCodeDialog dialog);

        void onCodeEntered(FsBottomVerCodeDialog dialog, String code);
    }

    public TextView hintView;
    public ImageView closeButton;
    public TextView faceAuthView;
    public FrameLayout loadingStub;
    /**
     * This must be set before the view is created for the bind-time onResendRequested call to
     * reach it. A null listener is skipped in each of the three places that call it.
     */
    public VerCodeListener listener;
    /**
     * Built lazily by startCountdown and reused on later starts. It is set to null when the view
     * is destroyed, so a recreated view gets a fresh animator.
     */
    public ValueAnimator countdownAnimator;
    public static final int INITIAL_INDEX;
    public String phoneHint;

    /**
     * Serves as both the animator's start value and its duration in seconds: 60 * 1000L = 60000
     * ms. The update listener reads the fraction, not this int.
     */
    private static final int DEFAULT_COUNTDOWN_DURATION = 60;

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (countdownAnimator != null) {
            // Listeners are removed first because cancel on a running animator also calls
            // onAnimationEnd, which would otherwise touch resendButton after the view is gone.
            countdownAnimator.removeAllListeners();
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
    }

    public static void bindViews(FsBottomVerCodeDialog dialog, View view, Bundle savedInstanceState) {
        dialog.super$onViewCreated(view, savedInstanceState);
        dialog.titleView = view.findViewById(R.id.tv_title);
        dialog.passwordView = view.findViewById(R.id.gpv_ver_code);
        dialog.closeButton = view.findViewById(R.id.iv_close);
        dialog.resendButton = view.findViewById(R.id.tv_re_send_ver_code);
        dialog.phoneHintView = view.findViewById(R.id.tv_ver_code_from_phone_hint);
        dialog.hintView = view.findViewById(R.id.tv_hint);
        final ConstraintLayout layoutTop = view.findViewById(R.id.cl_top);
        dialog.loadingStub = view.findViewById(R.id.stub_layout_loading);
        dialog.faceAuthView = view.findViewById(R.id.tv_selectable_face_auth);

        dialog.closeButton.setOnClickListener(new DialogClickListener(dialog, 1));

        dialog.resendButton.setOnClickListener(new ResendClickListener(dialog));
        // The host is asked for a code as soon as the views exist, and the countdown that locks
        // resending starts right after.
        if (dialog.listener != null){
            dialog.listener.onResendRequested(dialog);
        }
        dialog.startCountdown();

        // Posting delays the focus and keyboard until the password view has been attached.
        dialog.passwordView.post(dialog.passwordView::requestInputFocus);
        // An empty or null hint hides the line with INVISIBLE, which keeps its space in the
        // layout, unlike the GONE used for faceAuthView.
        if(!TextUtils.isEmpty(dialog.phoneHint)) {
            dialog.phoneHintView.setText(String.format(dialog.getString(R.string.ver_code_dialog_hint_from_phone), dialog.phoneHint));
            dialog.phoneHintView.setVisibility(View.VISIBLE);
        }else {
            dialog.phoneHintView.setVisibility(View.INVISIBLE);
        }
        dialog.passwordView.setPasswordVisibility(true);
        dialog.passwordView.setOnPasswordChangedListener(new PasswordChangedListener(dialog));

        dialog.faceAuthView.setVisibility(View.GONE);
    }

    public static void performCreate(FsBottomVerCodeDialog dialog, Bundle savedInstanceState) {
        dialog.super$onCreate(savedInstanceState);
    }

    public static void performStart(FsBottomVerCodeDialog dialog) {
        dialog.super$onStart();
    }

    public static View performCreateView(FsBottomVerCodeDialog dialog, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return dialog.super$onCreateView(inflater, container, savedInstanceState);
    }

    public static void performResume(FsBottomVerCodeDialog dialog) {
        dialog.super$onResume();
    }

    public final void startCountdown() {
        // Needs resendButton, so this is valid only after bindViews. The button stays unclickable
        // until CountdownEndListener turns it back on.
        resendButton.setClickable(false);
        // Listeners are attached only when the animator is built, so repeated calls do not stack
        // duplicates.
        if (countdownAnimator == null) {
            countdownAnimator = ValueAnimator.ofInt(DEFAULT_COUNTDOWN_DURATION, 0);
            countdownAnimator.setDuration(DEFAULT_COUNTDOWN_DURATION * 1000L);
            countdownAnimator.setInterpolator(new LinearInterpolator());
            countdownAnimator.addUpdateListener(new CountdownUpdateListener(this));
            countdownAnimator.addListener(new CountdownEndListener(this));
        }
        countdownAnimator.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FsBottomVerCodeDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsBottomVerCodeDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsBottomVerCodeDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        FsBottomVerCodeDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsBottomVerCodeDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * These private wrappers let the static perform and bind methods, which receive the dialog as
     * a parameter, reach the superclass implementations, since a static method cannot use super.
     */
    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private View super$onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }
}
