/*
 * Shows a recommended-products feed as a module list that may only be attached inside a
 * NestedParentRecyclerView. Title and product item models get their view factories at
 * construction. When a model arrives, onChanged cancels any running request, calls
 * MallCommonApi.getQCList with the scene, excluded SPUs and extras, and keeps the returned lastId
 * as the paging cursor, which also turns load-more on or off. onMeasure takes the parent's top
 * offset off the available height and lets the list be shorter than that space.
 */
package com.torveria.duapp.modules.du_mall_common.rp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.api.onError
import com.torveria.duapp.modules.du_mall_common.api.onSuccess
import com.torveria.duapp.modules.du_mall_common.extension.setLoadMoreState
import com.torveria.duapp.modules.du_mall_common.rp.model.RPListModel
import com.torveria.duapp.modules.du_mall_common.rp.model.RPTitleModel
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncRegistry
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemViewFactory
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.QianchuanCallback
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.QianchuanConstants
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.QianchuanListener
import com.torveria.nestedceiling.widget.NestedParentRecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import tracker.FeedTracker

@SuppressLint("ViewConstructor")
class RecommendListView(context: Context, attrs: AttributeSet?,
                        val lifecycleOwner: LifecycleOwner,
                        val attributionSource: String,
                        val qcTracker: QianchuanListener,
                        val qcFeedTracker: FeedTracker,
                        val qcAdTracker: QianchuanCallback? = null,
                        ) : AbsModuleView<RPListModel>(context, attrs, 0) {

    companion object {
        private val initialFlag: Int = 0
    }

    /**
     * Paging cursor from the last successful response; onChanged resets it to empty before each
     * request, and an empty value means there is no further page.
     */
    private lateinit var lastId: String
    /**
     * The request currently in flight, kept so a newer model can cancel it and a stale response
     * cannot overwrite lastId or the load-more state.
     */
    private var fetchJob: Job? = null

    private val qcManager: QianchuanConstants by lazy { QianchuanConstants() }

    /**
     * Views are registered before any data arrives, so every model type has a factory when the
     * first list is bound.
     */
    init {
        registerViews()
        // Refresh exposure tracking once scrolling has stopped
        addOnScrollStateChangedListener { recyclerView: RecyclerView, newState: Int ->
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Exposure is refreshed only on SCROLL_STATE_IDLE, so items that only pass by
                // during a fling are not counted.
                recyclerView.refreshImpression()
            }
        }
    }

    private fun registerViews() {
        registerView(RPTitleModel::class.java) { parent: ViewGroup ->
            RPTitleView(parent.context)
        }
        // Product rows are built by ProductItemViewFactory with an empty ProductFuncRegistry and
        // initialFlag as the flag argument.
        registerView(BaseProductItemModel::class.java) { parent: ViewGroup ->
            ProductItemViewFactory<BaseProductItemModel>().create(
                parent,
                ProductFuncRegistry<BaseProductItemModel>(),
                initialFlag,
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null parent passes, but attaching under any other parent type throws
        // IllegalStateException.
        check(parent == null || parent is NestedParentRecyclerView) {
            "RecommendListView parent must be NestedParentRecyclerView"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val parent = parent
        // Inside the nested parent, the height is cut by topOffset. For example, EXACTLY 1000 with
        // topOffset 200 becomes EXACTLY 800, while EXACTLY 150 with topOffset 200 keeps 150
        // because it is not larger.
        if (parent is NestedParentRecyclerView) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                // An UNSPECIFIED height would leave no limit to fit the list under, so it is
                // rejected.
                throw IllegalStateException("$this must be exactly height, layoutParam must be MATCH_PARENT")
            }
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            val topOffset = parent.topOffset
            heightMeasureSpec = if (heightSize > topOffset) {
                MeasureSpec.makeMeasureSpec(heightSize - topOffset, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            }
        }

        val actualMode = MeasureSpec.getMode(heightMeasureSpec)
        val actualSize = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY becomes AT_MOST with the same size, so the list may be shorter than its space.
        // For example, EXACTLY 800 becomes AT_MOST 800, and AT_MOST or UNSPECIFIED specs pass
        // through unchanged.
        val newHeightSpec = when (actualMode) {
            MeasureSpec.EXACTLY -> {
                MeasureSpec.makeMeasureSpec(actualSize, MeasureSpec.AT_MOST)
            }
            else -> {
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Reads the view's data property rather than the model argument, and does nothing while it is
     * null.
     */
    override fun onChanged(model: RPListModel) {
        val data = data ?: return
        fetchJob?.cancel()
        lastId = ""
        fetchJob = MallCommonApi.getQCList(
            (mapOf(
                "scene" to data.scene,
                "excludeSpuIds" to data.excludeSpuIds,
                "abTest" to (emptyList<Any?>() + data.extra["abTest"]),
                "extMap" to data.extra,
                "spuId" to data.spuId,
            ) + mapOf(
                "lastId" to lastId,
            )).mapToParams()
        ).onSuccess {
            // A missing lastId counts as empty, which turns load-more off.
            lastId = it.lastId.orEmpty()
            setLoadMoreState(lastId.isNotEmpty())
        }.onError { _: Int, _: String ->
            showErrorView()
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

}
