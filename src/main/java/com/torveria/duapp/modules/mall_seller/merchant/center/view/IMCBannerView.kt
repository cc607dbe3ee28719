/*
 * Shows a looping carousel of AdvIn ads taken from a ResourceMenuModel, and reports clicks and
 * exposures for each ad. update hands the ad list to the banner, whose inner adapter binds a
 * title, subtitle and image into each holder, and a click on a holder opens the ad's redirect URL
 * and tracks a click event. The exposure framework reaches the laid-out pages through
 * getSubViewCount, getSubView, getSubItem and onSubViewUpdated. These map a child of the
 * ViewPager2's RecyclerView back to the real ad index through getAdvPair. Click and exposure
 * events send the same four keys with a 1-based position, and pages advance every 6 seconds while
 * the auto loop runs.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.HeifHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewExposureListener
import com.torveria.duapp.modules.du_mall_common.utils.AutoLoopController
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcBannerBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcBannerItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AdvIn
import com.torveria.duapp.modules.mall_seller.merchant.center.widget.IMCBannerIndicator
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * IMC广告Banner
 */
class IMCBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ResourceMenuModel>(context, attrs, defStyleAttr), AutoLoopController, SubViewExposureListener {


    /**
     * Inflated with attachToRoot true, so the banner layout becomes this view's content as soon as
     * the property is initialised.
     */
    private val binding: LayoutImcBannerBinding =
        LayoutImcBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /** The binding's banner, typed for this view's ads and adapter. */
    @Suppress("UNCHECKED_CAST")
    private val banner = binding.bannerView as Banner<AdvIn, IMCBannerAdapter>


    /**
     * Declared above the init block because property initialisers and init run in source order,
     * and init passes this adapter to the banner.
     */
    private val adapter = IMCBannerAdapter()

    init {
        with(binding) {
            banner.setAdapter(adapter)
            banner.setIndicator(IMCBannerIndicator(context))
            banner.setLoopTime(6000L)
            // Ties the banner's start and stop to the lifecycle owner found for this view, in
            // addition to the explicit startAutoLoop and stopAutoLoop calls.
            banner.addBannerLifecycleObserver(ViewLifecycleHelper.getLifecycleOwner(this@IMCBannerView))
            banner.addOnPageChangeListener(IMCBannerPageScrollListener(context))
        }
    }

    inner class IMCBannerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned on every bind, so a click reads the ad the holder currently shows rather than
         * the one it was created for.
         */
        lateinit var advIn: AdvIn
        val binding = LayoutImcBannerItemBinding.bind(view)

        init {
            view.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(view.context, advIn.redirectUrl, null)
                val advId = advIn.advId ?: ""
                val title = advIn.title ?: ""
                // Clicks report a 1-based real ad index folded from the holder's layout position.
                val position = this@IMCBannerView.adapter.getRealPosition(layoutPosition) + 1
                val redirectUrl = advIn.redirectUrl ?: ""
                // Null id, title or URL fields are sent as empty strings, and the position is
                // 1-based, so a real index of 0 is reported as 1.
                val map = ViewHelper.createArrayMap(8, "block_content_id", advId, "block_content_title", title)
                map["block_content_position"] = position
                map["jump_content_url"] = redirectUrl
                SensorTracker.track("trade_seller_central_block_click", "309", "437", map)
            }
        }
    }

    inner class IMCBannerAdapter : BannerAdapter<AdvIn, IMCBannerViewHolder>(null) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): IMCBannerViewHolder {
            // Inflates without attaching to the parent, as RecyclerView requires, and the holder
            // binds the same root view again for its own binding.
            return IMCBannerViewHolder(
                LayoutImcBannerItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_imc_banner_item, parent, false)
                ).root
            )
        }

        override fun onBindView(
            holder: IMCBannerViewHolder,
            data: AdvIn,
            position: Int,
            size: Int
        ) {
            // Stores the ad for the click listener before the views are filled.
            holder.advIn = data
            with(holder.binding) {
                titleText.text = data.title
                contentText.text = data.subtitle
                // touches HeifHelper so the class is initialised before loading
                HeifHelper.enableAliYunHostHeifConfig
                // loadUrl returns the image options, and HEIF has to be enabled on them before
                // start() begins the load.
                val options = bannerImage.loadUrl(data.image)
                options.enableHeif = true
                options.start()
            }
        }
    }

    override fun update(data: ResourceMenuModel) {
        super.update(data)
        // A null ad list becomes an empty list, which clears the banner instead of keeping stale
        // pages.
        banner.setDatas(data.response.advInList.orEmpty())
    }

    override fun startAutoLoop() {
        banner.start()
    }

    override fun stopAutoLoop() {
        banner.stop()
    }

    /**
     * Counts only the pages currently laid out in the inner RecyclerView, not the number of ads.
     */
    override fun getSubViewCount(): Int {
        return bannerRecyclerView.childCount
    }

    override fun getSubView(position: Int): View? {
        return bannerRecyclerView.getChildAt(position)
    }

    /**
     * Returns the real ad index and item for a child index. The first value stays negative and the
     * item is null when the child is missing or has no adapter position.
     */
    private fun getAdvPair(positionInParent: Int): Pair<Int, AdvIn?> {
        val recyclerView = bannerRecyclerView
        val view = recyclerView.getChildAt(positionInParent)
        var positionInAdapter = if (view == null) {
            -1
        } else {
            recyclerView.getChildAdapterPosition(view)
        }
        if (positionInAdapter < 0) {
            return Pair(positionInAdapter, null)
        }
        // Folds the adapter position, which can include the banner's looping pages, back into an
        // index in the data list.
        positionInAdapter = adapter.getRealPosition(positionInAdapter)
        val item = adapter.getData(positionInAdapter)
        return Pair(positionInAdapter, item)
    }

    override fun getSubItem(position: Int): Any? {
        val advPair = getAdvPair(position)
        return advPair.second
    }

    override fun onSubViewUpdated(position: Int) {
        val advPair = getAdvPair(position)
        // Pages without a resolved ad are not tracked.
        val advIn = advPair.second ?: return
        val advId = advIn.advId ?: ""
        val title = advIn.title ?: ""
        val index = advPair.first + 1
        val redirectUrl = advIn.redirectUrl ?: ""
        val map = ViewHelper.createArrayMap(8, "block_content_id", advId, "block_content_title", title)
        map["block_content_position"] = index
        map["jump_content_url"] = redirectUrl
        SensorTracker.track("trade_seller_central_block_exposure", "309", "437", map)
    }

    /** The RecyclerView inside the banner's ViewPager2, which holds the laid-out pages. */
    private val bannerRecyclerView: RecyclerView
        get() = banner.viewPager2.getChildAt(0) as RecyclerView

    companion object {

        const val INITIAL_INDEX = 0
    }
}
