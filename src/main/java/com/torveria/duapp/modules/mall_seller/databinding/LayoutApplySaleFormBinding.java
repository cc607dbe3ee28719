package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the root ConstraintLayout to an input EditText and a label text. All three references are
 * final.
 */
public final class LayoutApplySaleFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView labelText;

    /**
     * Arguments are stored as given, in field order; nothing here checks them for null.
     */
    public LayoutApplySaleFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText inputEdit,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
