/*
 * Binds one keyboard key: a FrameLayout root holding a key TextView and a delete FrameLayout.
 * inflate builds the layout and hands it to bind. bind looks up the two children by id and throws
 * a NullPointerException naming the first one missing. The root also serves as keyContainer, so
 * both fields point at the same view.
 */
package com.torveria.duapp.libs.du_finance_widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.libs.du_finance_widgets.R;

public final class FinanceKeyboardItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout keyContainer;
    @NonNull
    public final TextView keyText;
    /** The key text under the name the adapter uses (the same view as keyText). */
    @NonNull
    public final TextView tvKey;
    /** The delete key, shown in place of the text for "DEL". */
    @NonNull
    public final FrameLayout flDel;

    /**
     * keyContainer and root are separate parameters, and bind passes rootView for both. A caller
     * that uses the constructor directly can pass two different frames.
     */
    public FinanceKeyboardItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout keyContainer, @NonNull TextView keyText, @NonNull FrameLayout flDel) {
        this.root = root;
        this.keyContainer = keyContainer;
        this.keyText = keyText;
        this.tvKey = keyText;
        this.flDel = flDel;
    }

    @NonNull
    public static FinanceKeyboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent set to false and added to parent only
        // afterwards. Passing true with a null parent throws from addView.
        View view = inflater.inflate(R.layout.finance_keyboard_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FinanceKeyboardItemBinding bind(@NonNull View rootView) {
        // tvKey is looked up first, so when both ids are missing the exception names tvKey.
        int id = R.id.tvKey;
        TextView tvKey = ViewBindings.findChildViewById(rootView, id);
        if (tvKey != null) {
            id = R.id.flDel;
            FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
            if (flDel != null) {
                // The layout's root is the key container itself.
                return new FinanceKeyboardItemBinding((FrameLayout) rootView, (FrameLayout) rootView, tvKey, flDel);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
