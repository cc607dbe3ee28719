/*
 * A bottom sheet that shows recent want-to-buy queue records read from the "data" argument.
 * createCustomContent inflates the layout and keeps the binding. setupContent then uses that
 * binding to show the title divider and title and to hand the data to the queue list view. Only a
 * minimum height of 200dp is given.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.mall_seller.databinding.DialogApdQueueRecordContentBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.RecentWantBuyRecordInfo
import app.display.ScreenUtils

/**
 * 排队记录弹窗
 */
class APDQueueRecordDialog : AsBaseBottomDialog() {

    private lateinit var binding: DialogApdQueueRecordContentBinding
    private val titleBarStyle = TitleBarStyle.LEFT_ICON_TITLE
    private val halfHeight = ScreenUtils.dpToPx(200)

    override fun getTitleBarStyle(): TitleBarStyle {
        return titleBarStyle
    }

    override fun getMinHeight(): Int {
        return halfHeight
    }

    override fun createCustomContent(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_apd_queue_record_content, group, false)
        // A null group throws here, and the view is added manually because it was inflated without
        // attaching.
        group!!.addView(view)
        return DialogApdQueueRecordContentBinding.bind(view).also {
            binding = it
        }
    }

    override fun setupContent() {
        // Callers must put a RecentWantBuyRecordInfo under "data", because this class has no
        // factory of its own.
        val data = arguments?.getParcelable<RecentWantBuyRecordInfo>("data")
        showTitleBarDivider()
        setTitleText(data?.wantBuyRecordTitle)
        // When data is null the title is set to null and the list view is never updated.
        data?.also { binding.apdQueueListV3.update(it) }
    }
}
