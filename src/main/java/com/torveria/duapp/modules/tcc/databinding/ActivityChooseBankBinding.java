package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the root, the search field and the icon-font back button. The fields are fixed at
 * construction.
 */
public final class ActivityChooseBankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final IconFontTextView backIconTextView;

    /**
     * The views are stored unchecked. getRoot returns rootLayout.
     */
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

}
