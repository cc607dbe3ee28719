/*
 * Handles clicks for agreement rows and for a removable overlay, choosing the action by the
 * integer kind given at construction. With kind 0, target must be an AgreementInfo and data an
 * AgreementsAdapter.AgreementHolder. An agreement that already has a link opens through the
 * network task's dialog when the holder is editable, and through the preload task otherwise. An
 * agreement without a link has its URL requested from AgreementFacade by template number. Any
 * other kind treats target as a FrameLayout and removes the data view from it, and both branches
 * report the click to the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.View
import android.widget.FrameLayout
import app.applystatus.AgreementFacade
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo

class AgreementClickListener(
    val kind: Int,
    val target: Any?,
    val data: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
            when (kind) {
            0 -> {
                // 如果本地有协议链接,直接打开
                val h5LocationUrl = (target as AgreementInfo).h5LocationUrl
                val holder = data as AgreementsAdapter.AgreementHolder
                if (!h5LocationUrl.isNullOrEmpty()) {
                    if (holder.editable) {
                        // When networkTask is null, nothing opens and the click is only tracked.
                        FinancialStageKit.config.networkTask?.let {
                            it.createDialog(
                                holder.fragmentManager,
                                target.title ?: "",
                                if (h5LocationUrl.startsWith("http").not()) "https:$h5LocationUrl" else h5LocationUrl,
                                holder.source,
                                true
                            )
                        }
                    } else {
                        FinancialStageKit.config.preloadTask?.sendEvent(
                            holder.itemView.context,
                            if (h5LocationUrl.startsWith("http").not()) "https:$h5LocationUrl" else h5LocationUrl,
                            target.title
                        )
                    }
                } else {
                    val templateNo = target.templateNo
                    // With neither a link nor a template number, nothing opens.
                    if (templateNo != null) {
                        // The result arrives later in AgreementLoadCallback, which receives the
                        // holder, the agreement and the item view's context to act on it.
                        AgreementFacade.queryAgreementUrl(
                            templateNo,
                            holder.type,
                            holder.subType,
                            holder.bizId,
                            holder.bizName,
                            holder.scene,
                            target.channelCode,
                            callback = AgreementLoadCallback(
                                holder,
                                target,
                                holder.itemView.context
                            )
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                (target as FrameLayout).removeView(data as View)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
