/*
 * Binds a LinearLayout row with two TextViews found under the ids tvAccount and tvDate and stored
 * as accountText and dateText. Its single inflate creates the row without attaching it and checks
 * that both children exist before building the binding.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class ItemReplaceRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView dateText;

    public ItemReplaceRecordBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView accountText,
            @NonNull TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.accountText = accountText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemReplaceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflates by a numeric layout id; parent only supplies layout params and is never
        // attached to.
        View root = inflater.inflate(2131493658, parent, false);
        // id is reassigned before each lookup, so when tvDate is missing the exception below names
        // tvDate, not tvAccount.
        int id = R.id.tvAccount;
        TextView accountText = ViewBindings.findChildViewById(root, id);
        if (accountText != null) {
            id = R.id.tvDate;
            TextView dateText = ViewBindings.findChildViewById(root, id);
            if (dateText != null) {
                return new ItemReplaceRecordBinding((LinearLayout) root, accountText, dateText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
