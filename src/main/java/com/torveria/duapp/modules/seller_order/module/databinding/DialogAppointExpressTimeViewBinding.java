/*
 * Inflates or wraps the express-time dialog layout, whose root is a PlaceholderLayout, and exposes
 * its four lists, three text views, icon text, shape button, frame and inner placeholder. inflate
 * creates the tree, optionally adds it to the parent, and passes it to bind. bind looks up eleven
 * children by id in a fixed order and stops with a NullPointerException at the first one missing.
 * Only if all are present does bind cast the root and build the binding, so a returned binding
 * never holds a null field.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogAppointExpressTimeViewBinding implements ViewBinding {
    /**
     * This is the view bind received. placeholderLayout below has the same type but is a separate
     * child found by its own id.
     */
    @NonNull
    public final PlaceholderLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RecyclerView thirdRecyclerView;
    @NonNull
    public final RecyclerView fourthRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final ShapeTextView shapeTextView;
    @NonNull
    public final PlaceholderLayout placeholderLayout;

    /**
     * Four parameters are RecyclerViews and three are TextViews, so the compiler cannot catch a
     * swap among them. The order here must match the argument order in bind, for example
     * firstRecyclerView before secondRecyclerView.
     */
    public DialogAppointExpressTimeViewBinding(@NonNull PlaceholderLayout rootLayout,
            @NonNull FrameLayout frameLayout, @NonNull PlaceholderLayout placeholderLayout,
            @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull RecyclerView thirdRecyclerView, @NonNull RecyclerView fourthRecyclerView,
            @NonNull ShapeTextView shapeTextView, @NonNull DuIconsTextView iconsTextView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.iconsTextView = iconsTextView;
        this.frameLayout = frameLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.shapeTextView = shapeTextView;
        this.placeholderLayout = placeholderLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAppointExpressTimeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters because attachToRoot is false. Adding to
        // the parent is done explicitly afterwards and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_appoint_express_time_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppointExpressTimeViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppointExpressTimeViewBinding bind(@NonNull View rootView) {
        // Each assignment casts the found view to the declared type, so a child of the wrong class
        // raises ClassCastException at its own line before later ids are checked.
        FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayout == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        PlaceholderLayout placeholderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        RecyclerView firstRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRecyclerView);
        if (firstRecyclerView == null) throw new NullPointerException("Missing required view with ID: firstRecyclerView");
        RecyclerView secondRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondRecyclerView);
        if (secondRecyclerView == null) throw new NullPointerException("Missing required view with ID: secondRecyclerView");
        RecyclerView thirdRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdRecyclerView);
        if (thirdRecyclerView == null) throw new NullPointerException("Missing required view with ID: thirdRecyclerView");
        RecyclerView fourthRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fourthRecyclerView);
        if (fourthRecyclerView == null) throw new NullPointerException("Missing required view with ID: fourthRecyclerView");
        ShapeTextView shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        DuIconsTextView iconsTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsTextView);
        if (iconsTextView == null) throw new NullPointerException("Missing required view with ID: iconsTextView");
        TextView firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        TextView thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // The root itself must be a PlaceholderLayout, otherwise this cast throws after every
        // child lookup has already succeeded.
        return new DialogAppointExpressTimeViewBinding((PlaceholderLayout) rootView, frameLayout, placeholderLayout, firstRecyclerView, secondRecyclerView, thirdRecyclerView, fourthRecyclerView, shapeTextView, iconsTextView, firstTextView, secondTextView, thirdTextView);
    }
}
