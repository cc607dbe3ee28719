/*
 * Fills the merchant-center header card from a MerchantIdentityModel. It shows the avatar and
 * name, the grade badge, either a service-rate discount or an experience score, a message badge,
 * and icons for the FAQ, settings, back and identity switching. All binding happens in update: it
 * casts the data, runs the base update, then sets images, text, visibility and click handlers from
 * each optional response section, and calls initTitle last. viewModel.fromMine sets the layout:
 * compact top margins, a visible switch entry and a hidden back icon. Clicks open routes or
 * browser pages and send tracking events, but the switch entry only posts a value to
 * viewModel.switchLiveData.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ArrayMapHelper
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.constant.RoleType
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcIdentityInfoBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantType
import app.display.ScreenUtils
import app.host.HostConfig
import app.router.RouterHelper
import callback2.Callback2

/**
 * The Any? type argument lets update accept untyped data, which it casts itself, and Callback2 is
 * met by an empty run.
 */
class IMCIdentityInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMCBaseView<Any?>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child at construction.
     */
    @JvmField
    val binding = LayoutImcIdentityInfoBinding.inflate(LayoutInflater.from(context), this, true)

    override fun update(data: Any?) {
        // Throws ClassCastException for any other type; after this line data is smart-cast for the
        // rest of the method.
        data as MerchantIdentityModel
        super.update(data)

        // The VIP tag shows only for the TE_QUAN merchant type; GONE removes its space otherwise.
        binding.ivVipTag.visibility = if (viewModel.globalStatus.merchantType() == MerchantType.TE_QUAN) View.VISIBLE else View.GONE

        //消息中心
        binding.icNotice.load("${HostConfig.getHttpsUrl("cdn")}/node-common/fbfbe0ab-0e2d-0991-8860-8f3740db0b17-72-72.png")
            .start()
        //常见问题
        binding.icRightService.load("${HostConfig.getHttpsUrl("cdn")}/node-common/7efb607e-55be-a082-b6bc-c9a45ad12adf-72-72.png")
            .start()
        //店铺设置
        binding.icSettings.load("${HostConfig.getHttpsUrl("cdn")}/node-common/8a098196-7dda-7526-fd3d-c32f68ec9ed7-72-72.png")
            .start()
        //我的页面紧凑模式
        marginTop(ScreenUtils.dpToPx(if (viewModel.fromMine) 22f else 44f), binding.rightContainer)
        // Both containers get the same margin: 22dp when opened from the mine page, 44dp
        // otherwise, converted to pixels.
        marginTop(ScreenUtils.dpToPx(if (viewModel.fromMine) 22f else 44f), binding.leftContainer)


        //切换身份入口
        binding.llSwitch.visibility = if (viewModel.fromMine) View.VISIBLE else View.GONE
        binding.imageSwitch.load("${HostConfig.getHttpsUrl("cdn")}/node-common/418583e3-b35b-ce2a-8a98-8046268f1088-42-42.png")
            .start()

        // Setting value rather than posting means this LiveData write must run on the main thread,
        // which a click handler does.
        setDefaultClickListener(binding.llSwitch){
            viewModel.switchLiveData.value = "switch"
        }

        //商家信息
        data.response.merchant?.let {
            // Set only when merchant is non-null; otherwise the views keep whatever they showed
            // before.
            binding.imgAvatar.load(it.avatar).start()
            binding.tvPersonalName.text = it.showName
        }

        // Bound whatever the response holds, and tracked with an empty map of capacity 8.
        setDefaultClickListener(binding.leftContainer){
            RouterHelper.openMerchantInfo(context)
            SensorTracker.track(
                "trade_seller_central_block_click",
                "309", "462",
                ArrayMap<String, Any?>(8)
            )
        }

        //等级
        data.response.merchantGradeInfoResp?.let { model ->
            binding.ivMcTag.load(model.gradeIconUrl).start()
            // The load above runs even for an empty URL, and this line then hides the badge.
            binding.ivMcTag.visibility = if(model.gradeIconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The red dot needs both showRedPointV2 equal to 1 and a non-blank grade.
            binding.ivBuildRecordPoint.visibility = if(model.showRedPointV2 == 1 && !model.grade.isNullOrBlank()) View.VISIBLE else View.GONE


            // The name and badge get identical handlers, attached only when grade info exists; a
            // blank grade makes the tap do nothing.
            setDefaultClickListener(binding.tvPersonalName) {
                if (!model.grade.isNullOrBlank()) {
                    ARouter.getInstance().build("/order/seller/grade").navigation(context)
                    SensorTracker.track(
                        "trade_seller_central_block_click", "309", "1258",
                        ArrayMapHelper.create(
                            8,
                            "block_content_id", model.grade.orEmpty(),
                            "block_content_title", model.gradeName.orEmpty()
                        )
                    )
                }
            }
            setDefaultClickListener(binding.ivMcTag) {
                if (!model.grade.isNullOrBlank()) {
                    ARouter.getInstance().build("/order/seller/grade").navigation(context)
                    SensorTracker.track(
                        "trade_seller_central_block_click", "309", "1258",
                        ArrayMapHelper.create(
                            8,
                            "block_content_id", model.grade.orEmpty(),
                            "block_content_title", model.gradeName.orEmpty()
                        )
                    )
                }
            }
        }

        //扣点折扣
        data.response.merchantPoundageInfo?.let { info ->
            info.discountInfo?.let {
                binding.tvDate.text = it.dateTxt
                // The same prefix plus postfix text is sent as block_content_title when the
                // service block is clicked.
                binding.tvServiceRateLabel.text = "${it.prefix}${it.postfix}"
                setDefaultClickListener(binding.layService){
                    RouterHelper.openBrowser(context, it.h5Url.orEmpty())
                    SensorTracker.track(
                        "trade_seller_central_block_click",
                        "309",
                        "625",
                        ArrayMap<String, Any>(8).apply {
                            put("block_content_title", "${it.prefix}${it.postfix}")
                        }
                    )
                }
            }
        }

        //扣点折扣和体验分只展示一个
        val complex = data.response.complex
        // Null or blank text both count as no score; for example "  " gives false, so the date
        // shows and the score block hides.
        val hasScore = complex?.complexScoreText != null && !complex.complexScoreText.isNullOrBlank()
        // This runs after the discount block, so a score hides tvDate even when the discount
        // section set its text.
        binding.tvDate.visibility = if (hasScore) GONE else VISIBLE
        binding.layComplex.visibility = if (hasScore) VISIBLE else GONE
        // Text and the click are bound even when hasScore is false; the block simply stays hidden.
        complex?.let {
            //体验分
            binding.tvComplexRateLabel.text = it.complexScoreTitleText
            binding.tvComplexRate.text = it.complexScoreText
            setDefaultClickListener(binding.layComplex){
                RouterHelper.openBrowser(context, it.complexUrl.orEmpty())
            }
        }


        //消息中心
        data.merchantMessageCenterResponse?.let { mcmModel ->
            binding.icNotice.visibility = View.VISIBLE
            // A null count is treated as 0: 0 hides the badge, 5 shows "5", and 150 shows "99+".
            binding.flNoticeCount.visibility =
                if ((mcmModel.unReadCount ?: 0) > 0) View.VISIBLE else View.GONE
            binding.tvNoticeCount.text = if ((mcmModel.unReadCount
                    ?: 0) > 99
            ) "99+" else mcmModel.unReadCount.toSafeString()

            setDefaultClickListener(binding.icNotice) {
                RouterHelper.openUrlWithBundle(context, mcmModel.jumpUrl.orEmpty(), null)
            }
        } ?: run {
            hide(binding.flNoticeCount)
            hide(binding.icNotice)
        }

        //常见问题
        setDefaultClickListener(binding.icRightService){
            MallRouteNavigator.openKfFaqCenter(requireActivity(), RoleType.Seller, 3, "10005", null)
            // This click is tracked through ScanDialogListener.trackEvent rather than
            // SensorTracker.
            ScanDialogListener.trackEvent(8, "trade_seller_central_block_click", "309", "628")
        }

        //店铺设置
        setDefaultClickListener(binding.icSettings){
            // Opens the same merchant-info route as leftContainer, but passes the activity instead
            // of the view context.
            RouterHelper.openMerchantInfo(requireActivity())
        }

        // Runs last, after every other section has been bound.
        initTitle()
    }

    private fun initTitle(){
        /**
         * 从我的界面进来，不展示标题栏
         */
        binding.icBack.visibility = if(viewModel.fromMine) GONE else View.VISIBLE
        // The handler is set even when the icon is hidden; a tap finishes the hosting activity.
        setDefaultClickListener(binding.icBack){
          requireActivity().finish()
        }
    }

    /**
     * Left empty; it exists only to satisfy Callback2.
     */
    override fun run() {

    }
}
