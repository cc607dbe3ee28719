/*
 * Binds the stage account-management screen: an icon, the title and subtitle texts, the
 * account-manage checkbox, the close-account row and a placeholder under a LinearLayout root.
 * inflate creates the layout, optionally attaches it and delegates to bind. bind resolves each
 * child through find and passes the results to the constructor in parameter order. find throws at
 * the first missing id, so a returned binding is fully populated.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.melnetec.seller.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;

public final class ActivityStageAccountManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BasePlaceholderLayout placeholderLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tvAccountManageTitle;

    @NonNull
    public final CheckBox cbAccountManage;

    @NonNull
    public final ConstraintLayout clCloseAccount;

    @NonNull
    public final TextView tvCloseAccountTitle;

    public ActivityStageAccountManageBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
            @NonNull BasePlaceholderLayout placeholderLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView tvAccountManageTitle,
            @NonNull CheckBox cbAccountManage, @NonNull ConstraintLayout clCloseAccount,
            @NonNull TextView tvCloseAccountTitle) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvAccountManageTitle = tvAccountManageTitle;
        this.cbAccountManage = cbAccountManage;
        this.clCloseAccount = clCloseAccount;
        this.tvCloseAccountTitle = tvCloseAccountTitle;
    }

    /** Inflates activity_stage_account_manage and binds its views. */
    @NonNull
    public static ActivityStageAccountManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only provides layout params. The view is
        // added by hand when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_stage_account_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStageAccountManageBinding bind(@NonNull View rootView) {
        // Each find call's type comes from the parameter it fills, so cbAccountManage is cast to
        // CheckBox and clCloseAccount to ConstraintLayout here. A mismatched view class throws
        // ClassCastException at this call. The arguments are evaluated left to right, so the first
        // missing id in this order is the one reported.
        return new ActivityStageAccountManageBinding((LinearLayout) rootView,
                find(rootView, R.id.iconImage), find(rootView, R.id.contentLayout),
                find(rootView, R.id.placeholderLayout), find(rootView, R.id.titleText),
                find(rootView, R.id.subtitleText), find(rootView, R.id.tvAccountManageTitle),
                find(rootView, R.id.cbAccountManage), find(rootView, R.id.clCloseAccount),
                find(rootView, R.id.tvCloseAccountTitle));
    }

    /**
     * rootView.findViewById also matches the root itself. A null result throws with the resource's
     * full name rather than letting a null field through.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout that bind cast from its argument.
        return rootLayout;
    }
}
