/*
 * Shows a list of DSL elements as an auto-scrolling banner and reports an exposure for the page
 * that is showing. The init block sets up the banner from BannerViewConfig, ties auto looping to
 * the host lifecycle and listens for page changes. Data arrives in two steps: setDataList only
 * stores the list, and test then hands it to the inner adapter and applies visibility. Page
 * selection and resume both pass the current real index to dispatchExposure.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.modules.du_yogalayout_common.AddressWrapper
import com.torveria.duapp.modules.du_yogalayout_common.DslViewCreator
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import com.torveria.duapp.modules.du_yogalayout_common.model.BannerViewConfig
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import dsl.view.DslPredicate
import dsl.view.DslNodeBase.DslElement
import app.display.ScreenUtils

class DslBannerView(
    context: Context,
    val dataPath: DataPath?,
    val config: BannerViewConfig,
    val layoutConfig: LayoutConfig?,
    val iUpdate: AddressWrapper?
) : Banner<DslElement, DslBannerView.BannerPagerAdapter>(context), DslPredicate, IDslNavigateFunc {
    /**
     * Set by setDataList but only given to the adapter on the next test call, so the pages don't
     * change until test runs.
     */
    internal var dataList: List<DslElement>? = null
    /**
     * Index into the real data of the last selected page. It starts at 0 and is reported again on
     * resume.
     */
    private var currentPosition = 0
    private var dataMap: Map<*, *>? = null
    private val pagerAdapter = BannerPagerAdapter()

    init {
        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                setAutoLoop(false)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                setAutoLoop(true)
                dispatchExposure(currentPosition)
            }
        }
        // If no lifecycle owner is found, neither observer is added, and auto looping is then not
        // paused or resumed with the host.
        ViewLifecycleHelper.findLifecycleOwner(this)?.let {
            this.addBannerLifecycleObserver(it)
            it.lifecycle.addObserver(lifecycleObserver)
        }

        // The second argument turns on infinite looping. With it on, pager positions differ from
        // data indices, which is why onPageSelected maps them back.
        setAdapter(pagerAdapter, true)
            .setOrientation(config.scrollDirection())
            .isAutoLoop(config.isAutoLoop)
            .setLoopTime(config.scrollIntervalMillisecond.toLong())
            .apply {
                if (config.showIndicator) {
                    // Margins and the sizes below are dp values cut to Int before dpToPx, so 4.5
                    // becomes 4.
                    setIndicator(CircleIndicator(context).apply {
                        indicatorConfig
                            .setGravity(config.indicatorGravity())
                            .setMargins(
                                IndicatorConfig.Margins(
                                    ScreenUtils.dpToPx(config.indicatorMarginLeft.toInt()),
                                    ScreenUtils.dpToPx(config.indicatorMarginTop.toInt()),
                                    ScreenUtils.dpToPx(config.indicatorMarginRight.toInt()),
                                    ScreenUtils.dpToPx(config.indicatorMarginBottom.toInt())
                                )
                            )
                    })
                    // Runs after setIndicator, so these widths, colours and spacing apply to the
                    // circle indicator just attached. Color.parseColor throws
                    // IllegalArgumentException on a colour string it cannot parse.
                    indicatorConfig
                        .setNormalWidth(ScreenUtils.dpToPx(config.indicatorNormalWidth.toInt()))
                        .setNormalColor(Color.parseColor(config.indicatorNormalColor))
                        .setSelectedWidth(ScreenUtils.dpToPx(config.indicatorSelectedWidth.toInt()))
                        .setSelectedColor(Color.parseColor(config.indicatorSelectedColor))
                        .setIndicatorSpace(ScreenUtils.dpToPx(config.indicatorSpace.toInt()))
                }
            }
            .setBannerRound(ScreenUtils.dpToPx(config.bannerRadius.toInt()).toFloat())
            .setUserInputEnabled(config.scrollEnabled)
        (viewPager2.getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The raw pager position is mapped back to an index into the real data before it
                // is stored and reported.
                currentPosition = BannerUtils.getRealPosition(isInfiniteLoop, position, realCount)
                dispatchExposure(currentPosition)
            }
        })
    }

    inner class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    inner class BannerPagerAdapter : BannerAdapter<DslElement, BannerViewHolder>(listOf()), DslViewCreator {

        override fun createView(context: Context, node: VirtualTreeNode?, trackWrapper: AddressWrapper?): View =
            DslViewCreator.DslLayoutBuilder.createViewTree(this, context, node, trackWrapper)

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // Every page is built from the first element's node tree
            val view =
                createView(
                    this@DslBannerView.context,
                    dataList?.getOrNull(0)?.node,
                    iUpdate
                ).apply {
                    // ViewPager2 requires its pages to fill it, so each page is sized MATCH_PARENT
                    // in both directions.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            return BannerViewHolder(view)
        }

        override fun onBindView(
            holder: BannerViewHolder,
            data: DslElement,
            position: Int,
            size: Int
        ) {
            // Pages differ only in the visibility applied from each element's data. An element
            // with null data leaves a recycled holder as its last binding left it.
            data.data?.let { DslViewUtils.applyVisibilityToChildren(it, sequenceOf(holder.view)) }
        }
    }

    private fun setAutoLoop(isAutoLoop: Boolean) {
        isAutoLoop(isAutoLoop)
    }

    override fun getDslView(): AddressWrapper? = iUpdate

    override fun test(map: Map<*, *>?): Boolean {
        dataMap = map
        // Hands the stored list to the adapter on every call, so it must follow setDataList for
        // new data to show.
        dataList?.let { pagerAdapter.setDatas(it) }
        return YogaViewUtils.applyVisibility(this, dataPath, map)
    }

    fun setDataList(viewList: List<DslElement>) {
        dataList = viewList
    }

    /**
     * Reports exposure for the element at the given real index, using its node's exposureTrack map
     * and the element's data.
     */
    private fun dispatchExposure(position: Int) {
        // The index is used as is while an adapter is set and becomes -1 without one. A negative
        // index skips the lookup and tracks nothing.
        val realPosition = adapter?.let {
            position
        } ?: -1
        val dslElement = if (realPosition < 0) null else pagerAdapter.getData(realPosition)
        (dslElement?.node?.dataPath?.exposureTrack as? Map<*, *>)?.let {
            trackExposure(it, dslElement?.data)
        }
    }
}
