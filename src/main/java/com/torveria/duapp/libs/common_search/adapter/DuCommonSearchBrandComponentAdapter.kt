/*
 * Renders brand direct-area columns inside a vlayout list, choosing each row's holder by the
 * model's columnType. Type 4 gets CouponComponentViewHolder, which draws coupon art and either
 * opens the jump URL or hands a receive task to the login flow. Every other type gets
 * CommonComponentViewHolder, which shows the model's cover and a click listener. Both holders size
 * the card from itemWidth and look up the tag icon and label in brandTypes, so an unmapped
 * columnType skips that part of binding.
 */
package com.torveria.duapp.libs.common_search.adapter

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RawRes
import app.display.ScreenUtils
import app.host.HostConfig
import app.router.RouterHelper
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.MultiTaskRunnable
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.common_search.model.DuCommonSearchAllDirectAreaColumnModel
import com.torveria.duapp.libs.common_search.model.ReceiveDirectAreaCouponModel
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.utils.TypefaceUtils
import com.torveria.duapp.libs.common_search.utils.ViewVisibleRunnable
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType

/**
 * onCouponReceived is a JVM field, so Java code can read and invoke it directly.
 */
class DuCommonSearchBrandComponentAdapter(
    @JvmField val onCouponReceived: (ReceiveDirectAreaCouponModel) -> Unit
) : DuDelegateInnerAdapter<DuCommonSearchAllDirectAreaColumnModel>() {

    // 卡片及封面的宽度
    val itemWidth = ScreenUtils.dpToPx(109)

    /**
     * Maps columnType to a tag icon and label. Keys 0 to 4 match the id inside each BrandType, and
     * key 4 equals TYPE_COUPON. Any other columnType has no entry.
     */
    private val brandTypes = HashMap<Int, BrandType>().apply {
        this[0] = BrandType(0, R.raw.common_search_cs_ic_brand_activity, "活动")
        this[1] = BrandType(1, R.raw.common_search_cs_ic_brand_product, "商品")
        this[2] = BrandType(2, R.raw.common_search_cs_ic_brand_dynamic, "动态")
        this[3] = BrandType(3, R.raw.common_search_cs_ic_brand_topic, "话题")
        this[4] = BrandType(4, R.raw.common_search_cs_ic_brand_coupon, "礼券")
    }

    override fun getItemViewType(position: Int): Int {
        // When getOrNull finds no item at the position, the type falls back to TYPE_DEFAULT, which
        // routes to the common holder.
        return items.getOrNull(position)?.columnType ?: TYPE_DEFAULT
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper(0, 3)
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<DuCommonSearchAllDirectAreaColumnModel> {
        return when (viewType) {
            // Only TYPE_COUPON (4) inflates the coupon layout; every other view type, including
            // values with no brandTypes entry, inflates the common column layout.
            TYPE_COUPON -> CouponComponentViewHolder(parent.inflate(R.layout.common_search_coupon_item_direct_area_column, false))
            else -> CommonComponentViewHolder(parent.inflate(R.layout.cs_item_direct_area_column, false))
        }
    }

    /**
     * icon is a raw resource id passed straight to ImageView.setImageResource.
     */
    internal data class BrandType(
        val id: Int,
        @RawRes val icon: Int,
        val name: String
    )

    /**
     * 默认模式（商品、动态、活动等不可领取的）
     */
    internal inner class CommonComponentViewHolder(view: View) :
        DuViewHolder<DuCommonSearchAllDirectAreaColumnModel>(view) {

        private val typeLayout: ViewGroup = itemView.findViewById(R.id.layout_type)
        private val typeIcon: ImageView = itemView.findViewById(R.id.iv_type)
        private val typeText: TextView = itemView.findViewById(R.id.tv_type)
        private val descText: TextView = itemView.findViewById(R.id.tv_desc)
        private val titleText: TextView = itemView.findViewById(R.id.tv_title)
        private val coverImage: DuImageLoaderView = itemView.findViewById(R.id.iv_cover)

        override fun onBind(position: Int, model: DuCommonSearchAllDirectAreaColumnModel) {
            // The height is the width plus 46dp: for example, a 109dp width gives a card about
            // 155dp tall, with the square cover taking the first 109dp.
            itemView.layoutParams = itemView.layoutParams.apply {
                val width = itemWidth
                this.width = width
                this.height = width + ScreenUtils.dpToPx(46)
            }

            // 显示类型标签
            typeLayout.visibility = View.VISIBLE
            // 隐藏描述
            descText.visibility = View.GONE
            titleText.text = model.title ?: ""
            // 调整typeLayout的顶部margin
            typeLayout.setTopMargin(ScreenUtils.dpToPx(6))
            // 调整title的顶部margin
            titleText.setTopMargin(ScreenUtils.dpToPx(4))

            // The listener is built with the current position, so it is replaced on each bind and
            // follows the row when it moves.
            itemView.setOnClickListener(SearchItemClickListener(model, this@DuCommonSearchBrandComponentAdapter, position))
            // The icon, label and cover are only set when columnType has a brandTypes entry;
            // otherwise these views keep their previous content.
            brandTypes[model.columnType]?.also {
                // 标签图标
                typeIcon.setImageResource(it.icon)
                // 标签文本
                typeText.text = it.name
                // 封面
                coverImage.layoutParams = coverImage.layoutParams.apply {
                    this.width = itemWidth
                    this.height = itemWidth
                }
                // The cover is square at itemWidth and center-cropped, with 2dp on the first two
                // corner arguments and 0 on the last two. bindView starts the load only after all
                // options are set.
                val imageOptions = coverImage.loadUrl(model.imgUrl)
                imageOptions.setScaleType(DuScaleType.CENTER_CROP)
                imageOptions.setCorners(
                    ScreenUtils.dpToPx(2F).toFloat(),
                    ScreenUtils.dpToPx(2F).toFloat(),
                    0F,
                    0F,
                )
                imageOptions.bindView()
            }
        }
    }

    /**
     * 礼品券模式
     */
    internal inner class CouponComponentViewHolder(view: View) :
        DuViewHolder<DuCommonSearchAllDirectAreaColumnModel>(view) {

        /** The owning adapter, for ReceiveCouponCallback's onCouponReceived. */
        @JvmField val adapter = this@DuCommonSearchBrandComponentAdapter

        private val typeLayout: ViewGroup = itemView.findViewById(R.id.layout_type)
        private val typeIcon: ImageView = itemView.findViewById(R.id.iv_type)
        private val typeText: TextView = itemView.findViewById(R.id.tv_type)
        private val descText: TextView = itemView.findViewById(R.id.tv_desc)
        private val titleText: TextView = itemView.findViewById(R.id.tv_title)
        private val coverImage: DuImageLoaderView = itemView.findViewById(R.id.iv_cover)
        private val brandShadowImage: DuImageLoaderView = itemView.findViewById(R.id.iv_brand_shadow)
        private val brandLogoImage: DuImageLoaderView = itemView.findViewById(R.id.iv_brand_logo)
        private val couponValueText: FontText = itemView.findViewById(R.id.tv_coupon_value)
        private val couponUnitText: FontText = itemView.findViewById(R.id.tv_coupon_unit)
        private val couponDescText: TextView = itemView.findViewById(R.id.tv_coupon_desc)


        override fun onBind(position: Int, model: DuCommonSearchAllDirectAreaColumnModel) {
            itemView.layoutParams = itemView.layoutParams.apply {
                val width = itemWidth
                this.width = width
                this.height = width + ScreenUtils.dpToPx(46)
            }

            // 显示类型标签
            typeLayout.visibility = View.VISIBLE
            // 隐藏描述
            descText.visibility = View.GONE
            titleText.text = model.title ?: ""
            // 调整typeLayout的顶部margin
            typeLayout.setTopMargin(ScreenUtils.dpToPx(6))
            // 调整title的顶部margin
            titleText.setTopMargin(ScreenUtils.dpToPx(4))

            // Clears any listener left from an earlier bind first, so a coupon row whose
            // couponInfo is null stays unclickable.
            itemView.setOnClickListener(null)
            model.couponInfo?.also { couponInfo ->
                setDefaultClickListener(itemView) {
                    // A received value of 1 opens model.jumpUrl. Any other value, including 0,
                    // hands ReceiveCouponTask, built from this holder and couponInfo, to
                    // LoginHelper.loginWithCallback.
                    if (couponInfo.received == 1) {
                        RouterHelper.openUrlWithBundle(itemView.context, model.jumpUrl, null)
                    }else {
                        LoginHelper.loginWithCallback(itemView.context, ReceiveCouponTask(this, couponInfo))
                    }
                }

                // Unlike the common holder, the cover here is a fixed CDN image rather than
                // model.imgUrl. The coupon details below are only bound when columnType has a
                // brandTypes entry.
                brandTypes[model.columnType]?.also {
                    // 标签图标
                    typeIcon.setImageResource(it.icon)
                    // 标签文本
                    typeText.text = it.name
                    // 封面
                    coverImage.layoutParams = coverImage.layoutParams.apply {
                        this.width = itemWidth
                        this.height = itemWidth
                    }
                    coverImage.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/a2ae73a2-4887-2f8d-c3f0-dffb041714db-327-327.png").also { imageOptions ->
                        imageOptions.setScaleType(DuScaleType.FIT_XY)
                        // Adds a 2dp border, converted to pixels; the remaining options and the
                        // load come from SearchResourceUtils.applyImageOptions.
                        val borderWidth = ScreenUtils.dpToPx(2).toFloat()
                        imageOptions.borderWidth = borderWidth
                        SearchResourceUtils.applyImageOptions(imageOptions)
                    }
                    //品牌阴影
                    val imageOptions = brandShadowImage.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/0ee3b844-3fb5-c899-ff0e-34a198b4bfd7-120-120.png")
                    SearchResourceUtils.applyImageOptions(imageOptions)

                    //品牌图标
                    val brandOptions = brandLogoImage.loadUrl(couponInfo.brandIcon)
                    // circleCrop is set before bindView, so the brand icon loads already cropped
                    // to a circle.
                    brandOptions.circleCrop = true
                    brandOptions.bindView()

                    //券面额
                    couponValueText.text = couponInfo.benefitSum ?: ""
                    // Both runnables go onto the views' message queue and run after this bind
                    // returns, so they see the benefit text just set.
                    couponValueText.post(ViewVisibleRunnable(couponValueText, MultiTaskRunnable(couponValueText, 1)))
                    couponUnitText.post(ViewVisibleRunnable(couponUnitText, MultiTaskRunnable(couponUnitText, 1)))

                    //标签文案
                    couponDescText.text = couponInfo.couponDesc
                    // API 28 (P) and newer pass the current typeface to
                    // TypefaceUtils.createLightTypeface. Older versions rebuild the current
                    // typeface in NORMAL style.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        couponDescText.setTypeface(TypefaceUtils.createLightTypeface(couponDescText.typeface))
                    }else {
                        couponDescText.setTypeface(Typeface.create(couponDescText.typeface, Typeface.NORMAL))
                    }
                }
            }
        }
    }



    companion object {

        const val TYPE_DEFAULT = 0
        /**
         * Equals the coupon key in brandTypes. A model's columnType must carry this value for
         * getItemViewType to choose the coupon holder.
         */
        const val TYPE_COUPON = 4

        /**
         * 设置顶部边距
         */
        private fun View.setTopMargin(topMargin: Int) {
            // Views whose params are not MarginLayoutParams are left untouched. Reassigning
            // layoutParams makes the view request a new layout with the changed margin.
            val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
            lp.topMargin = topMargin
            layoutParams = lp
        }
    }


    interface Marker
}
