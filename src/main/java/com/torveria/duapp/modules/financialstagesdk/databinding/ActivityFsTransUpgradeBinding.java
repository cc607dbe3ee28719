/*
 * Binds the views of the upgrade form: text inputs, photo slots, sections, contact pickers,
 * agreement row and status texts. inflate creates the layout and delegates to bind. bind looks up
 * every required child by id, throws through missing at the first absent one, builds the included
 * bottom-tip layout into its own binding, and passes everything to the constructor. Fields,
 * constructor parameters and bind's locals all follow one fixed order. Many neighbours share a
 * type, so that order is what keeps each view in its own field. getRoot returns the FrameLayout
 * root.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

// Same-package imports: the build generates these nested bindings from the layouts it sees imported.
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsBottomSafeTipBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

public final class ActivityFsTransUpgradeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * A nested binding built in bind from the included view's root, so the views inside the tip
     * are reached through this object.
     */
    @NonNull
    public final LayoutFsBottomSafeTipBinding bottomSafeTip;

    /**
     * agreementCheckBox and check are two separate CheckBox fields, looked up under the ids
     * agreementCheckBox and check.
     */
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

    /**
     * photoFront, photoBack, photoHand and photoLicense are all DuImageLoaderView, as are
     * imgBgTrans, imgUpgradeRights, ivDirectContact and ivIndirectContact below. Each is found by
     * its own id.
     */
    @NonNull
    public final DuImageLoaderView photoFront;

    @NonNull
    public final DuImageLoaderView photoBack;

    @NonNull
    public final DuImageLoaderView photoHand;

    @NonNull
    public final DuImageLoaderView photoLicense;

    /**
     * Three LinearLayout containers looked up by id. llPersonalInfo, llContactsInfo and
     * llAgreement further down are separate LinearLayout fields with ids of their own.
     */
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

    @NonNull
    public final CheckBox check;

    /**
     * Despite the prefix, every div field is an FsDuInputView, the same type as the input fields,
     * bound from ids of the same names.
     */
    @NonNull
    public final FsDuInputView divEducation;

    @NonNull
    public final FsDuInputView divOccupation;

    @NonNull
    public final FsDuInputView divMonthlyIncome;

    @NonNull
    public final FsDuInputView divDirectContact;

    @NonNull
    public final FsDuInputView divInDirectContact;

    @NonNull
    public final FsDuInputView divDirectRelationshipName;

    @NonNull
    public final FsDuInputView divDirectRelationshipMobile;

    @NonNull
    public final FsDuInputView divIndirectRelationshipName;

    @NonNull
    public final FsDuInputView divIndirectRelationshipMobile;

    @NonNull
    public final DuImageLoaderView imgBgTrans;

    @NonNull
    public final DuImageLoaderView imgUpgradeRights;

    @NonNull
    public final DuImageLoaderView ivDirectContact;

    @NonNull
    public final DuImageLoaderView ivIndirectContact;

    @NonNull
    public final LinearLayout llPersonalInfo;

    @NonNull
    public final LinearLayout llContactsInfo;

    @NonNull
    public final LinearLayout llAgreement;

    /**
     * A plain View, so any view class under the proxyStatusBar id will bind.
     */
    @NonNull
    public final View proxyStatusBar;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final TextView tvAgreementPre;

    @NonNull
    public final TextView tvAgreementName;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Twenty-nine arguments, then the views the upgrade page reads (check through tvUpgrade), many of one type: inputName through inputRelation, photoFront through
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
            @NonNull TextView hintText, @NonNull TextView errorText, @NonNull TextView footerText,
            @NonNull CheckBox check,
            @NonNull FsDuInputView divEducation,
            @NonNull FsDuInputView divOccupation,
            @NonNull FsDuInputView divMonthlyIncome,
            @NonNull FsDuInputView divDirectContact,
            @NonNull FsDuInputView divInDirectContact,
            @NonNull FsDuInputView divDirectRelationshipName,
            @NonNull FsDuInputView divDirectRelationshipMobile,
            @NonNull FsDuInputView divIndirectRelationshipName,
            @NonNull FsDuInputView divIndirectRelationshipMobile,
            @NonNull DuImageLoaderView imgBgTrans,
            @NonNull DuImageLoaderView imgUpgradeRights,
            @NonNull DuImageLoaderView ivDirectContact,
            @NonNull DuImageLoaderView ivIndirectContact,
            @NonNull LinearLayout llPersonalInfo,
            @NonNull LinearLayout llContactsInfo,
            @NonNull LinearLayout llAgreement,
            @NonNull View proxyStatusBar,
            @NonNull TextView tvInfoTitle,
            @NonNull TextView tvAgreementPre,
            @NonNull TextView tvAgreementName,
            @NonNull TextView tvUpgrade) {
        // Assignments copy each argument to the field of the same name without null checks, so the
        // non-null guarantee rests on bind.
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
        this.check = check;
        this.divEducation = divEducation;
        this.divOccupation = divOccupation;
        this.divMonthlyIncome = divMonthlyIncome;
        this.divDirectContact = divDirectContact;
        this.divInDirectContact = divInDirectContact;
        this.divDirectRelationshipName = divDirectRelationshipName;
        this.divDirectRelationshipMobile = divDirectRelationshipMobile;
        this.divIndirectRelationshipName = divIndirectRelationshipName;
        this.divIndirectRelationshipMobile = divIndirectRelationshipMobile;
        this.imgBgTrans = imgBgTrans;
        this.imgUpgradeRights = imgUpgradeRights;
        this.ivDirectContact = ivDirectContact;
        this.ivIndirectContact = ivIndirectContact;
        this.llPersonalInfo = llPersonalInfo;
        this.llContactsInfo = llContactsInfo;
        this.llAgreement = llAgreement;
        this.proxyStatusBar = proxyStatusBar;
        this.tvInfoTitle = tvInfoTitle;
        this.tvAgreementPre = tvAgreementPre;
        this.tvAgreementName = tvAgreementName;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout that bind cast from the inflated root.
        return rootLayout;
    }

    @NonNull
    public static ActivityFsTransUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params. The view is
        // added by hand when attachToParent is set, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_fs_trans_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and error handling happen in bind, so inflate and a direct bind call on an
        // existing view give the same result.
        return bind(root);
    }

    @NonNull
    public static ActivityFsTransUpgradeBinding bind(@NonNull View rootView) {
        // The included layout is found by the include's id, and its root view is then handed to
        // LayoutFsBottomSafeTipBinding.bind. That nested bind does its own lookups and can throw
        // for views missing inside the tip.
        View bottomSafeTipView = ViewBindings.findChildViewById(rootView, R.id.bottomSafeTip);
        if (bottomSafeTipView == null) throw missing(rootView, R.id.bottomSafeTip);
        LayoutFsBottomSafeTipBinding bottomSafeTip = LayoutFsBottomSafeTipBinding.bind(bottomSafeTipView);
        // Each lookup infers its type from the local it is assigned to, so a view of another class
        // under that id fails here with ClassCastException. A null result throws via missing,
        // naming that id. The first absent view stops the method, so later views are not looked
        // up.
        CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, R.id.agreementCheckBox);
        if (agreementCheckBox == null) throw missing(rootView, R.id.agreementCheckBox);
        // inputName through inputRelation are ten lookups of one type. A wrong id here binds a
        // valid but wrong input field without any error.
        FsDuInputView inputName = ViewBindings.findChildViewById(rootView, R.id.inputName);
        if (inputName == null) throw missing(rootView, R.id.inputName);
        FsDuInputView inputIdNumber = ViewBindings.findChildViewById(rootView, R.id.inputIdNumber);
        if (inputIdNumber == null) throw missing(rootView, R.id.inputIdNumber);
        FsDuInputView inputPhone = ViewBindings.findChildViewById(rootView, R.id.inputPhone);
        if (inputPhone == null) throw missing(rootView, R.id.inputPhone);
        FsDuInputView inputBankCard = ViewBindings.findChildViewById(rootView, R.id.inputBankCard);
        if (inputBankCard == null) throw missing(rootView, R.id.inputBankCard);
        FsDuInputView inputAddress = ViewBindings.findChildViewById(rootView, R.id.inputAddress);
        if (inputAddress == null) throw missing(rootView, R.id.inputAddress);
        FsDuInputView inputEmail = ViewBindings.findChildViewById(rootView, R.id.inputEmail);
        if (inputEmail == null) throw missing(rootView, R.id.inputEmail);
        FsDuInputView inputCompany = ViewBindings.findChildViewById(rootView, R.id.inputCompany);
        if (inputCompany == null) throw missing(rootView, R.id.inputCompany);
        FsDuInputView inputContact = ViewBindings.findChildViewById(rootView, R.id.inputContact);
        if (inputContact == null) throw missing(rootView, R.id.inputContact);
        FsDuInputView inputRelation = ViewBindings.findChildViewById(rootView, R.id.inputRelation);
        if (inputRelation == null) throw missing(rootView, R.id.inputRelation);
        // The four photo slots, then the three sections, follow the same lookup-then-throw pattern
        // in field order.
        DuImageLoaderView photoFront = ViewBindings.findChildViewById(rootView, R.id.photoFront);
        if (photoFront == null) throw missing(rootView, R.id.photoFront);
        DuImageLoaderView photoBack = ViewBindings.findChildViewById(rootView, R.id.photoBack);
        if (photoBack == null) throw missing(rootView, R.id.photoBack);
        DuImageLoaderView photoHand = ViewBindings.findChildViewById(rootView, R.id.photoHand);
        if (photoHand == null) throw missing(rootView, R.id.photoHand);
        DuImageLoaderView photoLicense = ViewBindings.findChildViewById(rootView, R.id.photoLicense);
        if (photoLicense == null) throw missing(rootView, R.id.photoLicense);
        LinearLayout sectionBasic = ViewBindings.findChildViewById(rootView, R.id.sectionBasic);
        if (sectionBasic == null) throw missing(rootView, R.id.sectionBasic);
        LinearLayout sectionContact = ViewBindings.findChildViewById(rootView, R.id.sectionContact);
        if (sectionContact == null) throw missing(rootView, R.id.sectionContact);
        LinearLayout sectionExtra = ViewBindings.findChildViewById(rootView, R.id.sectionExtra);
        if (sectionExtra == null) throw missing(rootView, R.id.sectionExtra);
        // findChildViewById searches only descendants, so the placeholder and every other view
        // here must sit below the root rather than be the root.
        BasePlaceholderLayout placeholderLayout = ViewBindings.findChildViewById(rootView, R.id.placeholderLayout);
        if (placeholderLayout == null) throw missing(rootView, R.id.placeholderLayout);
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) throw missing(rootView, R.id.divider);
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw missing(rootView, R.id.toolbar);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw missing(rootView, R.id.titleText);
        TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tipText);
        if (tipText == null) throw missing(rootView, R.id.tipText);
        TextView submitText = ViewBindings.findChildViewById(rootView, R.id.submitText);
        if (submitText == null) throw missing(rootView, R.id.submitText);
        TextView noteText = ViewBindings.findChildViewById(rootView, R.id.noteText);
        if (noteText == null) throw missing(rootView, R.id.noteText);
        TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
        if (hintText == null) throw missing(rootView, R.id.hintText);
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
        if (errorText == null) throw missing(rootView, R.id.errorText);
        TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
        if (footerText == null) throw missing(rootView, R.id.footerText);
        // From check onward, the lookups fill the fields declared after footerText, still in
        // declaration order.
        CheckBox check = ViewBindings.findChildViewById(rootView, R.id.check);
        if (check == null) throw missing(rootView, R.id.check);
        // The nine div inputs are one type in one run, so their ids must stay paired with their
        // locals.
        FsDuInputView divEducation = ViewBindings.findChildViewById(rootView, R.id.divEducation);
        if (divEducation == null) throw missing(rootView, R.id.divEducation);
        FsDuInputView divOccupation = ViewBindings.findChildViewById(rootView, R.id.divOccupation);
        if (divOccupation == null) throw missing(rootView, R.id.divOccupation);
        FsDuInputView divMonthlyIncome = ViewBindings.findChildViewById(rootView, R.id.divMonthlyIncome);
        if (divMonthlyIncome == null) throw missing(rootView, R.id.divMonthlyIncome);
        FsDuInputView divDirectContact = ViewBindings.findChildViewById(rootView, R.id.divDirectContact);
        if (divDirectContact == null) throw missing(rootView, R.id.divDirectContact);
        FsDuInputView divInDirectContact = ViewBindings.findChildViewById(rootView, R.id.divInDirectContact);
        if (divInDirectContact == null) throw missing(rootView, R.id.divInDirectContact);
        FsDuInputView divDirectRelationshipName = ViewBindings.findChildViewById(rootView, R.id.divDirectRelationshipName);
        if (divDirectRelationshipName == null) throw missing(rootView, R.id.divDirectRelationshipName);
        FsDuInputView divDirectRelationshipMobile = ViewBindings.findChildViewById(rootView, R.id.divDirectRelationshipMobile);
        if (divDirectRelationshipMobile == null) throw missing(rootView, R.id.divDirectRelationshipMobile);
        FsDuInputView divIndirectRelationshipName = ViewBindings.findChildViewById(rootView, R.id.divIndirectRelationshipName);
        if (divIndirectRelationshipName == null) throw missing(rootView, R.id.divIndirectRelationshipName);
        FsDuInputView divIndirectRelationshipMobile = ViewBindings.findChildViewById(rootView, R.id.divIndirectRelationshipMobile);
        if (divIndirectRelationshipMobile == null) throw missing(rootView, R.id.divIndirectRelationshipMobile);
        // Four image views, then three LinearLayouts, the status-bar view and four texts finish
        // the required set.
        DuImageLoaderView imgBgTrans = ViewBindings.findChildViewById(rootView, R.id.imgBgTrans);
        if (imgBgTrans == null) throw missing(rootView, R.id.imgBgTrans);
        DuImageLoaderView imgUpgradeRights = ViewBindings.findChildViewById(rootView, R.id.imgUpgradeRights);
        if (imgUpgradeRights == null) throw missing(rootView, R.id.imgUpgradeRights);
        DuImageLoaderView ivDirectContact = ViewBindings.findChildViewById(rootView, R.id.ivDirectContact);
        if (ivDirectContact == null) throw missing(rootView, R.id.ivDirectContact);
        DuImageLoaderView ivIndirectContact = ViewBindings.findChildViewById(rootView, R.id.ivIndirectContact);
        if (ivIndirectContact == null) throw missing(rootView, R.id.ivIndirectContact);
        LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, R.id.llPersonalInfo);
        if (llPersonalInfo == null) throw missing(rootView, R.id.llPersonalInfo);
        LinearLayout llContactsInfo = ViewBindings.findChildViewById(rootView, R.id.llContactsInfo);
        if (llContactsInfo == null) throw missing(rootView, R.id.llContactsInfo);
        LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, R.id.llAgreement);
        if (llAgreement == null) throw missing(rootView, R.id.llAgreement);
        View proxyStatusBar = ViewBindings.findChildViewById(rootView, R.id.proxyStatusBar);
        if (proxyStatusBar == null) throw missing(rootView, R.id.proxyStatusBar);
        TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, R.id.tvInfoTitle);
        if (tvInfoTitle == null) throw missing(rootView, R.id.tvInfoTitle);
        TextView tvAgreementPre = ViewBindings.findChildViewById(rootView, R.id.tvAgreementPre);
        if (tvAgreementPre == null) throw missing(rootView, R.id.tvAgreementPre);
        TextView tvAgreementName = ViewBindings.findChildViewById(rootView, R.id.tvAgreementName);
        if (tvAgreementName == null) throw missing(rootView, R.id.tvAgreementName);
        TextView tvUpgrade = ViewBindings.findChildViewById(rootView, R.id.tvUpgrade);
        if (tvUpgrade == null) throw missing(rootView, R.id.tvUpgrade);
        // Arguments go in the constructor's exact parameter order. Neighbours of one type, such as
        // inputName and inputIdNumber or divDirectRelationshipName and
        // divDirectRelationshipMobile, would compile if swapped but land in each other's fields.
        // The root cast requires the layout's top element to be a FrameLayout.
        return new ActivityFsTransUpgradeBinding((FrameLayout) rootView, bottomSafeTip, agreementCheckBox, inputName, inputIdNumber, inputPhone, inputBankCard, inputAddress, inputEmail, inputCompany, inputContact, inputRelation, photoFront, photoBack, photoHand, photoLicense, sectionBasic, sectionContact, sectionExtra, placeholderLayout, divider, toolbar, titleText, tipText, submitText, noteText, hintText, errorText, footerText, check, divEducation, divOccupation, divMonthlyIncome, divDirectContact, divInDirectContact, divDirectRelationshipName, divDirectRelationshipMobile, divIndirectRelationshipName, divIndirectRelationshipMobile, imgBgTrans, imgUpgradeRights, ivDirectContact, ivIndirectContact, llPersonalInfo, llContactsInfo, llAgreement, proxyStatusBar, tvInfoTitle, tvAgreementPre, tvAgreementName, tvUpgrade);
    }

    /**
     * Builds the exception rather than throwing it, so each call site can write "throw
     * missing(...)" and the compiler sees that branch end. getResourceName turns the id into its
     * full "package:id/name" string for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
