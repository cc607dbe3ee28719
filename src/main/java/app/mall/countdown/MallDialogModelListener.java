/*
 * Callback for handing a MallDialogBasicModel to something that binds it.
 */
package app.mall.countdown;

import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;

import org.jetbrains.annotations.NotNull;

public interface MallDialogModelListener {
     void bindModel(@NotNull MallDialogBasicModel model);

}
