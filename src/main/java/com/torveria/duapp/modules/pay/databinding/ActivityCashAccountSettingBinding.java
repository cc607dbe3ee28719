/*
 * Binds the activity_cash_account_setting layout, whose root is a PlaceholderLayout, to typed
 * references for its title, save, account and unbind views. The static inflate methods inflate the
 * layout, optionally attach it, and call bind. bind requires all four children to exist under the
 * root and throws on the first one missing.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class ActivityCashAccountSettingBinding implements ViewBinding {
    /**
     * tvUnbind is a plain View while tvAccount is a TextView; each comes from the id of the same
     * name.
     */
    @NonNull
    public final android.view.View tvUnbind;
    @NonNull
    public final android.widget.TextView tvAccount;
    /**
     * Serves as the root: getRoot returns it, so a container receiving this binding's root gets
     * the PlaceholderLayout itself.
     */
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView saveText;

    /**
     * Parameters run placeholderLayout, titleText, saveText, tvUnbind, tvAccount, which is not the
     * field declaration order.
     */
    public ActivityCashAccountSettingBinding(@NonNull PlaceholderLayout placeholderLayout,
                                             @NonNull TextView titleText,
                                             @NonNull TextView saveText, @NonNull android.view.View tvUnbind, @NonNull android.widget.TextView tvAccount) {
        this.tvUnbind = tvUnbind;
        this.tvAccount = tvAccount;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.placeholderLayout;
    }

    @NonNull
    public static ActivityCashAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cash_account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCashAccountSettingBinding bind(@NonNull View rootView) {
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView saveText = ViewBindings.findChildViewById(rootView, R.id.saveText);
        if (saveText == null) throw new NullPointerException("Missing required view with ID: saveText");
        android.view.View tvUnbind = ViewBindings.findChildViewById(rootView, R.id.tvUnbind);
        if (tvUnbind == null) throw new NullPointerException("Missing required view with ID: tvUnbind");
        android.widget.TextView tvAccount = ViewBindings.findChildViewById(rootView, R.id.tvAccount);
        if (tvAccount == null) throw new NullPointerException("Missing required view with ID: tvAccount");
        // The cast requires the layout root to be a PlaceholderLayout.
        return new ActivityCashAccountSettingBinding((PlaceholderLayout) rootView, titleText, saveText, tvUnbind, tvAccount);
    }
}
