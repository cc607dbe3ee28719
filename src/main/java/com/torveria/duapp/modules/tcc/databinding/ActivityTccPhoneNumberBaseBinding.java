/*
 * Holds typed references to nine views of one screen whose root is a ConstraintLayout, among them
 * the FontEditText etPhoneNumber and the Button btnSure. bind is the only factory. It searches a
 * view tree that is already built for each required id in a fixed order. It either returns a
 * binding whose fields are all non-null or throws naming the first id it could not find. Inflating
 * the layout is left to the caller.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.FontEditText;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ActivityTccPhoneNumberBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final IconFontTextView delPhoneNumber;
    @NonNull
    public final FontEditText etPhoneNumber;
    @NonNull
    public final View top;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final FontText tvMobilePre;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each argument in the field of the same name and does no lookup or checking of its
     * own, so a caller other than bind must pass the right views.
     */
    public ActivityTccPhoneNumberBaseBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button btnSure,
            @NonNull IconFontTextView delPhoneNumber,
            @NonNull FontEditText etPhoneNumber,
            @NonNull View top,
            @NonNull TextView tvError,
            @NonNull FontText tvMobilePre,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.btnSure = btnSure;
        this.delPhoneNumber = delPhoneNumber;
        this.etPhoneNumber = etPhoneNumber;
        this.top = top;
        this.tvError = tvError;
        this.tvMobilePre = tvMobilePre;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTccPhoneNumberBaseBinding bind(@NonNull View rootView) {
        // id is reassigned just before every lookup. When a lookup returns null and control falls
        // out of the nested ifs, id still holds the missing view's id. For example, if tvError is
        // absent, id is R.id.tvError when the throw is reached.
        int id = R.id.btnSure;
        Button btnSure = ViewBindings.findChildViewById(rootView, id);
        if (btnSure != null) {
            id = R.id.delPhoneNumber;
            IconFontTextView delPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (delPhoneNumber != null) {
                id = R.id.etPhoneNumber;
                FontEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
                if (etPhoneNumber != null) {
                    id = R.id.rlPhoneNumber;
                    // rlPhoneNumber takes part in the presence check like the other views, so a
                    // tree without it makes bind throw.
                    RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
                    if (rlPhoneNumber != null) {
                        id = R.id.top;
                        View top = ViewBindings.findChildViewById(rootView, id);
                        if (top != null) {
                            id = R.id.tvError;
                            TextView tvError = ViewBindings.findChildViewById(rootView, id);
                            if (tvError != null) {
                                id = R.id.tvMobilePre;
                                FontText tvMobilePre = ViewBindings.findChildViewById(rootView, id);
                                if (tvMobilePre != null) {
                                    id = R.id.tvSubTitle;
                                    TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSubTitle != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // cast throws ClassCastException if rootView is not a
                                            // ConstraintLayout.
                                            return new ActivityTccPhoneNumberBaseBinding((ConstraintLayout) rootView, btnSure,
                                                    delPhoneNumber, etPhoneNumber, top, tvError, tvMobilePre, tvSubTitle, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left over from the failed lookup into its full resource
        // name, so the message names the view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
