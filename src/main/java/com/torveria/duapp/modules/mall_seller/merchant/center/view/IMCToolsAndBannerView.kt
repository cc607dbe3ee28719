/*
 * Shows a banner of ads together with a list of merchant tools and feeds both from one model.
 * update passes the tool items to moduleAdapter, which draws each with IMCToolItemView. It passes
 * the ads to the banner, whose IMCBannerAdapter binds title, subtitle and image into
 * IMCBannerViewHolder. Each holder opens its ad's redirect URL on click and tracks it with its
 * real position. The SubViewProvider methods map attached list children back to their tool items
 * for exposure tracking.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewVisibilityCallback
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcBannerItemV2Binding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcToolsAndBannerBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AdvIn
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantToolItem
import com.torveria.duapp.modules.mall_seller.merchant.center.widget.IMCBannerIndicator
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import app.display.ScreenUtils
import app.router.RouterHelper

class IMCToolsAndBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr),
    ViewVisibilityCallback,
    SubViewProvider {
    val binding: LayoutImcToolsAndBannerBinding

    init {
        val itemLayout = 2131494038
        val view = LayoutInflater
            .from(context)
            .inflate(itemLayout, this, false)
            .also {
                addView(it)
            }
        // Binds the child views by hand and reports the first id that is missing.
        binding = run {
            var missingId = R.id.banner
            val banner = ViewBindings.findChildViewById<Banner<*, *>>(view, R.id.banner)
            if (banner != null) {
                missingId = R.id.toolsRecyclerView
                val toolsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.toolsRecyclerView)
                if (toolsList != null) {
                    return@run LayoutImcToolsAndBannerBinding(view as LinearLayout, banner, toolsList)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Registers MerchantToolItem to be drawn by a new IMCToolItemView per holder, spaced with an
     * ItemSpace that uses 16dp.
     */
    val moduleAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(
            MerchantToolItem::class.java,
            5,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(
                0,
                ScreenUtils.dpToPx(16),
                0,
                5
            )
        ) { parent: ViewGroup -> IMCToolItemView(parent.context) }
    }

    /**
     * Must be created before the second init block, which hands it to the banner.
     */
    val bannerAdapter = IMCBannerAdapter()

    /** The binding's banner, typed for this view's ads and adapter. */
    @Suppress("UNCHECKED_CAST")
    private val bannerView: Banner<AdvIn, IMCBannerAdapter>
        get() = binding.banner as Banner<AdvIn, IMCBannerAdapter>

    override fun update(data: Any?) {
        data as IMCToolsAndBannerModel
        // orEmpty turns a missing list into an empty one, so the tool list clears instead of
        // keeping old items.
        moduleAdapter.setItems(data.merchantTool.merchantToolItems.orEmpty())
        val banner = data.banner
        // The banner is hidden for both a null banner and an empty ad list. setDatas is skipped
        // then, so the banner keeps whatever ads it last held while hidden.
        binding.banner.isVisible = !banner?.advInList.isNullOrEmpty()
        if (!banner?.advInList.isNullOrEmpty()) {
            bannerView.setDatas(banner?.advInList)
        }
    }

    override fun onEnter() {
        bannerView.stop()
    }

    override fun onExit() {
        bannerView.start()
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block sits
     * after moduleAdapter and bannerAdapter. Moved above them, it would attach adapters that are
     * still null.
     */
    init {
        binding.toolsList.apply {
            layoutManager = moduleAdapter.createLayoutManager(context)
            adapter = moduleAdapter
        }
        bannerView.apply {
            setAdapter(bannerAdapter)
            setIndicator(IMCBannerIndicator(context))
            setLoopTime(6000)
            // Hands the banner the lifecycle owner found for this view, so its lifecycle observer
            // follows that owner.
            addBannerLifecycleObserver(ViewLifecycleHelper.findLifecycleOwner(this@IMCToolsAndBannerView))
            addOnPageChangeListener(IMCToolsPageScrollListener(context))
        }
    }


    /**
     * position is an index among the attached children of the RecyclerView, not an adapter
     * position.
     */
    override fun getSubView(position: Int): View? {
        return binding.toolsList.getChildAt(position)
    }

    override fun getSubViewCount(): Int {
        return binding.toolsList.childCount
    }

    override fun getSubItem(position: Int): Any? {
        val view = binding.toolsList.getChildAt(position) ?: return null
        // A child being removed can report RecyclerView.NO_POSITION, which is -1; getOrNull then
        // returns null instead of throwing.
        val index = binding.toolsList.getChildAdapterPosition(view)
        return moduleAdapter.items.getOrNull(index)
    }

    /**
     * Declared inner so that its holders can reach bannerAdapter. It is constructed with null
     * data, and the banner gets its ads later through setDatas.
     */
    inner class IMCBannerAdapter :
        BannerAdapter<AdvIn, IMCBannerViewHolder>(null) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): IMCBannerViewHolder {
            // bind checks that the inflated item layout has the views the holder needs; the holder
            // then binds the root again itself.
            val binding = LayoutImcBannerItemV2Binding.bind(
                LayoutInflater.from(parent!!.context)
                    .inflate(2131494006, parent, false)
            )

            return IMCBannerViewHolder(binding.root)
        }

        override fun onBindView(
            holder: IMCBannerViewHolder,
            data: AdvIn,
            position: Int,
            size: Int
        ) {
            // advIn is lateinit and read by the holder's click listener, so it must be set here
            // before any click.
            holder.advIn = data
            val binding = holder.binding
            binding.titleText.text = data.title
            binding.contentText.text = data.subtitle
            binding.bannerImage.loadUrl(data.image).apply { enableHeif = true }.bindView()
        }
    }

    inner class IMCBannerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        lateinit var advIn: AdvIn
        val binding = LayoutImcBannerItemV2Binding.bind(view)

        init {
            view.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(view.context, advIn.redirectUrl, null)
                val params = TrackMapFactory.createArrayMap(
                    8,
                    "block_content_id", advIn.advId ?: "",
                    "block_content_title", advIn.title ?: ""
                )
                // Tracking uses 1-based real ad positions, so the first ad reports 1.
                params["block_content_position"] = bannerAdapter.getRealPosition(layoutPosition) + 1
                // A missing redirect URL is tracked as an empty string.
                params["jump_content_url"] = advIn.redirectUrl ?: ""
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "309", "437",
                    params
                )
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
