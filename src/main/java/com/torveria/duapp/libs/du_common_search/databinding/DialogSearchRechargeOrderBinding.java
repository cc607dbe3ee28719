/*
 * Binds a two-button dialog layout, with a title, a content text and cancel and confirm buttons
 * under a FrameLayout root. bind builds the binding only when all four children are found, and
 * otherwise throws with the name of the missing id.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogSearchRechargeOrderBinding implements ViewBinding {
    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ShapeTextView btnConfirm;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final ShapeTextView btnCancel;

    /**
     * btnCancel and btnConfirm share a type, as do dialogContent and dialogTitle, so this
     * positional order must match bind's call or the buttons or texts end up swapped.
     */
    public DialogSearchRechargeOrderBinding(@NonNull FrameLayout root,
                                            @NonNull ShapeTextView btnCancel,
                                            @NonNull ShapeTextView btnConfirm,
                                            @NonNull TextView dialogContent,
                                            @NonNull TextView dialogTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.dialogContent = dialogContent;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogSearchRechargeOrderBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that came back null. For example, a layout without btnConfirm passes the first check,
        // breaks at the second, and the exception names btnConfirm's resource.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when the root is not a ViewGroup, so such a root fails at this first
            // check.
            ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            return new DialogSearchRechargeOrderBinding((FrameLayout) rootView, btnCancel,
                    btnConfirm, dialogContent, dialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
