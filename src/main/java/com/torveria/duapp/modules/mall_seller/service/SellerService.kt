/*
 * Provides, under a router path, two seller entry points. A scanned code is checked through
 * SellerFacade.checkScanResult, and ExistProductCheckCallback either opens AddProductExistDialogV2
 * for an existing spu or shows a toast. The photo-validation entry wraps the router model in a
 * SellerUpcOptimizeValidModel and starts SellerValidPreCheckHelper's assistance request. init does
 * nothing.
 */
package com.torveria.duapp.modules.mall_seller.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.model.mall.TakePhotoModel
import com.torveria.duapp.modules.du_mall_common.seller.SellerValidPreCheckHelper
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.AddProductExistDialogV2
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplyCheckProductModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplyProductInfoModel
import com.torveria.duapp.modules.router.model.SellerValidTakePhotoModel
import com.torveria.duapp.modules.router.service.seller.ISellerService

@Route(path = "/seller/service")
class SellerService : ISellerService {
    override fun init(context: Context?) {

    }

    override fun openSellerPage(activity: AppCompatActivity, scanCode: String) {
        val callback = ExistProductCheckCallback(activity)
        SellerFacade.checkScanResult(scanCode, callback)
    }

    override fun startSellerValidTakePhoto(
        activity: Activity,
        spuId: Long,
        model: SellerValidTakePhotoModel,
    ) {
        // The arguments are positional. The TakePhotoModel built from the router model's sku id,
        // biz type, pre-check scene and request id goes in the fourteenth slot, spuId goes in the
        // sixteenth, 0 goes in the tenth, and every other slot is null.
        val sellerModel = SellerUpcOptimizeValidModel(
                null, null, null, null, null, null, null, null, null, 0, null, null, null,
                TakePhotoModel(model.skuId, model.bizType, model.preCheckScene, model.requestId),
                null, spuId, null
            )
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        SellerValidPreCheckHelper(activity as FragmentActivity, spuId, sellerModel).requestAssistance()
    }

    class ExistProductCheckCallback(private val activity: AppCompatActivity) :
        ProgressDialogCallback<ApplyCheckProductModel>(activity, true) {
        override fun onSuccess(data: ApplyCheckProductModel?) {
            super.onSuccess(data)
            // The dialog opens only when data is non-null and existsSpu is true. A null response
            // falls through to the toast branch.
            if (data != null && data.existsSpu) {
                // The spu id, image and title are copied from the response, and the fourth
                // argument is an empty string.
                val productInfo = ApplyProductInfoModel(
                    data.spuId,
                    data.spuImage,
                    data.spuTitle,
                    ""
                )
                val dialog = AddProductExistDialogV2()
                // The product info is passed to the dialog as a Parcelable stored under the key
                // "KEY_DATA".
                dialog.arguments = Bundle().apply { putParcelable("KEY_DATA", productInfo) }
                dialog.show(activity.supportFragmentManager, "AddProductExistDialogV2")
            } else {
                // The server's toastWhenNewSpuNotExits text is shown when present. If data or that
                // text is null, a fixed message is shown instead.
                val toast = data?.toastWhenNewSpuNotExits ?: "当前商品不存在，请进行新品申请"
                ToastUtils.showToast(toast)
            }
        }
    }
}
