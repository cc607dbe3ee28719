/*
 * Holds typed references to the identity-authentication form: three FsDuInputView fields for name,
 * ID number and phone, an agreement view, a Group, and the title and tip texts. Only a constructor
 * and getRoot exist, so the caller looks up each view and passes it in. The fields are final and
 * set once, in constructor order.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

public final class ActivityFsTransIdentityAuthBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FsAgreementView agreementView;

    @NonNull
    public final FsDuInputView nameInput;

    @NonNull
    public final FsDuInputView idNumberInput;

    @NonNull
    public final FsDuInputView phoneInput;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A ConstraintLayout Group that toggles the visibility of the views it references as one unit.
     */
    @NonNull
    public final Group inputGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final View bottomDivider;

    /**
     * nameInput, idNumberInput and phoneInput share one type, so the compiler cannot catch two of
     * them being passed in swapped order.
     */
    public ActivityFsTransIdentityAuthBinding(@NonNull LinearLayout rootLayout,
            @NonNull FsAgreementView agreementView, @NonNull FsDuInputView nameInput,
            @NonNull FsDuInputView idNumberInput, @NonNull FsDuInputView phoneInput,
            @NonNull FrameLayout frameContainer, @NonNull Group inputGroup, @NonNull View divider,
            @NonNull TextView titleText, @NonNull TextView tipText, @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.agreementView = agreementView;
        this.nameInput = nameInput;
        this.idNumberInput = idNumberInput;
        this.phoneInput = phoneInput;
        this.frameContainer = frameContainer;
        this.inputGroup = inputGroup;
        this.divider = divider;
        this.titleText = titleText;
        this.tipText = tipText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout given as rootLayout.
        return rootLayout;
    }
}
