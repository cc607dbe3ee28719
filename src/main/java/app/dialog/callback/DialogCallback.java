package app.dialog.callback;

import com.torveria.duapp.libs.seller_homes.common.widget.dialog.CommonDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method callback that receives the CommonDialog instance through onShow.
 */
public interface DialogCallback {
    void onShow(@NotNull CommonDialog view);
}
