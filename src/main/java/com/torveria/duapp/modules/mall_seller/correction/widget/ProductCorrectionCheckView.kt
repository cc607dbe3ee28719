/*
 * Two-column grid of single-choice text options built straight from strings. setItems clears the
 * grid, creates one styled AppCompatTextView per string, places each by index with fixed dp
 * spacing, and then marks the option at selectIndex and wires clicks. A tap goes through
 * onChooseMenuListener, which selects only the tapped view and passes its index to
 * onSelectChangeListener. Selection lives only in each view's isSelected flag. Unlike
 * ProductCorrectionBaseCheckView, the spacing here is fixed and the views are created here, not by
 * a subclass.
 */
package com.torveria.duapp.modules.mall_seller.correction.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.correction.views.Level1MenuSelectListener
import app.display.ScreenUtils

//选项视图布局
open class ProductCorrectionCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    //内部格子布局视图中的View对象集合（即每个选项对应的View）
    private val views = ArrayList<View>()
    //选择某个条目时的监听器
    var onSelectChangeListener: OnItemSelectedListener? = null
    //文本集合
    private val texts = ArrayList<String>()

    /**
     * Two columns fix the row and column arithmetic used in setItems.
     */
    init {
        //设置格子布局，设为两列
        columnCount = 2
    }

    /**
     * 设置选项及选择触发的监听回调
     */
    fun setItems(
        items: List<String>,
        selectIndex: Int,
        listener: OnItemSelectedListener?
    ) {
        removeAllViews()
        //*********************设置监听
        onSelectChangeListener = listener
        //将要传入的选择项对象集合设入新的集合中
        texts.clear()
        texts.addAll(items)
        views.clear()
        // This first-item default is overwritten by the later loop, which selects only index ==
        // selectIndex; an out-of-range selectIndex therefore leaves no option selected.
        items.forEachIndexed { index, item ->
            //获取每个选项是否被选择的布尔对象，当前为index为0，即第一个选项被选中
            val isSelected = index == 0
            //对每一个选项对象进行子布局（其实就是一个TextView）的创建
            val itemView = AppCompatTextView(context).apply {
                //容器中的文本也就是选项对象的字符串文本
                text = item
                //居中显示
                gravity = Gravity.CENTER
                //如果文本长度溢出，则省略尾部
                ellipsize = TextUtils.TruncateAt.END
                //设置字符串文本最大行数
                maxLines = 1
                //设置文本大小
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                //设置字体样式
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                // Uses a color state list resource, which can change the text colour with the
                // view's state, such as the isSelected flag set here.
                setTextColor(
                    ContextCompat.getColorStateList(
                        this@ProductCorrectionCheckView.context,
                        2131100671
                    )
                )
                // The minimum height keeps every option at least 32dp tall, even when wrap-content
                // text is shorter.
                minHeight = ScreenUtils.dpToPx(32f)
                //设置内边距
                setPadding(
                    ScreenUtils.dpToPx(8f), paddingTop,
                    ScreenUtils.dpToPx(8f), paddingBottom
                )
                // The background resource is applied per view, so each option gets its own
                // drawable state that follows its own selection.
                setBackgroundResource(2131231810)
                //选择项是否选中
                this.isSelected = isSelected
            }
            //将布局添加到集合中
            views.add(itemView)
            //设置格子布局
            val row = index / columnCount
            // For example index 3 lands in row 1, column 1, and index 2 in row 1, column 0.
            val column = index % columnCount
            val layoutParams =
                LayoutParams(spec(row, 1), spec(column, 1, 1f))
            // A zero width with the 1f column weight makes both columns equal width.
            layoutParams.width = 0
            layoutParams.height = LayoutParams.WRAP_CONTENT
            //左右间隔
            if (row > 0) {
                // Every row after the first is pushed down 8dp.
                layoutParams.topMargin = ScreenUtils.dpToPx(8f)
            }
            // A 4dp margin on each inner side gives an 8dp gap between the two columns.
            if (column == 0) {
                layoutParams.rightMargin = ScreenUtils.dpToPx(4f)
            } else {
                layoutParams.leftMargin = ScreenUtils.dpToPx(4f)
            }
            addView(itemView, layoutParams)
        }
        //对包含子布局的集合进行遍历
        views.forEachIndexed { index, view ->
            //让每个选中状态字段和被选中的状态对应
            view.isSelected = index == selectIndex
            //为子布局设置相同的点击事件
            view.setDefaultClickListener {
                // Every option shares the same handler, which receives the tapped view itself.
                onChooseMenuListener(view)
            }
        }
    }

    /**
     * 选项视图的点击事件
     */
    private fun onChooseMenuListener(toView: View) {
        //对所有的View进行遍历
        views.forEachIndexed { index, child ->
            //让每个选项的isSelected的布尔值和当前视图对象是否相同对应
            child.isSelected = child == toView
            //再判断当前是否选中，然后回调监听器，这里回调方法并未实现，实现在具体调用处
            if (child.isSelected) {
                // Reports the tapped index once per tap, including a tap on the option that is
                // already selected.
                onSelectChangeListener?.onItemSelected(index)
            }
        }
    }
}
