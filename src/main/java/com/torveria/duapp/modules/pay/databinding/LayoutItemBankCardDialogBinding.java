/*
 * Binds the bank card dialog row layout to typed fields. inflate builds the layout, looks up five
 * required children by id, and passes them with the root to the constructor, which stores each one
 * in a final field. When a child is missing, the lookup stops at that child and ends in an
 * exception that names its id.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.view.CashierTagView;

public final class LayoutItemBankCardDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView bankIcon;
    @NonNull
    public final MallCheckBoxView checkBox;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final CashierTagView tagView;
    @NonNull
    public final TextView rightText;

    /**
     * The parameters are not in field order, because tagView comes before bankNameText. A caller
     * must pass them in this order, as inflate does.
     */
    public LayoutItemBankCardDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView bankIcon, @NonNull MallCheckBoxView checkBox, @NonNull CashierTagView tagView, @NonNull TextView bankNameText, @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.bankIcon = bankIcon;
        this.checkBox = checkBox;
        this.bankNameText = bankNameText;
        this.tagView = tagView;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemBankCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attach false lets the inflater build layout params for that parent
        // without adding the row to it. Adding the row is left to the caller.
        View rootView = inflater.inflate(R.layout.layout_item_bank_card_dialog, parent, false);
        // Holds the id of the lookup in progress. After the break it still names the first
        // required child that came back null.
        int id;
        // The labeled block is a single exit for every failed lookup. Each null skips the
        // remaining nested ifs and reaches the break below.
        missingId:
        {
            id = R.id.dilvBankIcon;
            DuImageLoaderView bankIcon = ViewBindings.findChildViewById(rootView, id);
            if (bankIcon != null) {
                id = R.id.iftvCheckbox;
                MallCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = R.id.tagView;
                    CashierTagView tagView = ViewBindings.findChildViewById(rootView, id);
                    if (tagView != null) {
                        id = R.id.tvBankName;
                        TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
                        if (bankNameText != null) {
                            id = R.id.tvRight;
                            TextView rightText = ViewBindings.findChildViewById(rootView, id);
                            if (rightText != null) {

                                // Runs only when all five lookups succeed. The cast throws
                                // ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return new LayoutItemBankCardDialogBinding((ConstraintLayout) rootView, bankIcon, checkBox, tagView, bankNameText, rightText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the check box lookup returns null, id is still R.id.iftvCheckbox here, so
        // the message carries that resource's full "package:id/name" string.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
