/*
 * Binds a header layout that has a ConstraintLayout root and four children found by the
 * cbAccelerationSelected, tvAccelerationDesc, tvAccelerationTag and tvAccelerationTitle ids. Its
 * single inflate method builds the tree and checks the children itself through nested lookups,
 * with no separate bind. checkBox and checkIcon name the same view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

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
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

public final class DialogUltimateItemHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallTextViewCheckBox checkBox;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final MallTextViewCheckBox checkIcon;

    /**
     * The two TextView arguments bind by position: the first is the tvAccelerationDesc view and
     * becomes descText, and the second is the tvAccelerationTitle view and becomes titleText.
     */
    public DialogUltimateItemHeaderBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull MallTextViewCheckBox mallTextViewCheckBox, @NonNull TextView textView,
            @NonNull ShapeTextView shapeTextView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.checkBox = mallTextViewCheckBox;
        this.descText = textView;
        this.tagText = shapeTextView;
        this.titleText = textView2;
        this.checkIcon = this.checkBox;
    }

    @NonNull
    public static DialogUltimateItemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // viewGroup is used only for layout params and the root is never attached to it. The
        // layout is named by a numeric literal rather than an R.layout field.
        View view = layoutInflater.inflate(2131493337, viewGroup, false);
        // missingId is set to each id just before its lookup, so when a lookup returns null it
        // already names that id. Example: if the check box is found but tvAccelerationDesc is not,
        // missingId holds tvAccelerationDesc when control falls through to the throw.
        int missingId = R.id.cbAccelerationSelected;
        MallTextViewCheckBox mallTextViewCheckBox = (MallTextViewCheckBox) ViewBindings.findChildViewById(view, R.id.cbAccelerationSelected);
        if (mallTextViewCheckBox != null) {
            missingId = R.id.tvAccelerationDesc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccelerationDesc);
            if (textView != null) {
                missingId = R.id.tvAccelerationTag;
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvAccelerationTag);
                if (shapeTextView != null) {
                    missingId = R.id.tvAccelerationTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccelerationTitle);
                    if (textView2 != null) {
                        // Reached only when all four lookups returned non-null; every other path
                        // ends in the exception below.
                        return new DialogUltimateItemHeaderBinding((ConstraintLayout) view, mallTextViewCheckBox, textView, shapeTextView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
