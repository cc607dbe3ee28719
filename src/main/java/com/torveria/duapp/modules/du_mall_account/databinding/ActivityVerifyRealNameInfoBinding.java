/*
 * Holds a LinearLayout root, one DuInputView and three TextViews, with no inflate or bind, so
 * callers pass every view in. The input view is exposed under three names (inputView, duvIdCard
 * and idCardInput), and the second TextView is also exposed as tvNext. Each alias is the same
 * object, not a copy.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DuInputView;

public final class ActivityVerifyRealNameInfoBinding implements ViewBinding {

    /** The name its callers read for inputView. */
    @NonNull
    public final DuInputView idCardInput;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DuInputView inputView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuInputView duvIdCard;
    @NonNull
    public final TextView tvNext;

    /**
     * The aliases are assigned after the primary fields, so they read the values already set.
     * firstTextView and thirdTextView have no second name.
     */
    public ActivityVerifyRealNameInfoBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull DuInputView inputView,
                                             @NonNull TextView firstTextView,
                                             @NonNull TextView secondTextView,
                                             @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.inputView = inputView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.duvIdCard = this.inputView;
        this.tvNext = this.secondTextView;
        this.idCardInput = this.inputView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
