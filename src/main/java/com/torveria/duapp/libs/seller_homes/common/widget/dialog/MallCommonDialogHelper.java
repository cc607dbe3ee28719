/*
 * Builds and shows a common dialog from a MallDialogBasicModel. The dialog type picks a custom or
 * a normal content view, which is filled from the model before the dialog exists. That view is
 * then placed in a CommonDialog with width ratio, dim, cancel and gravity settings taken from the
 * model. Button clicks are wired later by MallCommonDialogListener once the dialog's view is
 * created, and the dialog is shown under the model's tag.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogController;
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.view.MallCommonCustomDialogView;
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.view.MallCommonNormalDialogView;

import app.dialog.callback.DialogCallback;

import org.jetbrains.annotations.NotNull;

public final class MallCommonDialogHelper {
    @NotNull
    public static void showCommonDialog(@NotNull Context context, @NotNull MallDialogBasicModel mallDialogBasicModel) {
        ConstraintLayout layout;
        DialogCallback view;

        // Every type other than CUSTOM_VIEW falls to the normal view.
        switch (mallDialogBasicModel.getDialogType()) {
            case CUSTOM_VIEW:
                MallCommonCustomDialogView customView = new MallCommonCustomDialogView(context);
                // The same view object is kept twice: as the layout placed in the dialog and as
                // the callback filled from the model.
                layout = customView;
                view = customView;
                break;
            default:
                MallCommonNormalDialogView normalView = new MallCommonNormalDialogView(context);
                layout = normalView;
                view = normalView;
        }

        view.onShow(mallDialogBasicModel);

        CommonDialog.Builder builder = new CommonDialog.Builder(context);

        builder.params.contentView = layout;
        Float screenWidth = mallDialogBasicModel.getScreenWidthP();
        // With no ratio in the model the dialog takes 0.85 of the screen width, for example about
        // 918 px on a screen 1080 px wide.
        builder.setWidthRatio(screenWidth != null ? screenWidth : 0.85f);
        CommonDialogController.Params params = builder.params;
        params.dimAmount = 0.5f;
        boolean cancelable = mallDialogBasicModel.getCancelable();
        params.cancelable = cancelable;
        // One model flag controls both back-press and outside-touch cancelling.
        params.cancelableOnTouchOutside = cancelable;
        params.textGravity = mallDialogBasicModel.getContentGravity();
        builder.viewCreatedListener = new MallCommonDialogListener(mallDialogBasicModel);
        builder.show(mallDialogBasicModel.getDialogTag());
    }
}
