/*
 * Binds the old-withdrawal-password check screen: one FsGridPasswordView and a tip text under a
 * LinearLayout root. inflate creates and optionally attaches the layout, then finds the two
 * children in nested checks. The constructor runs only when both are present; any other path falls
 * through to one throw.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_fs_verify_old_withdraw_pwd; throws naming the first missing view. */
    @NonNull
    public static ActivityFsVerifyOldWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView. Inflating with
        // attachToRoot false still lets parent supply layout params.
        View rootView = inflater.inflate(R.layout.activity_fs_verify_old_withdraw_pwd, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is reassigned before each lookup. If pwd_layout is missing, the throw names
        // pwd_layout; if only tip_text is missing, it names tip_text.
        int id = R.id.pwd_layout;
        FsGridPasswordView pwdLayout = ViewBindings.findChildViewById(rootView, id);
        if (pwdLayout != null) {
            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText != null) {
                // The root cast requires the layout's top element to be a LinearLayout.
                return new ActivityFsVerifyOldWithdrawPwdBinding((LinearLayout) rootView, pwdLayout, tipText);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
