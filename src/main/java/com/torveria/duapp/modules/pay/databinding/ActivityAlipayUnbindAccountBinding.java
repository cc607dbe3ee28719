/*
 * Wraps the activity_alipay_unbind_account layout, rooted in a LinearLayout, with typed fields for
 * its account and unbind views. bind looks up four ids, accountText, unbindText, tvAccount and
 * tvUnbind, and fills each field from its own id. The three-argument constructor instead lets a
 * caller reuse one account view and one unbind view for both pairs of fields.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAlipayUnbindAccountBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView tvAccount;
    /**
     * tvUnbind is typed as a plain View, so reading text from it needs a cast, unlike unbindText.
     */
    @NonNull
    public final android.view.View tvUnbind;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView unbindText;

    /**
     * Parameters run root, accountText, unbindText, tvAccount, tvUnbind, while the fields declare
     * tvAccount and tvUnbind first. Match the signature, not the declaration order.
     */
    public ActivityAlipayUnbindAccountBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull TextView accountText,
                                              @NonNull TextView unbindText, @NonNull android.widget.TextView tvAccount, @NonNull android.view.View tvUnbind) {
        this.tvAccount = tvAccount;
        this.tvUnbind = tvUnbind;
        this.rootLayout = rootLayout;
        this.accountText = accountText;
        this.unbindText = unbindText;
    }

    /** The form AliPayAccountUnbindActivity builds: the account and unbind texts under both names. */
    public ActivityAlipayUnbindAccountBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvAccount, @NonNull TextView tvUnbind) {
        // Because the same objects fill both pairs, text or listeners set through accountText are
        // seen when reading tvAccount, and the same holds for unbindText and tvUnbind.
        this(rootLayout, tvAccount, tvUnbind, tvAccount, tvUnbind);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAlipayUnbindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlipayUnbindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alipay_unbind_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlipayUnbindAccountBinding bind(@NonNull View rootView) {
        TextView accountText = ViewBindings.findChildViewById(rootView, R.id.accountText);
        if (accountText == null) throw new NullPointerException("Missing required view with ID: accountText");
        TextView unbindText = ViewBindings.findChildViewById(rootView, R.id.unbindText);
        if (unbindText == null) throw new NullPointerException("Missing required view with ID: unbindText");
        android.widget.TextView tvAccount = ViewBindings.findChildViewById(rootView, R.id.tvAccount);
        if (tvAccount == null) throw new NullPointerException("Missing required view with ID: tvAccount");
        android.view.View tvUnbind = ViewBindings.findChildViewById(rootView, R.id.tvUnbind);
        if (tvUnbind == null) throw new NullPointerException("Missing required view with ID: tvUnbind");
        // The cast requires the layout root to be a LinearLayout.
        return new ActivityAlipayUnbindAccountBinding((LinearLayout) rootView, accountText, unbindText, tvAccount, tvUnbind);
    }
}
