/*
 * Opens a picture dialog with the sale info's SPU image when the product image is tapped. The
 * tapped view itself is not used.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.view.View
import com.torveria.duapp.common.bean.PicsDialogJson
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import app.router.RouterHelper

internal class SpuImageClickAction(
    private val context: Context,
    private val info: SellerCenterSaleInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null spuPic becomes an empty string before the URL is transformed.
        val url = PicsDialogJson.of(
            ProductImageLoaderView.UrlTransformer.transformUrl(
                info.spuPic ?: ""
            )
        )
        RouterHelper.showPicsDialog(context, url, 0, true)
    }

}
