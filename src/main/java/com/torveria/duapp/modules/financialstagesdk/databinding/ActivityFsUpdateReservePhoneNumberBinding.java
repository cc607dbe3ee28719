/*
 * Binds the views of the reserve-phone-number update screen: four FsDuInputView fields, a toolbar
 * and a submit text under a LinearLayout root. inflate creates the layout and optionally attaches
 * it, then calls bind. bind looks up the six ids in one loop, throws at the first one missing, and
 * casts the views array into the constructor by position. A binding that is returned has every
 * field set.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

public final class ActivityFsUpdateReservePhoneNumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FsDuInputView oldPhoneInput;

    @NonNull
    public final FsDuInputView newPhoneInput;

    @NonNull
    public final FsDuInputView codeInput;

    @NonNull
    public final FsDuInputView confirmInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView submitText;

    public ActivityFsUpdateReservePhoneNumberBinding(@NonNull LinearLayout rootLayout,
            @NonNull FsDuInputView oldPhoneInput, @NonNull FsDuInputView newPhoneInput,
            @NonNull FsDuInputView codeInput, @NonNull FsDuInputView confirmInput,
            @NonNull Toolbar toolbar, @NonNull TextView submitText) {
        this.rootLayout = rootLayout;
        this.oldPhoneInput = oldPhoneInput;
        this.newPhoneInput = newPhoneInput;
        this.codeInput = codeInput;
        this.confirmInput = confirmInput;
        this.toolbar = toolbar;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFsUpdateReservePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
        // params. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_fs_update_reserve_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFsUpdateReservePhoneNumberBinding bind(@NonNull View rootView) {
        // The ids array order defines the views slots. The first four are all cast to
        // FsDuInputView in the return, so swapping, for example, newPhoneInput and codeInput here
        // would bind them to each other's fields without any exception.
        int[] ids = {R.id.oldPhoneInput, R.id.newPhoneInput, R.id.codeInput, R.id.confirmInput,
                R.id.toolbar, R.id.submitText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches descendants only. The loop stops at the first null, so the message names
            // that id and no later ids are tried.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[4] must be a Toolbar and views[5] a TextView, or the cast throws
        // ClassCastException. The root must be a LinearLayout.
        return new ActivityFsUpdateReservePhoneNumberBinding((LinearLayout) rootView,
                (FsDuInputView) views[0], (FsDuInputView) views[1], (FsDuInputView) views[2],
                (FsDuInputView) views[3], (Toolbar) views[4], (TextView) views[5]);
    }
}
