/*
 * Shows a bottom dialog listing seller fee and activity details, rebuilt from up to four
 * parcelable values stored in the fragment arguments. Each value is read lazily on first use in
 * initView, and any that is absent simply adds no rows. initView clears the dialog's content
 * layout and appends one small LinearLayout row per entry, in a fixed order: warehouse activities,
 * poundage activities, one free-poundage row, then tag rows. The dialog's view binding must be
 * inflated in onCreateViewBinding before initView runs.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.FreePoundageInfo
import com.torveria.duapp.modules.du_mall_common.model.PoundageTextInfoModel
import com.torveria.duapp.modules.du_mall_common.model.TagInfoModel
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogSellerPoundageActivityBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFreePoundageItemBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerPoundageActivityItemBinding

class SellerPoundageActivityDialog : MallBaseBottomDialog() {
    /**
     * Is null when there are no arguments or no list under this key, so the matching forEach in
     * initView adds nothing.
     */
    private val warehouseActivities by lazy {
        arguments?.getParcelableArrayList<BidChannel>(ARG_ACTIVITY_1)
    }

    private val poundageActivities by lazy {
        arguments?.getParcelableArrayList<PoundageTextInfoModel>(ARG_ACTIVITY_2)
    }

    private val freePoundage by lazy {
        arguments?.getParcelable<FreePoundageInfo>(ARG_ACTIVITY_3)
    }

    private val tagInfos by lazy {
        arguments?.getParcelableArrayList<TagInfoModel>(ARG_ACTIVITY_4)
    }

    /**
     * Assigned only in onCreateViewBinding, so reading it before that call throws.
     */
    private lateinit var binding: DialogSellerPoundageActivityBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = DialogSellerPoundageActivityBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    /**
     * Sizes the sheet to its content rather than a fixed height, since the number of rows varies.
     */
    override fun getAutoFit(): AutoFit = AutoFit.Content

    override fun getBackgroundDrawable(): Drawable? =
        context?.let { ContextCompat.getDrawable(it, 2131230875) }

    override fun initView(view: View?) {
        //初始化弹窗数据
        binding.apply {
            closeIcon.setClickListener { dismiss() }

            // Clearing first keeps a repeated initView from stacking a second copy of every row.
            contentLayout.removeAllViews()

            // Rows are appended in the order of these blocks, so warehouse entries always sit
            // above poundage, free-poundage and tag rows.
            warehouseActivities?.forEach {
                // A channel whose text info is null still adds a row, with both texts set to null.
                contentLayout.addView(WarehouseActivityItem(contentLayout.context).apply {
                    //仓活动描述
                    val warehouseDescModel = it.warehousingActivityTextInfo

                    //仓活动标题
                    b.titleText.text = warehouseDescModel?.layerWarehousingActivityText
                    b.contentText.text = warehouseDescModel?.layerWarehousingActivityReminderText
                })
            }
            // Uses the same item layout as the warehouse rows, filled from different fields.
            poundageActivities?.forEach {
                contentLayout.addView(PoundageActivityItem(contentLayout.context).apply {
                    //降佣文案
                    b.titleText.text = it.poundageLayerPoundagePercentText
                    //降佣时间
                    b.contentText.text = it.poundageActivityTimeText
                })
            }
            // Adds at most one row, because this argument is a single object rather than a list.
            freePoundage?.let {
                contentLayout.addView(FreePoundageInfoItem(contentLayout.context).apply {
                    binding.saleTitleText.text = it.title
                    binding.saleContentText.text = it.desc
                    // For example, a jumpUrl of null or "" hides the arrow icon, and the click
                    // handler below returns early, so the row shows and does nothing when tapped.
                    binding.saleIcon.isVisible = it.jumpUrl.isNullOrEmpty().not()
                    binding.contentLayout.setDefaultClickListener {
                        if(it.jumpUrl.isNullOrEmpty()){
                           return@setDefaultClickListener
                        }
                        // The empty-string fallback only satisfies the non-null parameter, since
                        // the check above has already returned on a null or empty URL.
                        RouterHelper.openUrlWithBundle(context, it.jumpUrl ?: "", null)
                    }
                })
            }

            // Entries are handled as nullable, so a null entry still adds a row with blank texts,
            // a hidden icon and a click that does nothing.
            tagInfos?.forEach {
                contentLayout.addView(NormalTagInfoItem(contentLayout.context).apply {
                    binding.saleTitleText.text = it?.floatTitle
                    binding.saleContentText.text = it?.floatDesc
                    binding.saleIcon.isVisible = it?.floatUrl.isNullOrEmpty().not()
                    binding.contentLayout.setDefaultClickListener {
                        if(it?.floatUrl.isNullOrEmpty()){
                            return@setDefaultClickListener
                        }
                        RouterHelper.openUrlWithBundle(context, it?.floatUrl ?: "", null)
                    }
                })
            }

            // The confirm button and the close icon both just dismiss, so neither returns a choice
            // to the caller.
            confirmButton.setDefaultClickListener {
                dismiss()
            }
        }
    }

    /**
     * Each item class is a plain LinearLayout that inflates its binding with itself as parent,
     * exposing the binding so initView can fill the texts.
     */
    class WarehouseActivityItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : LinearLayout(context, attrs, defStyle) {
        val b = LayoutSellerPoundageActivityItemBinding.inflate(LayoutInflater.from(context), this)
    }

    class PoundageActivityItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : LinearLayout(context, attrs, defStyle) {
        val b = LayoutSellerPoundageActivityItemBinding.inflate(LayoutInflater.from(context), this)
    }

    class FreePoundageInfoItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : LinearLayout(context, attrs, defStyle) {
        /**
         * Free-poundage and tag rows share this layout, which has a title, a content text, an icon
         * and a clickable area.
         */
        val binding = LayoutSellerFreePoundageItemBinding.inflate(LayoutInflater.from(context), this)
    }

    class NormalTagInfoItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : LinearLayout(context, attrs, defStyle) {
        val binding = LayoutSellerFreePoundageItemBinding.inflate(LayoutInflater.from(context), this)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Argument keys; the lazy properties above read these exact keys, so whoever fills the
         * arguments must use them too.
         */
        private const val ARG_ACTIVITY_1 = "dialog_data_act1"
        private const val ARG_ACTIVITY_2 = "dialog_data_act2"
        private const val ARG_ACTIVITY_3 = "dialog_data_act3"
        private const val ARG_ACTIVITY_4 = "dialog_data_act4"
    }

}
