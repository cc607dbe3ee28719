/*
 * Holds typed references to the views of the activity_add_bank_card layout, whose root is a
 * ConstraintLayout. Instances come from the static inflate methods. The two-argument form inflates
 * the layout and then looks up each required child in a fixed order, wrapping the
 * layoutPayNewTopHit child in its own LayoutPayNewTopHitBinding before continuing. The
 * three-argument form delegates to it and afterwards adds the root to the parent if asked. All
 * fields are final and set once by the constructor, so a binding keeps the views found at
 * inflation time.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;
import com.torveria.duapp.modules.pay.R;

public final class ActivityAddBankCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Looked up first, under id agreementView, so when it is absent the exception names
     * agreementView before any other id is tried.
     */
    @NonNull
    public final FsAgreementView agreementView;
    /**
     * The field names do not match the layout ids. supportBankView comes from divSupportBank,
     * cardNoInput from duvCardNo, idCardInput from duvIdCard, phoneNoInput from duvPhoneNo and
     * userInput from duvUser. Search the layout by those ids when tracing a field.
     */
    @NonNull
    public final DuInputView supportBankView;
    @NonNull
    public final DuInputView cardNoInput;
    @NonNull
    public final DuInputView idCardInput;
    @NonNull
    public final DuInputView phoneNoInput;
    @NonNull
    public final DuInputView userInput;
    /**
     * The view with id include, kept as a plain View, so whatever widget class sits under that id
     * passes the lookup.
     */
    @NonNull
    public final View includeView;
    /**
     * Built by LayoutPayNewTopHitBinding.bind on the child with id layoutPayNewTopHit. The nested
     * binding is created before tvNext and tvSubTitle are checked.
     */
    @NonNull
    public final LayoutPayNewTopHitBinding topHitBinding;
    /**
     * nextText comes from id tvNext and subTitleText from id tvSubTitle.
     */
    @NonNull
    public final TextView nextText;
    @NonNull
    public final TextView subTitleText;

    /**
     * Stores the arguments without checking them. Going through inflate is what ensures each one
     * was found in the inflated tree.
     */
    public ActivityAddBankCardBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull FsAgreementView agreementView,
                                      @NonNull DuInputView supportBankView,
                                      @NonNull DuInputView cardNoInput,
                                      @NonNull DuInputView idCardInput,
                                      @NonNull DuInputView phoneNoInput,
                                      @NonNull DuInputView userInput,
                                      @NonNull View includeView,
                                      @NonNull LayoutPayNewTopHitBinding topHitBinding,
                                      @NonNull TextView nextText,
                                      @NonNull TextView subTitleText
    ) {
        this.rootLayout = rootLayout;
        this.agreementView = agreementView;
        this.supportBankView = supportBankView;
        this.cardNoInput = cardNoInput;
        this.idCardInput = idCardInput;
        this.phoneNoInput = phoneNoInput;
        this.userInput = userInput;
        this.includeView = includeView;
        this.topHitBinding = topHitBinding;
        this.nextText = nextText;
        this.subTitleText = subTitleText;
    }

    /**
     * Returns the ConstraintLayout root, which is the view to place into a parent or content
     * container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates and binds through the two-argument form, then adds the root to parent when
     * attachToParent is true. In that case parent must be non-null, because addView is called on
     * it directly. Attaching happens after all lookups, so a missing view throws before anything
     * is added to parent.
     */
    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        ActivityAddBankCardBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while leaving the root detached. Whether to attach is then left to the
        // three-argument overload.
        View rootView = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
        // id is reassigned before each lookup. When the chain stops, id holds the first id that
        // was not found, and the exception reports it. For example, if duvIdCard is absent, the
        // walk stops right after duvCardNo succeeds, id equals R.id.duvIdCard, and the message
        // names that resource.
        int id = R.id.agreementView;
        FsAgreementView fsAgreementView =
                (FsAgreementView) ViewBindings.findChildViewById(rootView, id);
        if (fsAgreementView != null) {
            id = R.id.divSupportBank;
            DuInputView duInputView = (DuInputView) ViewBindings.findChildViewById(rootView, id);
            if (duInputView != null) {
                id = R.id.duvCardNo;
                DuInputView duInputView2 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                if (duInputView2 != null) {
                    id = R.id.duvIdCard;
                    DuInputView duInputView3 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                    if (duInputView3 != null) {
                        id = R.id.duvPhoneNo;
                        DuInputView duInputView4 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                        if (duInputView4 != null) {
                            id = R.id.duvUser;
                            DuInputView duInputView5 = (DuInputView) ViewBindings.findChildViewById(rootView, id);
                            if (duInputView5 != null) {
                                id = R.id.include;
                                View includeView = ViewBindings.findChildViewById(rootView, id);
                                if (includeView != null) {
                                    id = R.id.layoutPayNewTopHit;
                                    View topHitView = ViewBindings.findChildViewById(rootView, id);
                                    if (topHitView != null) {
                                        // The nested binding is created here, so its construction
                                        // runs even if tvNext or tvSubTitle turns out to be
                                        // missing and the method throws.
                                        LayoutPayNewTopHitBinding layoutPayNewTopHitBinding =
                                                LayoutPayNewTopHitBinding.bind(topHitView);
                                        id = R.id.tvNext;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = R.id.tvSubTitle;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                // The cast requires the layout's root element to be
                                                // a ConstraintLayout; any other root class raises
                                                // ClassCastException at this point.
                                                return new ActivityAddBankCardBinding(
                                                        (ConstraintLayout) rootView,
                                                        fsAgreementView,
                                                        duInputView,
                                                        duInputView2,
                                                        duInputView3,
                                                        duInputView4,
                                                        duInputView5,
                                                        includeView,
                                                        layoutPayNewTopHitBinding,
                                                        textView,
                                                        textView2
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the id left by the last
        // attempted lookup into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
