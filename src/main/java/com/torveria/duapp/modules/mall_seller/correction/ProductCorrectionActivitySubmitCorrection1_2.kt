/*
 * Writes the uploaded proof list, or null, into the caller's params map under "proveFile",
 * changing that map in place, then posts it with a callback whose extra step shows the
 * upload-finished dialog.
 */
package com.torveria.duapp.modules.mall_seller.correction

import com.torveria.duapp.modules.mall_seller.http.SellerFacade

internal class ProductCorrectionActivitySubmitCorrection1_2(
    private val params: MutableMap<String, Any?>,
    private val activity: ProductCorrectionActivity
) : Function1<List<*>?, Unit> {

    override fun invoke(list: List<*>?) {
        params["proveFile"] = list

        val callback = SubmitCorrectionCallback(activity, ProductCorrectionActivitySubmitCorrection1_2_1(activity))

        SellerFacade.postCorrection(params, callback)
    }
}
