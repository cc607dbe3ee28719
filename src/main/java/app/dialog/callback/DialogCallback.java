package app.dialog.callback;

import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel;

import org.jetbrains.annotations.NotNull;

/**
 * A common dialog's content view: onShow fills it from the dialog's model.
 */
public interface DialogCallback {
    void onShow(@NotNull MallDialogBasicModel model);
}
