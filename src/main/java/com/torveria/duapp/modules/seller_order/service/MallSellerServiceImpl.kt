/*
 * Router-registered seller service that builds seller delivery dialogs and fragments for callers
 * that only see the common interface. Each factory creates a new instance and fills its argument
 * bundle before returning it, so the inputs are set before the caller shows or attaches it.
 * Opening the seller page shows a nearest-locker dialog in the given context.
 */
package com.torveria.duapp.modules.seller_order.service

import android.content.Context

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeCommonModel
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerService
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointExpressTimerDialog
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.NearestLockerDialog
import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointExpressSelectListener
import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment

import java.util.ArrayList

@Route(path = "/mall_seller/mall_seller_service")
class MallSellerServiceImpl : IMallSellerService {

    /**
     * The service keeps no state, so there is nothing to set up.
     */
    override fun init(context: Context?) {

    }

    override fun createAppointExpressTimerDialog(
        commonModel: AppointExpressTimeCommonModel, listener: AppointExpressSelectListener
    ): AppointExpressTimerDialog {
        return AppointExpressTimerDialog().apply{
            arguments = bundleOf("appoint_express_timer_dialog_data" to commonModel)
        }.also {
            // The listener is set as a property rather than put in the argument bundle.
            it.listener = listener
        }
    }

    override fun createAppointPickUpFragment(
        sourceName: String,
        orderNoList: ArrayList<*>
    ): AppointPickUpFragment {
        return AppointPickUpFragment().apply {
            // The scene type is always DEPOSIT_DELIVERY_BATCH; only the source name and the order
            // number list come from the caller.
            arguments = bundleOf(
                "key_source_name" to sourceName,
                "key_scene_type" to AppointSceneType.DEPOSIT_DELIVERY_BATCH,
                "key_order_no_list" to orderNoList
            )
        }
    }

    /**
     * This shows NearestLockerDialog with scene 2 and the given eaNo rather than navigating to a
     * page.
     */
    override fun openSellerPage(context: Context, eaNo: String) {
        MallBaseDialog.showInContext(
            NearestLockerDialog().apply { arguments = bundleOf("key_scene" to 2, "key_ea_no" to eaNo) },
            context
        )
    }
}
