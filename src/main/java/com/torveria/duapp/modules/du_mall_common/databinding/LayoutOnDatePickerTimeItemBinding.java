/*
 * Binds a time-picker item. inflate builds the layout from its resource, bind finds a checkbox, an
 * inner container and a time text under a FrameLayout root, and the constructor stores them plus
 * two alias fields. Lookups run in the order checkBox, container, timeText, and the first absent
 * id ends bind with a NullPointerException naming it.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

public final class LayoutOnDatePickerTimeItemBinding implements ViewBinding {
    @NonNull
    public final MallTextViewCheckBox checkBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView timeText;

    /** The same view under the name the dialog reads. */
    @NonNull
    public final MallTextViewCheckBox itemCheckBox;

    /** The same view under the name the dialog reads. */
    @NonNull
    public final TextView itemTime;

    /**
     * itemCheckBox and itemTime are assigned last and copy checkBox and timeText, so each pair
     * holds one object. The constructor checks nothing itself.
     */
    public LayoutOnDatePickerTimeItemBinding(@NonNull FrameLayout rootLayout, @NonNull MallTextViewCheckBox checkBox, @NonNull FrameLayout container, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.container = container;
        this.timeText = timeText;
        this.itemCheckBox = this.checkBox;
        this.itemTime = this.timeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutOnDatePickerTimeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout params from the resource are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnDatePickerTimeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; when asked, attaching is done by addView. bind runs
        // afterwards, so a failed lookup leaves the root already inside parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_on_date_picker_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnDatePickerTimeItemBinding bind(@NonNull View rootView) {
        View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.checkBox));
        }
        View containerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (containerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.container));
        }
        View timeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.timeText);
        if (timeTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.timeText));
        }
        // The layout must declare checkBox as a MallTextViewCheckBox and container as a
        // FrameLayout, or this cast throws ClassCastException.
        return new LayoutOnDatePickerTimeItemBinding((FrameLayout) rootView, (MallTextViewCheckBox) checkBoxView, (FrameLayout) containerView, (TextView) timeTextView);
    }
}
