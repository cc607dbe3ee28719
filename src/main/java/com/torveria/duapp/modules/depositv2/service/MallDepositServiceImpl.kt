/*
 * Implements the mall-side deposit service by showing dialogs on a given activity and starting
 * deposit requests. The address-change flow shows a dialog whose dismiss callback sends the change
 * request and reports the outcome to the caller's callback through ChangeAddressCallback.
 * openDepositPage maps a ship-error code to one or two dialogs on a chain manager and then
 * triggers that chain. The edit and submit flows show dialogs built from an address id and a
 * retrieve order number, and these finish the activity once confirmed or dismissed.
 * openDepositDetail logs the ids and starts a bidding verification request.
 */
package com.torveria.duapp.modules.depositv2.service

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import app.log2.AppLogger

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.depositv2.common.dialog.GoodsFlowRetrieveDialog
import com.torveria.duapp.modules.depositv2.common.dialog.SellerRetrieveModifyAddressDialog
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog.ShipErrorDialog2
import com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog.WrongDeliveryCallback
import com.torveria.duapp.modules.depositv2.module.inwarehouse.helper.DepositShipErrorChainDialogHelper
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.BiddingValidCallback
import com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog
import com.torveria.duapp.modules.du_mall_common.dialog.chain.ChainDialogManger
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.model.seller.ChangeAddressResult
import com.torveria.duapp.modules.du_mall_common.router.service.IMallDepositService
import com.torveria.model.UsersAddressModel

@Route(path = "/deposit/mall_deposit_service")
class MallDepositServiceImpl : IMallDepositService {

    override fun changeDepositAddress(
        activity: AppCompatActivity,
        bizType: String,
        bizNo: String,
        orderNo: String,
        item: UsersAddressModel,
        warningContent: String,
        callback: (ChangeAddressResult) -> Unit) {
        val dialog = ProcessModifySellerAddressDialog()
        // The change request goes out only when the dialog is dismissed, and the dismiss
        // callback's argument is forwarded to ChangeAddressCallback together with the activity and
        // the caller's callback.
        dialog.dismissCallback = {
            DepositFacadeV2.changeSellerAddressByBizType(
                bizType,
                bizNo,
                orderNo,
                item,
                ChangeAddressCallback(
                    activity,
                    callback,
                    it
                )
            )
        }
        // The dialog gets the warning text under "addressTip" and the chosen address under
        // "newAddress"; bundleOf throws IllegalArgumentException if the address type cannot be
        // stored in a Bundle.
        dialog.setArguments(
            bundleOf(
                "addressTip" to warningContent,
                "newAddress" to item
            )
        )
        MallBaseDialog.showInActivity(dialog, activity)
    }

    override fun openDepositPage(activity: AppCompatActivity, code: Int) {
        // The helper is built on every call, and its chain manager is what the rest of this method
        // fills and triggers.
        val helper = DepositShipErrorChainDialogHelper(activity)
        // The cast throws ClassCastException if the helper's value is not a ChainDialogManger.
        val chainManager = (helper.chainDialogManger.value as ChainDialogManger)
        // A leftover queue is emptied only when no trigger job is running; a null job counts as
        // not running because null != true holds.
        if (chainManager.triggerJob?.isActive != true) {
            chainManager.dialogs.clear()
        }
        // Dialogs are only queued while no chain is currently running
        when (code) {
            in DepositShipErrorChainDialogHelper.shipErrorCodeGroup1 -> {
                if (chainManager.triggerJob?.isActive != true) {
                    chainManager.dialogs.add(ShipErrorDialog2())
                }
            }
            in DepositShipErrorChainDialogHelper.shipErrorCodeGroup2 -> {
                if (chainManager.triggerJob?.isActive != true) {
                    chainManager.dialogs.add(WrongDeliveryCallback())
                }
            }
            in DepositShipErrorChainDialogHelper.shipErrorCodeGroup3 -> {
                // Group 3 queues both dialogs in order, so with no running job the queue becomes
                // ShipErrorDialog2 followed by WrongDeliveryCallback.
                if (chainManager.triggerJob?.isActive != true) {
                    chainManager.dialogs.add(ShipErrorDialog2())
                }
                if (chainManager.triggerJob?.isActive != true) {
                    chainManager.dialogs.add(WrongDeliveryCallback())
                }
            }
        }
        // Runs for every code, including one that is in no group, in which case nothing new has
        // been queued.
        chainManager.triggerDialogs()
    }

    override fun init(context: Context) {
    }

    override fun editDepositAddress(
        activity: AppCompatActivity,
        retrieveOrderNo: String?,
        idListString: String?,
        item: UsersAddressModel
    ) {
        val dialog = GoodsFlowRetrieveDialog()
        // Confirming the dialog closes the calling activity.
        dialog.onConfirmCallback = {
            activity.finish()
        }
        // The address id, retrieve order number and id list string reach the dialog as arguments,
        // and the two strings may be null.
        dialog.arguments = bundleOf(
            "KEY_DATA" to item.userAddressId,
            "key_serial_number" to retrieveOrderNo,
            "key_biz_no_list" to idListString
        )
        MallBaseDialog.showInActivity(dialog, activity)
    }

    override fun submitDepositAddress(
        activity: AppCompatActivity,
        retrieveOrderNo: String?,
        item: UsersAddressModel
    ) {
        val dialog = SellerRetrieveModifyAddressDialog()
        // Here it is dismissal, not confirmation, that finishes the activity.
        dialog.dismissCallback = {
            activity.finish()
        }
        dialog.arguments = bundleOf(
            "KEY_DATA" to item.userAddressId,
            "key_retrieve_order" to retrieveOrderNo
        )
        MallBaseDialog.showInActivity(dialog, activity)
    }

    override fun openDepositDetail(context: Context, skuId: Long?, spuId: Long?) {
           // The log line prints literal nulls for the warehouse and apply numbers and 12 as its
           // source, the same 12 that is passed to BiddingValidCallback below.
           AppLogger.tag("BID_DEPOSIT").error("ActionHelper/VerifySellBidding/ skuId:$skuId spuId:$spuId whInvNo:${null} applyNo:${null} from:${12}")
            // skuId must be non-null, because the !! throws NullPointerException before any
            // request starts.
            HashMap<String,String?>().put("productId",skuId!!.toString())
            // A null spuId is sent as the text "null", since Kotlin's toString on a null reference
            // returns that string.
            DepositRequests.verifySellBidding(spuId.toString(),BiddingValidCallback(context,skuId,12,null,null,null))
    }
}
