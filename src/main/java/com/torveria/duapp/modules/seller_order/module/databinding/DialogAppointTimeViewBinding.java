/*
 * Inflates or wraps the appointment-time dialog, whose root is a ShapeLinearLayout. It exposes two
 * groups of views. Eight views go through the constructor and become final fields: the frame, the
 * icon text, two lists, two text views and two shape buttons. Five more are assigned after
 * construction: tvConfirm, tvNoExpressTips, imgAppointClose, rvData and rvDuration. inflate builds
 * the tree, optionally attaches it, and calls bind, which checks every id in order and throws a
 * NullPointerException naming the first missing one. Only bind fills the late fields, so code that
 * uses the constructor alone sees them as null.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogAppointTimeViewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final IconFontTextView iconFontTextView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ShapeTextView firstShapeTextView;
    @NonNull
    public final ShapeTextView secondShapeTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * These five fields are mutable and left null by the constructor. bind sets them one after
     * another, each followed by a null check on that id.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvConfirm;
    @androidx.annotation.NonNull
    public android.widget.TextView tvNoExpressTips;
    /**
     * Declared as a plain View, so any view class under this id is accepted, and callers needing a
     * specific type must cast it themselves.
     */
    @androidx.annotation.NonNull
    public android.view.View imgAppointClose;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvData;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView rvDuration;

    /**
     * Parameter order interleaves types, for example firstTextView sits between the two lists and
     * the shape buttons. Since two TextViews and two ShapeTextViews share types, a swap compiles
     * silently and must be matched against the call in bind.
     */
    public DialogAppointTimeViewBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFontTextView,
            @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull TextView firstTextView, @NonNull ShapeTextView firstShapeTextView,
            @NonNull ShapeTextView secondShapeTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.iconFontTextView = iconFontTextView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.firstShapeTextView = firstShapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogAppointTimeViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the inflated root has no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogAppointTimeViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters because attachToRoot is false. The
        // explicit add that follows needs a non-null parent whenever attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_appoint_time_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogAppointTimeViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each result is kept as a plain View and cast only in the constructor call, so a missing
        // id is caught here but a wrong class only on that later line.
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontTextView);
        if (iconFontTextViewView == null) throw new NullPointerException("Missing required view with ID: iconFontTextView");
        android.view.View firstRecyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRecyclerView);
        if (firstRecyclerViewView == null) throw new NullPointerException("Missing required view with ID: firstRecyclerView");
        android.view.View secondRecyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondRecyclerView);
        if (secondRecyclerViewView == null) throw new NullPointerException("Missing required view with ID: secondRecyclerView");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View firstShapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstShapeTextView);
        if (firstShapeTextViewView == null) throw new NullPointerException("Missing required view with ID: firstShapeTextView");
        android.view.View secondShapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondShapeTextView);
        if (secondShapeTextViewView == null) throw new NullPointerException("Missing required view with ID: secondShapeTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        // The root must be a ShapeLinearLayout, and each child must match the cast given to it, or
        // this line throws ClassCastException.
        DialogAppointTimeViewBinding binding = new DialogAppointTimeViewBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) rootView, (android.widget.FrameLayout) frameLayoutView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconFontTextViewView, (androidx.recyclerview.widget.RecyclerView) firstRecyclerViewView, (androidx.recyclerview.widget.RecyclerView) secondRecyclerViewView, (android.widget.TextView) firstTextViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) firstShapeTextViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) secondShapeTextViewView, (android.widget.TextView) secondTextViewView);
        // The late lookups run only after all eight constructor views were found. For example, if
        // secondTextView is missing, tvConfirm is never checked and the error names
        // secondTextView.
        binding.tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (binding.tvConfirm == null) throw new NullPointerException("Missing required view with ID: tvConfirm");
        binding.tvNoExpressTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNoExpressTips);
        if (binding.tvNoExpressTips == null) throw new NullPointerException("Missing required view with ID: tvNoExpressTips");
        binding.imgAppointClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgAppointClose);
        if (binding.imgAppointClose == null) throw new NullPointerException("Missing required view with ID: imgAppointClose");
        binding.rvData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvData);
        if (binding.rvData == null) throw new NullPointerException("Missing required view with ID: rvData");
        binding.rvDuration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rvDuration);
        if (binding.rvDuration == null) throw new NullPointerException("Missing required view with ID: rvDuration");
        // The binding is returned only after all thirteen lookups succeeded.
        return binding;
    }
}
