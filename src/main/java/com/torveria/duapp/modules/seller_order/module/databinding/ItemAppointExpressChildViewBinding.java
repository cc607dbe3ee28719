/*
 * Inflates or wraps the express child item layout, whose root is a ShapeConstraintLayout. It
 * exposes a MallCheckBoxView, four text views, a FontText and a plain View. inflate builds the
 * tree with an optional parent, attaches it if asked, and passes it to bind. bind looks up seven
 * ids in turn, throws a NullPointerException naming the first missing one, and then builds the
 * binding.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class ItemAppointExpressChildViewBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBoxView mallCheckBoxView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final View view;

    /**
     * fontText sits between thirdTextView and fourthTextView here. Four parameters are TextViews,
     * so any swap among them compiles and misassigns views, and the call in bind must keep this
     * exact order.
     */
    public ItemAppointExpressChildViewBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull MallCheckBoxView mallCheckBoxView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull FontText fontText, @NonNull TextView fourthTextView, @NonNull View view) {
        this.rootLayout = rootLayout;
        this.mallCheckBoxView = mallCheckBoxView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fontText = fontText;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAppointExpressChildViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters since attachToRoot is false. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_express_child_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppointExpressChildViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointExpressChildViewBinding bind(@NonNull View rootView) {
        // The cast to each declared type happens at the assignment, so a wrong class throws before
        // the later ids are checked.
        MallCheckBoxView mallCheckBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mallCheckBoxView);
        if (mallCheckBoxView == null) throw new NullPointerException("Missing required view with ID: mallCheckBoxView");
        TextView firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        TextView thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // fontText is checked before fourthTextView, so when both are missing the exception names
        // fontText.
        FontText fontText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontText == null) throw new NullPointerException("Missing required view with ID: fontText");
        TextView fourthTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fourthTextView);
        if (fourthTextView == null) throw new NullPointerException("Missing required view with ID: fourthTextView");
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (view == null) throw new NullPointerException("Missing required view with ID: view");
        // The root must be a ShapeConstraintLayout, otherwise this cast throws.
        return new ItemAppointExpressChildViewBinding((ShapeConstraintLayout) rootView, mallCheckBoxView, firstTextView, secondTextView, thirdTextView, fontText, fourthTextView, view);
    }
}
