package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;

/**
 * Binding for verifying the old withdraw password: one FsGridPasswordView and a tip text under a
 * LinearLayout root.
 */
public final class ActivityFsVerifyOldWithdrawPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FsGridPasswordView pwdLayout;

    @NonNull
    public final TextView tipText;

    public ActivityFsVerifyOldWithdrawPwdBinding(@NonNull LinearLayout rootLayout,
            @NonNull FsGridPasswordView pwdLayout, @NonNull TextView tipText) {
        this.rootLayout = rootLayout;
        this.pwdLayout = pwdLayout;
        this.tipText = tipText;
    }

    /**
     * Returns rootLayout. pwdLayout and tipText are never the root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
