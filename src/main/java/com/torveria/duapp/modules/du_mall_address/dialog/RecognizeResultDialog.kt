/*
 * Turns recognized address info into four labeled rows, shows them in a confirm dialog and reports
 * the dialog's display and button clicks to SensorTracker. buildInfoPairs produces the rows:
 * showRecognizeResult renders them as a vertical list of inflated items, and buildContentInfoJson
 * serializes the same pairs into one JSON object for tracking. If every value is empty, no dialog
 * is shown. Both buttons send the same click event, differing only in button_title, and only the
 * positive button then runs the caller's positiveClick.
 */
package com.torveria.duapp.modules.du_mall_address.dialog

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_address.model.BaiduAddressInfo
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.extension.addChild
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

object RecognizeResultDialog {

    /**
     * 构建神策埋点需要的 content_info_list JSON 字符串
     *
     * @param info 百度识别出的地址信息
     * @return JSON 字符串，格式为 [{"key1":"value1","key2":"value2",...}]
     */
    fun buildContentInfoJson(info: BaiduAddressInfo): String {
        // LinkedHashMap keeps row order in the JSON; since keys are labels, two rows with the same
        // trimmed label collapse into one, and the later value wins.
        val infoMap = LinkedHashMap<String, String>()
        for ((key, value) in buildInfoPairs(info)) {
            infoMap[key.trim().toString()] = value
        }

        // Wrapped in a one-element list so the output is a JSON array holding a single object.
        return GsonHelper.toJson(listOf(infoMap))
    }

    /**
     * 构建收货信息的键值对列表
     */
    fun buildInfoPairs(info: BaiduAddressInfo): List<Pair<String, String>> {
        val province = info.province
        val city = info.city
        val district = info.district
        val street = info.street
        // The area text is built only when province, city or district is present; a street alone
        // yields an empty area. Example: province null, city "A", district "B", street "C" gives
        // "ABC".
        val areaText = if (!province.isNullOrEmpty() || !city.isNullOrEmpty() || !district.isNullOrEmpty()) {
            "${province ?: ""}${city ?: ""}${district ?: ""}${street ?: ""}"
        } else {
            ""
        }
        val customerName = info.person ?: ""
        // A value of exactly 11 digits is grouped 3-4-4, so 12345678901 becomes "123 4567 8901";
        // any other non-null value passes through unchanged, and null becomes an empty string.
        val phoneNumber = info.phonenum?.let { origin ->
            if (!origin.isBlank() && TextUtils.isDigitsOnly(origin) && origin.length == 11) {
                "${origin.substring(0, 3)} ${origin.substring(3, 7)} ${origin.substring(7, 11)}"
            } else {
                origin
            }
        } ?: ""
        val detailAddress = info.detail ?: ""

        // Always four pairs in fixed order, with values person, phone, area and detail; the labels
        // come from string resources.
        return listOf(
            Pair(getStringRes(2131756083), customerName),
            Pair(getStringRes(2131756134), phoneNumber),
            Pair(getStringRes(2131756085), areaText),
            Pair(getStringRes(2131756058), detailAddress)
        )
    }


    fun showRecognizeResult(
        context: Context,
        info: BaiduAddressInfo,
        positiveClick: () -> Unit) {

        val title = getStringRes(2131756036)
        val negativeText = getStringRes(2131756038)
        val positiveText = getStringRes(2131756037)

        val infoPairs = buildInfoPairs(info)
        // The dialog is built only if at least one value is non-empty; otherwise the elvis return
        // leaves the method without showing anything.
        val customView = if (infoPairs.isNotEmpty() && infoPairs.any { it.second.isNotEmpty() }) {
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                for ((key, value) in infoPairs) {
                    // Each row is inflated without a parent; the three required children are
                    // looked up, and a missing one throws NullPointerException with its resource
                    // name.
                    val itemView = LayoutInflater.from(context).inflate(2131493701, null, false)
                    val ivIcon = ViewBindings.findChildViewById<IconFontTextView>(itemView, R.id.ivIcon)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivIcon)
                        )
                    val tvKey = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvKey)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvKey)
                        )
                    val tvValue = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvValue)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvValue)
                        )
                    val itemRoot = itemView as ConstraintLayout

                    tvKey.text = key
                    tvValue.text = value
                    // The icon is shown only for rows that have a value.
                    ivIcon.isVisible = value.isNotEmpty()

                    // The row's layout params are read after addChild and cast to
                    // MarginLayoutParams; every row, the first included, gets 10dp of space above
                    // it.
                    addChild(itemRoot, matchWidth = true)
                    (itemRoot.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ScreenUtils.dpToPx(10)
                }
            }
        } else {
            null
        } ?: return

        // The title serves as the dialog's content text, and the row list is the custom view.
        MallDialogFactory.createDialog(
            context,
            MallDialogBasicModel(
                content = title,
                negativeContent = negativeText,
                negativeCallback = {
                    val contentInfo = buildContentInfoJson(info)
                    val params = ArrayMap<String, Any>(8)
                    params.put("block_content_title", title)
                    params.put("button_title", negativeText)
                    params.put("content_info_list", contentInfo)
                    SensorTracker.track("trade_common_click", "2462", "1726", params)
                },
                positiveContent = positiveText,
                positiveCallback = { _, _ ->
                    val contentInfo = buildContentInfoJson(info)
                    val params = ArrayMap<String, Any>(8)
                    params.put("block_content_title", title)
                    params.put("button_title", positiveText)
                    params.put("content_info_list", contentInfo)
                    SensorTracker.track("trade_common_click", "2462", "1726", params)

                    positiveClick()
                },
                dialogType = MallDialogType.CUSTOM_VIEW,
                customDialogView = customView
            )
        ).show("dialogTag")
            .let { dialog -> observeLifecycle(dialog) {
                // Runs through observeLifecycle on the shown dialog and sends a pageview with the
                // title and the serialized info but no button_title, with an empty third argument
                // where the click events pass "1726".
                val contentInfo = buildContentInfoJson(info)
                val params = ArrayMap<String, Any>(8)
                params.put("block_content_title", title)
                params.put("content_info_list", contentInfo)
                SensorTracker.track("trade_common_pageview", "2462", "", params)
            } }
    }

}
