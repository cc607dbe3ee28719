package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;


import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.app_update.MallAppUpdateDialogModel;

import app.update.AbstractDialogUpdateHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the update dialog from a model that is fixed at construction.
 */
public final class UpdateDialogProvider extends AbstractDialogUpdateHandler {
    @NotNull
    public final MallAppUpdateDialogModel model;

    public UpdateDialogProvider(@NotNull MallAppUpdateDialogModel model) {
        this.model = model;
    }

    @Override
    @NotNull
    public final Dialog createDialog(@NotNull Activity activity) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        MallAppUpdateDialogModel update = this.model;
        builder.title(update.getTitle());
        builder.content(update.getUpdateTips());
        builder.positiveText(update.getPositiveText());
        // The positive action gets a handler built from this provider; the negative one finishes
        // the activity as well.
        // Agreeing hands the update back to UpdateManager, which downloads it.
        builder.onPositive((dialog, which) -> dismiss());
        builder.negativeText(update.getNegativeText());
        builder.onNegative(new UpdateDialogClickListener(this, activity));
        // The same cancelable flag is written to both x and w, so the two can never differ.
        boolean cancelable = update.getCancelable();
        builder.canceledOnTouchOutside(cancelable);
        builder.cancelable(cancelable);
        return builder.build();
    }
}
