/*
 * Base list item for the address page that binds an address model and sends exposure and click
 * tracking events for it. Both events read page parameters from an AddressListViewModel shared
 * through the fragment's ViewModelStore, and both skip work when no address is bound. setTagText
 * lets subclasses prefix a TextView's text with a rendered tag image.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.display.ScreenUtils
import tracking.AddressTrackHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_address.helper.AddressFormatHelper
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.AlAddressTagView
import com.torveria.duapp.modules.du_mall_address.list_picker.vm.AddressListViewModel
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * 地址管理页item基类
 * 继承AbsModuleView
 */
open class AlBaseSceneItemView(
    context: Context,
    fragment: Fragment
) : AbsModuleView<AlAddressWidgetModel>(context, null, 0), ExposureObserver {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the fragment's viewModelStore, so every item built with the same fragment gets the
     * same AddressListViewModel instance, created on first access of viewModel.
     */
    val viewModelLazy = fragment.createViewModelLazy(
        AddressListViewModel::class, { fragment.viewModelStore }
    )
    val viewModel: AddressListViewModel
        get() = viewModelLazy.value

    /**
     * 曝光打点
     */
    override fun onExposure() {
        //生成曝光sensor埋点
        data?.data?.run {
            // Nothing is tracked when no model or address is bound.
            val addressId = userAddressId
            val address = AddressFormatHelper.buildFullAddress(this)
            //位置从1开始计算
            val blockContentPosition = getGroupPosition() + 1
            val contentTitle = viewModel.pageParams.pageTitle ?: ""
            // Fixed text listing the default, delete and edit actions, sent whatever the item
            // actually shows.
            val labelInfoList = "默认地址/删除/编辑"
            //默认地址
            val isDefault = this.isDefault
            val referrerSource = viewModel.pageParams.referrerSource
            val pageType = viewModel.pageParams.sensorPageType
            val orderNo = viewModel.pageParams.subOrderNo ?: ""
            AddressTrackHelper.trackExposure(
                addressId, address, blockContentPosition, contentTitle,
                labelInfoList, isDefault, null,
                referrerSource, pageType, orderNo
            )
        }
    }

    /**
     * 点击打点
     * @param buttonTitle String
     * @param labelInfoList String?
     */
    fun trackClick(buttonTitle: String, labelInfoList: String?) {
        data?.data?.let { address ->
            val blockContentId = "${address.userAddressId}"
            val blockContentTitle = AddressFormatHelper.buildFullAddress(address)
            // Same 1-based position as exposure, so the first group item reports 1.
            val blockContentPosition = getGroupPosition() + 1
            val contentTitle = viewModel.pageParams.pageTitle ?: ""
            val referrerSource = viewModel.pageParams.referrerSource
            val pageType = viewModel.pageParams.sensorPageType
            val orderNo = viewModel.pageParams.subOrderNo ?: ""
            // Starts with two keys and receives seven more, nine in all; the 8 is only the initial
            // capacity.
            val map = ViewHelper.createArrayMap(
                8,
                "block_content_id", blockContentId,
                "block_content_title", blockContentTitle
            )
            map.put("block_content_position", blockContentPosition)
            map.put("content_title", contentTitle)
            map.put("button_title", buttonTitle)
            // labelInfoList may be null and is stored as a null value.
            map.put("label_info_list", labelInfoList)
            map.put("referrer_source", referrerSource)
            map.put("page_type", pageType)
            map.put("order_no", orderNo)
            SensorTracker.track("trade_address_click", "1681", "802", map)
        }
    }

    /**
     * 添加标签
     * @param textView TextView
     * @param tagName String?
     */
    fun setTagText(textView: TextView, tagName: String?) {
        // Null or empty tag names leave the text unchanged.
        if (!tagName.isNullOrEmpty()) {
            // A fresh tag view per call is needed because creating the snapshot adds it to a
            // container, and a view can have only one parent.
            val tagView = AlAddressTagView(context)

            tagView.setText(tagName)
            val tagDrawable = AlAddressTagView.createSnapshotDrawable(tagView)
            val builder = SpannableStringBuilder()
            builder.appendDrawableSpan(drawable = tagDrawable)
            builder.appendSpacingSpan(ScreenUtils.dpToPx(4f))
            // Existing text follows the tag and a 4dp gap; calling this again on the same view
            // prepends another tag.
            builder.append(textView.text)

            textView.text = builder
        }
    }
}
