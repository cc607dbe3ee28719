/*
 * Fills a bottom dialog from its fragment arguments, using a Duration parcelable under "duration"
 * and a remark string under "durationRemark". createCustomContent inflates the body and stores it
 * in binding4. setupContent depends on that field and sets the title, button text, the notice and
 * the list. The Duration's detailList feeds StoreAgeDataAdapter, and the placeholder layout then
 * shows either its empty state or the list.
 */
package com.torveria.duapp.modules.depositv2.module.manage.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.deposit.databinding.DialogDepositStoreAgeBinding
import com.torveria.duapp.modules.depositv2.module.manage.model.Duration
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils

class DepositStoreAgeDialog : AsBaseBottomDialog() {

    lateinit var binding4: DialogDepositStoreAgeBinding

    override fun isMergeCancelDialog(): Boolean {
        return true
    }

    /**
     * The positive button only closes the dialog and passes nothing back.
     */
    override fun onConfirmClick() {
        dismiss()
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // inflates the layout and adds it to the container
        var temp = DialogDepositStoreAgeBinding.inflate(inflater, container, true)
        binding4 = temp
        return temp
    }

    override fun setupContent() {
        setTitleText("库存信息")
        setPositiveButtonText("我知道了")
        // Sets the placeholder's empty text before it is known whether the list is empty.
        binding4.placeholderLayout.setEmptyContent(getString(2131757009))

        val  bundle = arguments
        // With no arguments bundle, the notice and the list stay unset.
        bundle?.apply {

            val duration  = getParcelable<Duration>("duration")
            val durationRemark  = getString("durationRemark")

            binding4.tvNotice.text = durationRemark

            // Changing paint flags does not redraw the view by itself, so postInvalidate is called
            // after the bold flag is set.
            ViewTouchUtils.postSafely(binding4.tvNotice) {
                binding4.tvNotice.paint.isFakeBoldText = true
                binding4.tvNotice.postInvalidate()
            }

            // A null or "" remark hides the whole notice area.
            if (durationRemark.isNullOrEmpty()) {
                binding4.noticeLayout.isVisible = false
            } else {
                binding4.noticeLayout.isVisible = true
            }

            val storeAgeAdapter = StoreAgeDataAdapter().also {
                // Null is replaced by an empty list, so the adapter always gets a list; with no
                // "duration" argument the empty placeholder is shown.
                it.setItems(duration?.detailList ?: emptyList())
            }
            binding4.recyclerStoreAge.adapter = storeAgeAdapter

            binding4.apply {
                if (storeAgeAdapter.items.size == 0) {
                    placeholderLayout.showEmpty()
                } else {
                    placeholderLayout.showTargetView()
                }

            }
        }
    }
}
