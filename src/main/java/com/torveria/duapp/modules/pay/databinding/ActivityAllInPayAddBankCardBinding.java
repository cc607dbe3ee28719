/*
 * Holds typed references for the activity_all_in_pay_add_bank_card layout, whose root is a
 * LinearLayout. Data moves the same way as in the other bindings here: inflate, optionally attach,
 * then bind, which fetches eight children by id in sequence and passes them to the constructor.
 * Two kinds of input widget are bound: four DuInputView fields and two FsDuInputView fields. A
 * TextView and a plain View are also bound for submitting.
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

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

public final class ActivityAllInPayAddBankCardBinding implements ViewBinding {
    /**
     * tvSubmit is a plain View found under its own id, separate from submitText. Code that needs
     * text on it must cast.
     */
    @NonNull
    public final android.view.View tvSubmit;
    /**
     * duInputViewBankCard and duInputViewPhone are FsDuInputView instances with their own ids,
     * distinct from cardNoInput and phoneInput. The layout must carry both sets for bind to
     * succeed.
     */
    @NonNull
    public final FsDuInputView duInputViewBankCard;
    @NonNull
    public final FsDuInputView duInputViewPhone;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DuInputView nameInput;
    @NonNull
    public final DuInputView cardNoInput;
    @NonNull
    public final DuInputView phoneInput;
    @NonNull
    public final DuInputView idCardInput;
    @NonNull
    public final TextView submitText;

    /**
     * Parameters come in the order root, the four DuInputViews, submitText, tvSubmit, then the two
     * FsDuInputViews. This differs from the field declaration order.
     */
    public ActivityAllInPayAddBankCardBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull DuInputView nameInput,
                                              @NonNull DuInputView cardNoInput,
                                              @NonNull DuInputView phoneInput,
                                              @NonNull DuInputView idCardInput,
                                              @NonNull TextView submitText, @NonNull android.view.View tvSubmit, @NonNull FsDuInputView duInputViewBankCard, @NonNull FsDuInputView duInputViewPhone) {
        this.tvSubmit = tvSubmit;
        this.duInputViewBankCard = duInputViewBankCard;
        this.duInputViewPhone = duInputViewPhone;
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.cardNoInput = cardNoInput;
        this.phoneInput = phoneInput;
        this.idCardInput = idCardInput;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAllInPayAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllInPayAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_in_pay_add_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllInPayAddBankCardBinding bind(@NonNull View rootView) {
        DuInputView nameInput = ViewBindings.findChildViewById(rootView, R.id.nameInput);
        if (nameInput == null) throw new NullPointerException("Missing required view with ID: nameInput");
        DuInputView cardNoInput = ViewBindings.findChildViewById(rootView, R.id.cardNoInput);
        if (cardNoInput == null) throw new NullPointerException("Missing required view with ID: cardNoInput");
        DuInputView phoneInput = ViewBindings.findChildViewById(rootView, R.id.phoneInput);
        if (phoneInput == null) throw new NullPointerException("Missing required view with ID: phoneInput");
        DuInputView idCardInput = ViewBindings.findChildViewById(rootView, R.id.idCardInput);
        if (idCardInput == null) throw new NullPointerException("Missing required view with ID: idCardInput");
        TextView submitText = ViewBindings.findChildViewById(rootView, R.id.submitText);
        if (submitText == null) throw new NullPointerException("Missing required view with ID: submitText");
        android.view.View tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
        if (tvSubmit == null) throw new NullPointerException("Missing required view with ID: tvSubmit");
        FsDuInputView duInputViewBankCard = ViewBindings.findChildViewById(rootView, R.id.duInputViewBankCard);
        if (duInputViewBankCard == null) throw new NullPointerException("Missing required view with ID: duInputViewBankCard");
        FsDuInputView duInputViewPhone = ViewBindings.findChildViewById(rootView, R.id.duInputViewPhone);
        if (duInputViewPhone == null) throw new NullPointerException("Missing required view with ID: duInputViewPhone");
        // The cast requires the layout root to be a LinearLayout.
        return new ActivityAllInPayAddBankCardBinding((LinearLayout) rootView, nameInput, cardNoInput, phoneInput, idCardInput, submitText, tvSubmit, duInputViewBankCard, duInputViewPhone);
    }
}
