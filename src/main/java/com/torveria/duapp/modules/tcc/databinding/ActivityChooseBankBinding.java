/*
 * Binds the choose-bank layout: a LinearLayout root holding a search EditText and an
 * IconFontTextView back icon. inflate always inflates without attaching, adds the root itself when
 * asked, and then delegates to bind. bind finds both children and casts them into the constructor.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ActivityChooseBankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final IconFontTextView backIconTextView;

    public ActivityChooseBankBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull EditText searchEditText, @NonNull IconFontTextView backIconTextView) {
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.backIconTextView = backIconTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityChooseBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params from parent, while
        // leaving attachment to the next step.
        View rootView = inflater.inflate(R.layout.activity_choose_bank, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds activity_choose_bank; throws naming the first missing view. */
    @NonNull
    public static ActivityChooseBankBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.searchEditText, R.id.backIconTextView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of rootView but never rootView itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts follow the order of ids: index 0 is the EditText and index 1 the icon view.
        // rootView must be a LinearLayout, or this throws ClassCastException.
        return new ActivityChooseBankBinding((LinearLayout) rootView, (EditText) views[0], (IconFontTextView) views[1]);
    }
}
