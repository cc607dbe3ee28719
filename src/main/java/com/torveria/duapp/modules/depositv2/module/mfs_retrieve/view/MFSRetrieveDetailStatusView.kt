/*
 * Module view that shows an order status, its description and an optional countdown. Each update
 * rebinds the countdown with a CountDownModel stamped with the current elapsed realtime, and
 * passes refreshListener along with it.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveDetailStatusBinding
import com.torveria.duapp.modules.du_mall_common.model.order.CountDownModel

class MFSRetrieveDetailStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<StatusModel>(context, attrs, defStyleAttr) {
    val binding = LayoutMfsRetrieveDetailStatusBinding.inflate(LayoutInflater.from(context),this,false)
    /**
     * Read only inside update, so a listener set later reaches the countdown only on the next
     * update.
     */
    var refreshListener: Function0<Unit>? = null
    init {
        addView(binding.root)
    }

    override fun update(data: StatusModel) {
        super.update(data)
        binding.tvStatus.text = data.status
        binding.tvStatusDes.text  = data.desc
        val deadline = data.deadLine
        // A deadline of zero or less hides the countdown and clears its description, but the
        // countdown is still bound below.
        binding.tvOrderCountdown.isVisible = deadline > 0L
        if (deadline > 0L) {

            binding.tvOrderCountdownDes.text = data.deadLineDesc
        } else {

            binding.tvOrderCountdownDes.text = ""
        }

        binding.tvOrderCountdown.bind(
            CountDownModel(deadline, SystemClock.elapsedRealtime(), true),
            refreshListener
        )
    }
}
