/*
 * Binds the fragment_ob_cashier layout, filling generic field names from layout-specific ids. bind
 * resolves six children under the root and throws a NullPointerException that names the first
 * absent id. It then calls the seven-argument constructor, which fetches rvContent and iftvClose
 * once more with findViewById and forwards all nine views to the full constructor. As a result,
 * recyclerView and rvContent are looked up under the same id, and so are iconText and iftvClose.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class FragmentObCashierBinding implements ViewBinding {
    /**
     * Typed as a plain View; it holds the view found under the rvContent id, the same id that
     * gives recyclerView. Use recyclerView when RecyclerView methods are needed.
     */
    @NonNull
    public final android.view.View rvContent;
    /**
     * Found under the iftvClose id, which bind also uses for iconText; iconText offers the
     * IconFontTextView type for the same lookup.
     */
    @NonNull
    public final android.view.View iftvClose;
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final PlaceholderLayout placeholderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    /**
     * Assigns all nine views as given and checks none of them, so callers must supply the views
     * themselves.
     */
    public FragmentObCashierBinding(@NonNull ShapeConstraintLayout rootView, @NonNull IconFontTextView iconText,
            @NonNull LinearLayout linearContainer, @NonNull PlaceholderLayout placeholderLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView textPrimary, @NonNull TextView textSecondary, @NonNull android.view.View rvContent, @NonNull android.view.View iftvClose) {
        this.rvContent = rvContent;
        this.iftvClose = iftvClose;
        this.rootView = rootView;
        this.iconText = iconText;
        this.linearContainer = linearContainer;
        this.placeholderLayout = placeholderLayout;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /** The constructor that the code building this binding by hand calls; the added views are looked up under the root. */
    public FragmentObCashierBinding(@NonNull ShapeConstraintLayout rootView, @NonNull IconFontTextView iconText, @NonNull LinearLayout linearContainer, @NonNull PlaceholderLayout placeholderLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
        // View.findViewById also tests rootView itself before its descendants, while the
        // ViewBindings lookups in bind start at the children.
        this(rootView, iconText, linearContainer, placeholderLayout, recyclerView, textPrimary, textSecondary, (android.view.View) rootView.findViewById(R.id.rvContent), (android.view.View) rootView.findViewById(R.id.iftvClose));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is appended to parent after inflation, which needs a
        // non-null parent; either way, bind runs on the inflated root.
        View root = inflater.inflate(R.layout.fragment_ob_cashier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under the ids that OrderBuyCashierFragment.createViewBinding finds them by. */
    @NonNull
    public static FragmentObCashierBinding bind(@NonNull View rootView) {
        // The field iconText is filled from the iftvClose id, and the error message names that id,
        // the one actually searched.
        IconFontTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iftvClose);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iftvClose");
        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, R.id.llQuickPayAgreementRoot);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: llQuickPayAgreementRoot");
        PlaceholderLayout placeholderLayout = ViewBindings.findChildViewById(rootView, R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        // recyclerView is taken from the rvContent id; the shorter constructor reads the same id
        // again for the rvContent field.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rvContent);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: rvContent");
        TextView textPrimary = ViewBindings.findChildViewById(rootView, R.id.tvQuickPayAgreement);
        if (textPrimary == null) throw new NullPointerException("Missing required view with ID: tvQuickPayAgreement");
        TextView textSecondary = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (textSecondary == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // The cast to ShapeConstraintLayout runs only after all six checks have passed; a root of
        // another class then fails with ClassCastException.
        return new FragmentObCashierBinding((ShapeConstraintLayout) rootView, iconText, linearContainer, placeholderLayout, recyclerView, textPrimary, textSecondary);
    }
}
