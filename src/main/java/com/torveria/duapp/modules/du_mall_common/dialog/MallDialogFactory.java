/*
 * Turns a dialog model into a ready-to-show CommonDialog.Builder. createDialog picks a content
 * view class from the model's dialog type and binds the model to that view. It then puts the view
 * into a builder with the model's width ratio, a fixed dim, the cancel rules, the gravity and a
 * view-created listener. The show-style methods are thin entry points: they build through
 * createDialog and show the result under the model's dialog tag.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.dialog.view.CoNormalCountDownDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonCustomDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonGradientDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonImageOtherDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonImageTopDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonLongTextDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonNormalDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonUpDownBtnDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCommonUpDownCustomDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCountDownContentDialogView;
import com.torveria.duapp.modules.du_mall_common.dialog.view.MallHighLightTextDialogView;

import app.mall.countdown.MallDialogModelListener;

import org.jetbrains.annotations.NotNull;

public final class MallDialogFactory {
    /**
     * Same as createDialog, but builds and shows the dialog right away using the model's dialog tag.
     */
    public static CommonDialog createDialogWithTag(Context context, MallDialogBasicModel model) {
        return createDialog(context, model).show(model.getDialogTag());
    }

    /** The callers' names for createDialogWithTag: builds and shows the dialog of the model. */
    public static CommonDialog show(Context context, MallDialogBasicModel model) {
        return createDialogWithTag(context, model);
    }

    /**
     * A third forwarding name, with the same result as show and createDialogWithTag.
     */
    public static CommonDialog showDialog(Context context, MallDialogBasicModel model) {
        return createDialogWithTag(context, model);
    }

    /**
     * Only CONTENT_COUNT_DOWN and COUNT_DOWN have a three-argument constructor, which gets 0 as
     * its last argument; the other types use two arguments. Any type not listed, including the
     * plain case, gets MallCommonNormalDialogView.
     */
    @NotNull
    public static CommonDialog.Builder createDialog(@NotNull Context context, @NotNull MallDialogBasicModel model) {
        MallDialogType dialogType = model.getDialogType();
        MallDialogModelListener dialogView;
        switch (dialogType) {
            case RICH_IMAGE_TOP:
                dialogView = new MallCommonImageTopDialogView(context, null);
                break;
            case RICH_IMAGE_OTHER:
                dialogView = new MallCommonImageOtherDialogView(context, null);
                break;
            case UP_DOWN_BTN:
                dialogView = new MallCommonUpDownBtnDialogView(context, null);
                break;
            case CUSTOM_UP_DOWN_BTN:
                dialogView = new MallCommonUpDownCustomDialogView(context, null);
                break;
            case LONG_TEXT:
                dialogView = new MallCommonLongTextDialogView(context, null);
                break;
            case GRADIENT_LONG_TEXT:
                dialogView = new MallCommonGradientDialogView(context, null);
                break;
            case CUSTOM_VIEW:
                dialogView = new MallCommonCustomDialogView(context, null);
                break;
            case COUNT_DOWN:
                dialogView = new CoNormalCountDownDialogView(context, null, 0);
                break;
            case HIGH_LIGHT_TEXT:
                dialogView = new MallHighLightTextDialogView(context, null);
                break;
            case CONTENT_COUNT_DOWN:
                dialogView = new MallCountDownContentDialogView(context, null, 0);
                break;
            default:
                dialogView = new MallCommonNormalDialogView(context, null);
                break;
        }

        // The view is bound before it goes into the builder, so it already shows the model's
        // content when the dialog attaches it.
        dialogView.bindModel(model);

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // The cast throws ClassCastException unless every view class picked above extends
        // ConstraintLayout.
        builder.params.contentView = (ConstraintLayout) dialogView;
        Float screenWidthP = model.getScreenWidthP();
        // A null getScreenWidthP means the model set no ratio, and 0.85 is used; a set value such
        // as 0.7F is passed as it is.
        builder.setWidthRatio(screenWidthP != null ? screenWidthP.floatValue() : 0.85F);
        // The dim is fixed at 0.5 for every dialog type, and the model cannot change it.
        builder.params.dimAmount = 0.5F;
        // cancelable drives back-key cancel; a touch outside cancels only when canceledOnTouchOutside
        // also allows it.
        boolean cancelable = model.getCancelable();
        builder.params.cancelable = cancelable;
        // Worked case: cancelable false with canceledOnTouchOutside true gives false here, so a
        // dialog that cannot be cancelled also ignores touches outside it.
        builder.params.cancelableOnTouchOutside = model.getCancelable() && model.getCanceledOnTouchOutside();
        builder.params.gravity = model.getContentGravity();
        // The listener holds the same model that was bound to the content view.
        builder.viewCreatedListener = new CommonDialogButtonsBinder(model);
        return builder;
    }
}
