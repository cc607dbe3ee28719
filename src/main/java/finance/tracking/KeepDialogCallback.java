/*
 * Handles the result of a finance pop-window request for a KeepDialogController. On success it
 * stores the model on the controller, preloads the controller's image and reports the model JSON
 * with code "1" and "true". On a business error it first runs the base error handling, then
 * reports the error JSON with code "2" and "false", both under "finance_keep_dialog".
 */
package finance.tracking;

import androidx.appcompat.app.AppCompatActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.financialstagesdk.helper.keepdialog.KeepDialogController;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.DuImageLoaderViewExtensionKt;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class KeepDialogCallback extends BaseNetCallback<FinancePopWindowModel> {

    public final KeepDialogController controller;

    public KeepDialogCallback(KeepDialogController controller, AppCompatActivity activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    public final void onSuccess(FinancePopWindowModel model) {
        // The model is stored before getImageUrl is called, since the URL is read back through the
        // controller.
        controller.popWindowModel = model;
        String imageUrl = controller.getImageUrl();
        // A null URL becomes an empty string, so preloadImage never receives null.
        if (imageUrl == null) {
            imageUrl = "";
        }
        DuImageLoaderViewExtensionKt.preloadImage(imageUrl, null);
        String data = GsonHelper.toJson(model);
        BM.mall().report("finance_keep_dialog",
                MapsKt.mapOf(TuplesKt.to("String1", "1"),
                        TuplesKt.to("String2", data),
                        TuplesKt.to("String3", "true")));
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg error) {
        // Base error handling runs before the report, so the report still happens after it; an
        // exception thrown in the base call would skip the report.
        super.onBzError(error);
        String errorMsg = GsonHelper.toJson(error);
        BM.mall().report("finance_keep_dialog",
                MapsKt.mapOf(TuplesKt.to("String1", "2"),
                        TuplesKt.to("String2", errorMsg),
                        TuplesKt.to("String3", "false")));
    }
}
