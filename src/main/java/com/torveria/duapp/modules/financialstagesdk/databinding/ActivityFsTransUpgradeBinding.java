package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

/**
 * Upgrade screen binding with eight FsDuInputView fields, four DuImageLoaderView fields and seven
 * TextView fields. The root here is a FrameLayout, unlike the LinearLayout roots of the supply
 * info and identity auth screens.
 */
public final class ActivityFsTransUpgradeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LayoutFsBottomSafeTipBinding bottomSafeTip;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final FsDuInputView inputName;

    @NonNull
    public final FsDuInputView inputIdNumber;

    @NonNull
    public final FsDuInputView inputPhone;

    @NonNull
    public final FsDuInputView inputBankCard;

    @NonNull
    public final FsDuInputView inputAddress;

    @NonNull
    public final FsDuInputView inputEmail;

    @NonNull
    public final FsDuInputView inputCompany;

    @NonNull
    public final FsDuInputView inputContact;

    @NonNull
    public final FsDuInputView inputRelation;

    @NonNull
    public final DuImageLoaderView photoFront;

    @NonNull
    public final DuImageLoaderView photoBack;

    @NonNull
    public final DuImageLoaderView photoHand;

    @NonNull
    public final DuImageLoaderView photoLicense;

    @NonNull
    public final LinearLayout sectionBasic;

    @NonNull
    public final LinearLayout sectionContact;

    @NonNull
    public final LinearLayout sectionExtra;

    @NonNull
    public final BasePlaceholderLayout placeholderLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView footerText;

    /**
     * Twenty-nine arguments, many of one type: inputName through inputRelation, photoFront through
     * photoLicense, the three sections and the seven texts. The compiler cannot catch a swap
     * within one of these runs, so each argument must sit in the same position as its field.
     */
    public ActivityFsTransUpgradeBinding(@NonNull FrameLayout rootLayout,
            @NonNull LayoutFsBottomSafeTipBinding bottomSafeTip,
            @NonNull CheckBox agreementCheckBox, @NonNull FsDuInputView inputName,
            @NonNull FsDuInputView inputIdNumber, @NonNull FsDuInputView inputPhone,
            @NonNull FsDuInputView inputBankCard, @NonNull FsDuInputView inputAddress,
            @NonNull FsDuInputView inputEmail, @NonNull FsDuInputView inputCompany,
            @NonNull FsDuInputView inputContact, @NonNull FsDuInputView inputRelation,
            @NonNull DuImageLoaderView photoFront, @NonNull DuImageLoaderView photoBack,
            @NonNull DuImageLoaderView photoHand, @NonNull DuImageLoaderView photoLicense,
            @NonNull LinearLayout sectionBasic, @NonNull LinearLayout sectionContact,
            @NonNull LinearLayout sectionExtra, @NonNull BasePlaceholderLayout placeholderLayout,
            @NonNull View divider, @NonNull Toolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView tipText, @NonNull TextView submitText, @NonNull TextView noteText,
            @NonNull TextView hintText, @NonNull TextView errorText, @NonNull TextView footerText) {
        // Assignments follow the parameter list one for one, so a misplaced argument shows up as a
        // mismatch between the two lists.
        this.rootLayout = rootLayout;
        this.bottomSafeTip = bottomSafeTip;
        this.agreementCheckBox = agreementCheckBox;
        this.inputName = inputName;
        this.inputIdNumber = inputIdNumber;
        this.inputPhone = inputPhone;
        this.inputBankCard = inputBankCard;
        this.inputAddress = inputAddress;
        this.inputEmail = inputEmail;
        this.inputCompany = inputCompany;
        this.inputContact = inputContact;
        this.inputRelation = inputRelation;
        this.photoFront = photoFront;
        this.photoBack = photoBack;
        this.photoHand = photoHand;
        this.photoLicense = photoLicense;
        this.sectionBasic = sectionBasic;
        this.sectionContact = sectionContact;
        this.sectionExtra = sectionExtra;
        this.placeholderLayout = placeholderLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tipText = tipText;
        this.submitText = submitText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    /**
     * Returns the FrameLayout rootLayout. sectionBasic, sectionContact and sectionExtra are never
     * the root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
