package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;

public final class DialogAppointExpressProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final MallCheckBox mallCheckBox;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * Parameter order is not field order: the check box comes before the font text, and the shape
     * text view sits between the two plain text views. Both TextView parameters share a type, so a
     * positional mix-up compiles silently.
     */
    public DialogAppointExpressProductBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MallCheckBox mallCheckBox, @NonNull FontText fontText, @NonNull TextView firstTextView,
            @NonNull ShapeTextView shapeTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.fontText = fontText;
        this.mallCheckBox = mallCheckBox;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogAppointExpressProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogAppointExpressProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_appoint_express_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogAppointExpressProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View mallCheckBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mallCheckBox);
        if (mallCheckBoxView == null) throw new NullPointerException("Missing required view with ID: mallCheckBox");
        android.view.View fontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontTextView == null) throw new NullPointerException("Missing required view with ID: fontText");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View shapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        if (shapeTextViewView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        return new DialogAppointExpressProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.views.MallCheckBox) mallCheckBoxView, (com.torveria.duapp.common.widget.font.FontText) fontTextView, (android.widget.TextView) firstTextViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextViewView, (android.widget.TextView) secondTextViewView);
    }
}
