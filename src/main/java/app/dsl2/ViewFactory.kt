package app.dsl2

import android.content.Context
import android.view.View
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.model.BannerViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.model.ButtonConfig
import com.torveria.duapp.modules.du_yogalayout_common.model.ImageViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.model.LoopViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.model.RecyclerViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.model.TextViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.model.YogaLayoutConfig
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslBannerView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslButton
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslImageView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslLooperView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslRecyclerView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslTextView
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.DslYogaLayout

/**
 * Makes the view of one DSL node by its floor type, with the node's data path, its properties as
 * the view's typed config and its layout config; any other or no floor type is a yoga layout.
 */
class ViewFactory(private val context: Context) {

    fun createView(node: VirtualTreeNode?, listener: DslModelListener?): View {
        val properties = node?.config ?: emptyMap()
        val dataPath = node?.dataPath
        val layoutConfig = node?.layoutConfig
        return when (node?.floorType) {
            "textView" -> DslTextView(context, dataPath, TextViewConfig(properties), layoutConfig, listener)
            "imageView" -> DslImageView(context, dataPath, ImageViewConfig(properties), layoutConfig, listener)
            "button" -> DslButton(context, dataPath, ButtonConfig(properties), layoutConfig, listener)
            "listView" -> DslRecyclerView(context, dataPath, RecyclerViewConfig(properties), layoutConfig, listener)
            "bannerView" -> DslBannerView(context, dataPath, BannerViewConfig(properties), layoutConfig, listener)
            "loopView" -> DslLooperView(context, dataPath, LoopViewConfig(properties), layoutConfig, listener)
            else -> DslYogaLayout(context, dataPath, YogaLayoutConfig(properties), layoutConfig, listener)
        }
    }
}
