/*
 * Click action for the 取回 item of the more menu. It reports the same click event as the sibling
 * actions and writes an error-level log line under RETRIEVE_DEPOSIT with fixed field values. It
 * then starts a consign balance check, whose result goes to AlterInfoCallback.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper

import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.log2.AppLogger

internal class OnMoreClickRetrieveAction : Function0<Unit> {
    override fun invoke() {

        val extendParams = DialogParamHelper.buildParamMap(8, "sku_id", 0L, "spu_id", 0L)
        extendParams.put("button_title", "取回")
        extendParams.put("tab_title", "全部")
        SensorTracker.track("trade_common_click", "673", "2075", extendParams)

        // The log text is built only from literals, so every click writes the same line.
        AppLogger.tag("RETRIEVE_DEPOSIT").error(
            "ActionHelper".plus("/onGetBackClick/")
                .plus(" skuId:")
                .plus("0")
                .plus(" retrieveCount")
                .plus("0")
                .plus(" whInvNo:")
                .plus("null")
                .plus(" canNotAccess:")
                .plus("false")
                .plus(" canNotAccessText:")
                .plus("null")
        )

        // The request is sent only after the event and the log line are written; AlterInfoCallback
        // handles the response.
        DepositRequests.checkConsignBalance(
            AlterInfoCallback()
        )
    }
}
