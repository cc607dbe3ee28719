/*
 * Kotlin two-argument function that opens a pay method's activity tag content. Given the tag text
 * and its PayMethodActivityTagModel, it shows a cashier browser bottom sheet for the tag's content
 * URL inside the pay selector dialog. The text argument is cast but not otherwise used.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PayTagContentHandler implements Function2 {
    public final PaySelectorDialog dialog;

    public PayTagContentHandler(PaySelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object text, Object tag) {
        String tagText = (String) text;
        PayMethodActivityTagModel payMethodActivityTagModel = (PayMethodActivityTagModel) tag;
        String emptyUrl = "";
        String contentUrl = payMethodActivityTagModel.getContentUrl();
        // A tag without a content URL still opens the sheet, with an empty URL.
        if (contentUrl == null) {
            contentUrl = emptyUrl;
        }
        PaySelectorDialog paySelectorDialog = this.dialog;
        String stringRes = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_98);
        // Showing the sheet through the dialog's child fragment manager nests it under the pay
        // selector dialog; no fragment tag is given.
        CashierBrowserBottomDialog.Companion.newInstance(stringRes, contentUrl)
                .show(paySelectorDialog.getChildFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
