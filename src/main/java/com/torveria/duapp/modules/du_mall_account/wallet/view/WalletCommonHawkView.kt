/*
 * Hosts one hawk card in the wallet and reuses it while incoming modules keep the same page name.
 * update drops modules that lack page data, appId or page name. On a same-page update it only
 * refreshes the page and request data. Otherwise it recycles the old card to HawkViewPool, obtains
 * a new card and attaches it. run forwards exposure to the current card. JS events from a sign-in
 * module patch the asset module in the view model's main model and fire diffCallback; events from
 * other types go to jsEventCallback.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.JsonElement
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkCardViewImpl
import com.torveria.duapp.libs.du_hawk.HawkViewPool
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletGroupName
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletHawkCommonModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModuleName
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import org.json.JSONObject

class WalletCommonHawkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<WalletHawkCommonModule>(context, attrs, defStyleAttr) {

    private var hawkView: HawkCardViewImpl? = null

    // 当前组件对应的 page 名称
    private var pageName: String = ""
    /**
     * Read inside the card's JS callback, so it reflects the latest update, not the one that
     * created the card.
     */
    private var typeId: String? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Keeps the container at least one pixel tall before any card is added.
        minimumHeight = 1
    }

    override fun run() {
        hawkView?.notifyExposure()
    }

    override fun release() {
    }

    var jsEventCallback: ((JSONObject) -> Unit)? = null

    override fun update(t: WalletHawkCommonModule) {
        // 数据校验
        val pageData = t.dataJson
        if (pageData.isNullOrEmpty()) return
        val moduleDataMap = t.moduleDataMap
        val moduleDataPageName = moduleDataMap?.pageName
        val appId = moduleDataMap?.appId
        if (appId.isNullOrEmpty() || moduleDataPageName.isNullOrEmpty()) return

        typeId = t.typeId

        // 更新数据
        if (pageName == moduleDataPageName) {
            hawkView?.setPageData(pageData)
            // 更新 extra 数据
            if (!t.requestId.isNullOrEmpty()) {
                val extraData = GsonHelper.toJson(mapOf("requestId" to t.requestId))
                hawkView?.updateExtraData(extraData)
            }
            return
        }
        
        // Detaches the old card before it goes back to the pool below.
        removeAllViews()

        pageName = moduleDataPageName

        // 回收旧 view
        hawkView?.let {
            HawkViewPool.recycleHawkView(context, it.appKey, it.pagePath, it, false, "")
        }
        // Mask 200 (8 + 64 + 128) leaves pageParams, use375 and dataUrl at their defaults.
        val card = HawkViewPool.obtainHawkView(
            context,
            appId,
            pageName,
            "",
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false,
            "",
            200
        )
        hawkView = card

        // 设置数据
        card.setPageData(pageData)
        // 设置extra数据
        if (!t.requestId.isNullOrEmpty()) {
            val extraData = GsonHelper.toJson(mapOf("requestId" to t.requestId))
            card.updateExtraData(extraData)
        }

        // 设置回调
        card.setJsEventCallback {
            if (typeId == "signInModule") {
                //签到需要更新Asset模块
                if (it.optString("type") == "assetUpdateEvent") {
                    // The asset payload sits two levels deep, under data.data; if either level is
                    // missing, the event is dropped without a refresh.
                    val dataJson = it.optJSONObject("data")?.optJSONObject("data")
                    if (dataJson != null) {
                        val assetData = GsonHelper.getGson().fromJson(dataJson.toString(), JsonElement::class.java)
                        // Edits the main model's asset module JSON in place by replacing its data
                        // field; nothing changes if the main group or asset module is absent.
                        walletViewModel.getMainModel()?.groupInfoDTOS?.filterNotNull()?.find {
                            it.groupName == WalletGroupName.MAIN.type
                        }?.moduleInfoDTO?.asJsonObject?.get(WalletModuleName.ASSET_MODULE.type)?.asJsonObject?.apply {
                            this.add("data", assetData)
                        }
                        // Called even when no asset module was found to patch.
                        diffCallback?.invoke()
                    }
                }
            } else {
                jsEventCallback?.invoke(it)
            }
        }
        addView(card)
    }
}
