/*
 * Click handler that opens another WeChatAccountDetailActivity for the record's
 * withdrawReturnDetailId; the clicked View is unused.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.content.Intent
import android.view.View
import com.torveria.duapp.modules.du_mall_account.model.WeChatAccountDetailModel

internal class WeChatAccountDetailActivitySetDetailView9(
    private val activity: WeChatAccountDetailActivity,
    private val model: WeChatAccountDetailModel
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.run {
            // A null withdrawReturnDetailId falls back to 0, which the new screen then requests as
            // its id.
            val detailId: Long = model.withdrawReturnDetailId ?: 0L
            startActivity(
                Intent(
                    this,
                    WeChatAccountDetailActivity::class.java,
                ).apply { putExtra("detailId", detailId) }
            )
        }
    }
}
