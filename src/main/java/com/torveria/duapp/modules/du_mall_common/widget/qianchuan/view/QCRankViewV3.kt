/*
 * Tracks exposure for a rank card in a module list. update defers to the base update. run, from
 * Callback2, builds a one-element JSON array from the rank data and layout position and passes it
 * to qcTracker.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.content.Context
import android.util.AttributeSet
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackConstants
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.QianchuanListener
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCRankModel
import org.json.JSONArray

class QCRankViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val qcTracker: QianchuanListener,
    var feedBackHelper: FeedBackConstants? = null
) : AbsModuleView<QCRankModel>(context, attrs, defStyleAttr), Callback2 {
    companion object {
        /**
         * Read lazily by RankDefaultPosition.kt.
         */
        const val DEFAULT_POSITION = 0
    }
    /**
     * Returns an empty string when no data is set. Otherwise contentType is 30 and position is one
     * past the layout position, so the first row reports 1. Null fields become empty strings, and
     * unlike the brand card no flying points are merged.
     */
    private fun getContentInfoList(): String {
        val data = data ?: return ""
        val mutableMap = mutableMapOf<String, Any>(
            "contentType" to 30,
            "position" to getLayoutPosition() + 1
        )
        mutableMap["contentID"] = data.rankId ?: ""
        mutableMap["contentTitle"] = data.title.orEmpty()
        mutableMap["channel"] = data.cn.orEmpty()
        mutableMap["acm"] = data.acm.orEmpty()
        mutableMap["requestID"] = data.requestId.orEmpty()

        return JSONArray(listOf(mutableMap)).toString()
    }

    override fun run() {
        qcTracker.trackExposure(getContentInfoList())
    }

    override fun update(model: QCRankModel) {
        super.update(model)
        model.imageUrl?.removeOriginImgTag()
    }



}
