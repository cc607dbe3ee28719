/*
 * Renders one wallet asset tile (title, value, optional badge and red dot) from a
 * WalletAssetSubData. The value is masked when the stored balance visibility flag is off. Tiles
 * with code "POINTS" show their value in a rolling number view, and other tiles use plain text.
 * Clicking the tile reports a tracking event, calls the red dot click handler if a dot is shown,
 * and then opens the item's jump URL.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view.custom

import app.account2.MallAccountFacade
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletNewAssertSubViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletAssetSubData
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.router.RouterHelper

class WalletAssertSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is ready before any other member uses it.
     */
    lateinit var viewBinding: ItemWalletNewAssertSubViewBinding

    var assetSubData: WalletAssetSubData? = null

    /**
     * Returns null until render has been called.
     */
    fun getCode(): String? {
        return assetSubData?.code
    }

    init {
        // The third argument attaches the inflated layout to this frame as its child.
        viewBinding = ItemWalletNewAssertSubViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        viewBinding.apply {
            // Copies tvValue's color and typeface so points and plain values look the same. Only
            // the size is fixed here, at 16sp.
            rollingNumberView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(tvValue.currentTextColor)
                typeface = tvValue.typeface
                includeFontPadding = false
                maxLines = 1
            }
        }

    }

    fun render(item: WalletAssetSubData, overrideValue: String?, showBadge: Boolean) {
        this.assetSubData = item
        viewBinding.tvTitle.setText(item.mainTitle)
        // The flag is read on every render and defaults to true when the key is absent.
        val balanceVisible = MmkvUtils.get(true, "balance_visible", null) as Boolean
        // When hidden, the value becomes "* *" and a null subtitle becomes an empty string.
        var valueStr = if (balanceVisible) item.subTitle ?: "" else "* *"
        val isPoints = item.code == "POINTS"
        viewBinding.tvValue.isVisible = !isPoints
        viewBinding.rollingNumberView.isVisible = isPoints
        viewBinding.secBadgeImg.isVisible = isPoints && showBadge
        if (isPoints) {
            if (balanceVisible) {
                // overrideValue is used only while the balance is visible.
                val value = overrideValue ?: valueStr
                // A parsed value drops leading zeros, so "0150" becomes "150". Text that is not a
                // number, such as "1,200", falls back to the subtitle even when an override was
                // given.
                valueStr = value.toLongOrNull()?.toString() ?: valueStr
            }
            viewBinding.rollingNumberView.apply {
                detachCount++
                stopAnimation()
                setText(valueStr)
            }
        } else {
            viewBinding.tvValue.text = valueStr
        }
        // Only an explicit true shows the dot, so null hides it.
        viewBinding.dot.isVisible = item.redDot == true

        // Each render replaces the listener, so a click always uses the most recently rendered
        // item.
        this.setDefaultClickListener {
            // 上报
            val map = ArrayMap<String, Any>(8)
            map.put("block_content_title", item.mainTitle ?: "")
            // Reports the position as 1-based, so position 0 is sent as 1.
            map.put("block_content_position", item.position + 1)
            map.put("is_new_version", "1")
            map.put("page_version", item.trackPageVersion)
            map.put("block_content_code", item.code ?: "")
            SensorTracker.track(
                "common_wallet_block_content_click",
                "246",
                "1013",
                map
            )

            // The red dot call is made before navigation, within the same click.
            if (item.redDot == true) {
                // 小红点点击
                MallAccountFacade.walletAssertRedDotClick(
                    item.code,
                    item.assertIncreaseTime,
                    CustomWalletAssertRedDotCallback().withoutToast()
                )
            }
            RouterHelper.openUrlWithBundle(context, item.jumpUrl, null)
        }
    }
}
