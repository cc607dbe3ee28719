/*
 * Holds typed references to the supply-info form: the agreement checkbox, the title, subtitle and
 * submit texts, and the containers. Four included sections (contacts, ID card, personal info and
 * the bottom safety tip) are held as their own bindings rather than as plain views, so their inner
 * views are reached through those objects. The class has only a constructor and getRoot, so the
 * caller must find every view, bind the included layouts and pass them all in.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Same-package imports: the build generates these nested bindings from the layouts it sees imported.
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsBottomSafeTipBinding;
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsSupplyInfoContactsInfoBinding;
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsSupplyInfoIdCardInfoBinding;
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsSupplyInfoPersonalInfoBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;

public final class ActivityFsSupplyInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A nested binding, not a View; the included layout's root is reached through
     * bottomSafeTip.getRoot().
     */
    @NonNull
    public final LayoutFsBottomSafeTipBinding bottomSafeTip;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final View divider;

    /**
     * contactsInfo, idCardInfo and personalInfo share the same pattern: each wraps one included
     * section, and the views inside each section belong to that binding.
     */
    @NonNull
    public final LayoutFsSupplyInfoContactsInfoBinding contactsInfo;

    @NonNull
    public final LayoutFsSupplyInfoIdCardInfoBinding idCardInfo;

    @NonNull
    public final LayoutFsSupplyInfoPersonalInfoBinding personalInfo;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final BasePlaceholderLayout placeholderLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView submitText;

    public ActivityFsSupplyInfoBinding(@NonNull LinearLayout rootLayout,
            @NonNull LayoutFsBottomSafeTipBinding bottomSafeTip,
            @NonNull CheckBox agreementCheckBox, @NonNull View divider,
            @NonNull LayoutFsSupplyInfoContactsInfoBinding contactsInfo,
            @NonNull LayoutFsSupplyInfoIdCardInfoBinding idCardInfo,
            @NonNull LayoutFsSupplyInfoPersonalInfoBinding personalInfo,
            @NonNull LinearLayout contentLayout, @NonNull FrameLayout frameContainer,
            @NonNull BasePlaceholderLayout placeholderLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.bottomSafeTip = bottomSafeTip;
        this.agreementCheckBox = agreementCheckBox;
        this.divider = divider;
        this.contactsInfo = contactsInfo;
        this.idCardInfo = idCardInfo;
        this.personalInfo = personalInfo;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout passed as rootLayout, which is the view an activity would set
        // as its content.
        return rootLayout;
    }
}
