/*
 * Horizontal two-option switch between showing the lowest selling price and the expected income.
 * The price option starts selected and bold. Tapping the unselected option swaps selection and
 * font weight through selectOption and then notifies onIncomeAndSellingPriceClickListener, while
 * tapping the already selected option does nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.inflate
import kotlin.jvm.JvmOverloads

/**
 * Description    :出价界面选择展示售价还是收益的view
 */
class BidSelectIncomeAndSellingPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val lowestPriceView: TextView
    val incomeView: TextView

    /**
     * Optional; when null the selection still switches and only the callback is skipped.
     */
    var onIncomeAndSellingPriceClickListener : OnIncomeAndSellingPriceClickListener?=null

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.du_seller_4bid_ic_sell_income_bg)
        // Inflated unattached and then added by hand, so the price option sits before the income
        // option in add order.
        lowestPriceView = inflate(R.layout.du_seller_item_bid_sell_income_and_price, false) as TextView
        lowestPriceView.apply {
            text="最低出售价"
            this.isSelected = true //设置选中
        }.also {
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //设置字体加粗
            addView(it)
        }

        incomeView = inflate(R.layout.du_seller_item_bid_sell_income_and_price, false) as TextView
        incomeView.apply {
            text="预计收入"
            this.isSelected = false
        }.also {
            addView(it)
        }
        // Acts only while the other option is selected, so repeated taps on the current choice
        // fire no callback.
        lowestPriceView.setOnClickListener {
            if (incomeView.isSelected){
                selectOption(lowestPriceView,incomeView)
                onIncomeAndSellingPriceClickListener?.onSellingPriceClick()
            }
        }
        incomeView.setOnClickListener {
            if (lowestPriceView.isSelected){
                selectOption(incomeView,lowestPriceView)
                onIncomeAndSellingPriceClickListener?.onIncomeClick()
            }
        }
    }

    /**
     * Both arguments must be TextViews or the casts throw; the weight is recomputed from the new
     * isSelected flags, so the order of the two setTypeFace calls does not matter.
     */
    fun selectOption(selectedView: View,unselectedView: View){
        selectedView.isSelected =true
        unselectedView.isSelected =false
        setTypeFace(selectedView as TextView)
        setTypeFace(unselectedView as TextView)
    }

    //设置字体是否加粗
    private fun setTypeFace(selectView : TextView){
        if (selectView.isSelected){ //根据当前选中状态设置是否加粗
            selectView.apply { this.typeface = Typeface.defaultFromStyle(Typeface.BOLD) }
        }else{
            selectView.apply { this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) }
        }
    }

    companion object{
        const val DEFAULT_SELECTION =0
    }

    interface OnIncomeAndSellingPriceClickListener {
        fun onSellingPriceClick()  //售价视图点击
        fun onIncomeClick() //收益视图点击
    }

}
