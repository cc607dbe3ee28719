/*
 * Renders one wallet task-center card from a WalletTaskViewInfo: a title, an image, a subtitle
 * with brace-marked parts in a highlight color, and an optional action button. update binds the
 * data and keeps it in taskInfo, which run later reads to report an exposure event built from the
 * same fields the button click reports. A button click reports a click event, calls the
 * advertising task receive when isInit is true, then opens the jump link. The button's text and
 * outline colors also follow isInit.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutWalletTaskCenterTaskItemViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletTaskViewInfo
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils
import app.account2.MallAccountFacade
import app.router.RouterHelper

class WalletTaskCenterTaskItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding, and update and setSubTitle read it, so calling them
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutWalletTaskCenterTaskItemViewBinding
    /**
     * Holds the data from the last update; run returns without tracking while it is still null.
     */
    var taskInfo: WalletTaskViewInfo? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflated with attachToParent false whatever the argument says; the result is also
        // stored in binding.
        return LayoutWalletTaskCenterTaskItemViewBinding.inflate(
            inflater,
            parent,
            false
        ).also { binding = it }
    }

    override fun update(data: Any?) {
        // The cast throws ClassCastException for any other type, including null, since the base
        // view is typed Any?.
        data as WalletTaskViewInfo
        super.update(data)
        taskInfo = data

        binding.tvTitle.text = data.mainTitleText
        binding.img.loadUrl(data.imgUrl).start()

        setSubTitle(data)

        binding.btnDoTask.apply {
            // With no buttonInfo the button is GONE and its text becomes null.
            visibility = if (data.buttonInfo != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            text = data.buttonInfo?.buttonText

            setDefaultClickListener {
                // The click does nothing at all, not even tracking, when the jump link is null or
                // empty.
                val jumpUrl: String = data.buttonInfo?.jumpLink ?: return@setDefaultClickListener
                if (jumpUrl.isEmpty()) return@setDefaultClickListener
                val itemView = this@WalletTaskCenterTaskItemView
                val map = ArrayMap<String, Any>(8)
                map["block_content_title"] = data.mainTitleText ?: ""
                // Reported as 1-based, so the first item in the list sends 1.
                map["block_content_position"] = itemView.getLayoutPosition() + 1
                map["finance_entrance"] = data.financeEntrance ?: ""
                map["is_new_version"] = "1"
                map["page_version"] = itemView.walletViewModel.getMerchantFlag()
                map["content_info"] = GsonHelper.toJson(data.operationSpmObject)
                map["sub_buried_info"] = data.buriedInfo ?: ""
                map["finance_info"] = data.financeInfo ?: ""
                SensorTracker.track("common_wallet_block_content_click", "246", "7470", map)
                // buttonInfo!! cannot fail here because the early return above already read
                // jumpLink from a non-null buttonInfo.
                if (data.isInit) {
                    MallAccountFacade.advertisingTaskReceive(
                        data.buttonInfo!!.marketingInfo,
                        AdvertisingTaskReceiveCallback().withoutToast()
                    )
                }
                // Navigation comes last, after the click event is tracked and the receive call is
                // started.
                RouterHelper.openUrlWithBundle(context, jumpUrl, null)
            }

            // When isInit is true the button gets dark text and a yellow outline, otherwise red
            // text and a red outline; both use a 0.5dp stroke and 1dp corners, and applyBackground
            // must run to show the new attributes.
            if (data.isInit) {
                this.setTextColor(ContextCompat.getColor(this.context, R.color.color_333333))
                this.shapeViewHelper.apply {
                    setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_FFE100))
                    attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
                    attributes.cornerRadius = ScreenUtils.dpToPx(1).toFloat()
                    applyBackground()
                }
            } else {
                this.setTextColor(ContextCompat.getColor(this.context, R.color.color_FF3B30))
                this.shapeViewHelper.apply {
                    setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_FF1100))
                    attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
                    attributes.cornerRadius = ScreenUtils.dpToPx(1).toFloat()
                    applyBackground()
                }
            }
        }

    }

    override fun run() {
        val data: WalletTaskViewInfo = this.taskInfo ?: return
        // The exposure status is set on the view model before the exposure event is sent.
        walletViewModel.setNetStatus(MallAccountConstants.NewWalletNetStatus.ASYNC_TASK_VIEW_EXPOSURE.status)
        val map = ArrayMap<String, Any>(8)
        map["block_content_title"] = data.mainTitleText ?: ""
        map["block_content_position"] = getLayoutPosition() + 1
        map["finance_entrance"] = data.financeEntrance ?: ""
        map["is_new_version"] = "1"
        map["page_version"] = walletViewModel.getMerchantFlag()
        map["content_info"] = GsonHelper.toJson(data.operationSpmObject)
        map["sub_buried_info"] = data.buriedInfo ?: ""
        map["finance_info"] = data.financeInfo ?: ""
        SensorTracker.track("common_wallet_block_content_exposure", "246", "7470", map)
    }

    private fun setSubTitle(data: WalletTaskViewInfo) {
        // With no subtitle, tvSubTitle is cleared.
        val subTitle: String = data?.subTitleText ?: run {
            binding.tvSubTitle.text = null
            return
        }

        // Text inside {...} is shown highlighted, without the braces
        val regex = "\\{([^}]*)\\}".toRegex()
        if (!regex.containsMatchIn(subTitle)) {
            binding.tvSubTitle.text = subTitle
            return
        }
        // Index into matches, advanced in step with the split segments.
        var count = 0
        val matches = regex.findAll(subTitle)
        // split returns one more segment than there are matches, e.g. "Earn {5} coins {now}" gives
        // "Earn ", " coins ", "" with matches "5" and "now"; each segment is followed by the match
        // at the same index, and the last gets none once count reaches the match count.
        val splits = regex.split(subTitle)

        val keyword = SpannableStringBuilder()
        splits.forEach { it ->
            keyword.append(it)
            if (count < matches.count()) {
                matches.elementAtOrNull(count)?.let {
                    // Group 1 is the text between the braces; "{}" yields an empty string, which
                    // appends nothing and sets a zero-length span.
                    val group = it.groupValues.getOrNull(1)
                    group?.let { highLightText ->
                        val what = ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.color_f9504a)
                        )
                        val start = keyword.length
                        keyword.append(highLightText)
                        val end = keyword.length
                        // The span covers only the appended highlight, so later segments keep the
                        // default color.
                        keyword.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                ++count
            }
        }
        // The finished text is copied into an immutable SpannedString before being set on
        // tvSubTitle.
        val convert = SpannedString(keyword)
        binding.tvSubTitle.text = convert
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
