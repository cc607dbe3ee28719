/*
 * Shows a 52 dp wallet notice block drawn by an embedded HawkModuleView and reports its exposure
 * and clicks to SensorTracker. The init block mounts the module view with its size, margins and
 * rounded white background, and registers the click handler. update passes each new
 * WalletImportanceNoticeExtModule's content to the module, and run sends the exposure event. Both
 * events send the same contentExt fields taken from the current data.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view.hawk

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.helper.MapHelper
import com.torveria.duapp.libs.du_hawk.HawkDataModel
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletImportanceNoticeExtModule
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

class ImportanceNoticeViewHawk @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block, and properties and init blocks run in declaration
     * order, so init gets a ready instance. The bundle sets the page path, a width that fills the
     * parent and a height of 52 dp converted to pixels.
     */
    val hawkModuleView = HawkModuleView(
        context, null, 0,
        Bundle().apply {
            putString("appKey", "YOUR_HAWK_APP_KEY")
            putString("path", "pages/wallet-card/index")
            putString("params", "")
            putInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
            putInt("height", ScreenUtils.dpToPx(52))
        }
    )

    // Reports the exposure of the notice block with its content fields
    override fun run() {
        // A null data or a null contentExt sends no event. Null text fields are sent as empty
        // strings, and the title joins mainTitle and subTitle with no separator, so "A" and null
        // give "A".
        val content = data as WalletImportanceNoticeExtModule?
        content?.contentExt?.let {
            val title = it.mainTitle.orEmpty() + it.subTitle.orEmpty()
            val financeEntrance = it.financeEntrance.orEmpty()
            val pageVersion = walletViewModel.getMerchantFlag()
            val financeInfo = it.financeInfo.orEmpty()
            val code = it.code.orEmpty()
            val userStatus = it.userBuriedStatus.orEmpty()
            val map = MapHelper.arrayMapOf(8, "block_content_title", title, "finance_entrance", financeEntrance)
            map["is_new_version"] = "1"
            map["page_version"] = pageVersion
            map["user_status"] = userStatus
            map["finance_info"] = financeInfo
            map["block_content_code"] = code
            SensorTracker.track("common_wallet_block_content_exposure", "246", "8180", map)
        }
    }

    override fun update(data: Any?) {
        // Unlike the nullable casts in run and the click handler, this cast throws on null or on
        // any other type.
        val wrap = data as WalletImportanceNoticeExtModule
        super.update(wrap)
        val tempData = wrap.content
        // Both fields of the model hold the same content object. setPageData is skipped when the
        // new model equals the stored one, so rebinding equal content does not reload the page,
        // but currentData is replaced either way.
        val model = HawkDataModel(tempData, wrap.content)
        if (hawkModuleView.currentData != model) {
            hawkModuleView.setPageData(tempData)
        }
        hawkModuleView.currentData = model
    }

    init {
        DslViewUtils.handleView(
            this.context,
            this,
            null,
            true,
            HawkModuleView::class.java,
            { hawkModuleView }
        ) {
            val view = this
            // Sizes the module from its own initial width and height, then adds 12 dp side margins
            // and a white background with 2 dp corners.
            view.layoutWidthHeight(hawkModuleView.initWidth, hawkModuleView.initHeight)
            view.setMargins(left = ScreenUtils.dpToPxRounded(12f), right = ScreenUtils.dpToPxRounded(12f))
            view.background = GradientDrawable().apply {
                cornerRadius = ScreenUtils.dpToPxRounded(2f).toFloat()
                setColor(Color.WHITE)
            }
        }
        // The first lambda gives the adapter position at click time. The handler reads data when
        // the click happens, so it reports the latest update.
        hawkModuleView.setHawkModuleClick({
            getLayoutPosition()
        }) { hawkDataModel, _, _ ->
            val ext = data as WalletImportanceNoticeExtModule?
            ext?.contentExt?.let {
                val title = it.mainTitle.orEmpty() + it.subTitle.orEmpty()
                val financeEntrance = it.financeEntrance.orEmpty()
                val pageVersion = walletViewModel.getMerchantFlag()
                val financeInfo = it.financeInfo.orEmpty()
                val code = it.code.orEmpty()
                val userStatus = it.userBuriedStatus.orEmpty()
                val map = MapHelper.arrayMapOf(8, "block_content_title", title, "finance_entrance", financeEntrance)
                map["is_new_version"] = "1"
                map["page_version"] = pageVersion
                map["user_status"] = userStatus
                map["finance_info"] = financeInfo
                map["block_content_code"] = code
                SensorTracker.track("common_wallet_block_content_click", "246", "8180", map)
            }
        }
    }
}
