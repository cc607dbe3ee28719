/*
 * Binds activity_two_element_real_name: a form with two DuInputViews, an FsAgreementView, a
 * divider, a nested layout binding and three TextViews. bind looks each child up with
 * ViewBindings.findChildViewById in a fixed order and stops at the first one missing, throwing
 * with that id's resource name. When all are found, it wraps the nested root in its own binding
 * and calls the constructor. Four of the views are also published under the layout's ids, so each
 * of them can be reached through two fields.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;

public final class ActivityTwoElementRealNameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FsAgreementView agreementView;
    @NonNull
    public final DuInputView firstInputView;
    @NonNull
    public final DuInputView secondInputView;
    @NonNull
    public final View dividerView;
    /**
     * This is not a view but a binding object, built in bind by passing the found topHit view to
     * LayoutMallAccountTopHitBinding.bind.
     */
    @NonNull
    public final LayoutMallAccountTopHitBinding topHitLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /** The same views under the ids of activity_two_element_real_name, which TwoElementRealNameActivity reads. */
    @NonNull
    public final DuInputView duvIdCardNo;
    @NonNull
    public final DuInputView duvName;
    @NonNull
    public final LayoutMallAccountTopHitBinding topHit;
    @NonNull
    public final TextView tvNext;

    /**
     * The firstInputView, secondInputView and firstTextView parameters receive the views found
     * under duvIdCardNo, duvName and tvNext. The names differ, but the objects are the same.
     */
    public ActivityTwoElementRealNameBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull FsAgreementView agreementView,
                                             @NonNull DuInputView firstInputView,
                                             @NonNull DuInputView secondInputView,
                                             @NonNull View dividerView,
                                             @NonNull LayoutMallAccountTopHitBinding topHitLayout,
                                             @NonNull TextView firstTextView,
                                             @NonNull TextView secondTextView,
                                             @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.agreementView = agreementView;
        this.firstInputView = firstInputView;
        this.secondInputView = secondInputView;
        this.dividerView = dividerView;
        this.topHitLayout = topHitLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        // The aliases are set from the parameters, so each pair, such as duvIdCardNo and
        // firstInputView, refers to one view.
        this.duvIdCardNo = firstInputView;
        this.duvName = secondInputView;
        this.topHit = topHitLayout;
        this.tvNext = firstTextView;
    }

    @NonNull
    public static ActivityTwoElementRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflated with attachToParent false so the inflater does not add the root itself. The
        // branch below adds it once when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_two_element_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up by their ids; a missing one throws NullPointerException naming it. */
    @NonNull
    public static ActivityTwoElementRealNameBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails, id still holds the id
        // being sought and the throw at the end can name it.
        int id = R.id.agreementView;
        FsAgreementView agreementView = ViewBindings.findChildViewById(rootView, id);
        if (agreementView != null) {
            id = R.id.duvIdCardNo;
            DuInputView duvIdCardNo = ViewBindings.findChildViewById(rootView, id);
            if (duvIdCardNo != null) {
                id = R.id.duvName;
                DuInputView duvName = ViewBindings.findChildViewById(rootView, id);
                if (duvName != null) {
                    id = R.id.dividerView;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.topHit;
                        // Fetched as a plain View and later passed to
                        // LayoutMallAccountTopHitBinding.bind, whose result fills both
                        // topHitLayout and topHit.
                        View topHit = ViewBindings.findChildViewById(rootView, id);
                        if (topHit != null) {
                            id = R.id.tvNext;
                            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                            if (tvNext != null) {
                                id = R.id.secondTextView;
                                TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
                                if (secondTextView != null) {
                                    id = R.id.thirdTextView;
                                    TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdTextView != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        // rootView is cast to ConstraintLayout here, so a root of
                                        // another type throws ClassCastException instead of the
                                        // NullPointerException below.
                                        return new ActivityTwoElementRealNameBinding((ConstraintLayout) rootView, agreementView,
                                                duvIdCardNo, duvName, dividerView, LayoutMallAccountTopHitBinding.bind(topHit),
                                                tvNext, secondTextView, thirdTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if agreementView and duvIdCardNo are found but duvName is not, id was last set
        // to R.id.duvName. getResourceName then returns that id's full resource name, and the
        // message is "Missing required view with ID: " followed by it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
