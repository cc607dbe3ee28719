/*
 * Abstract two-column grid of single-choice options, where a subclass builds each option's view
 * from a BaseSelectedModel through createItemView. setItems rebuilds the grid, places each view by
 * its index using horizontalMargin and verticalMargin, and marks the view at selectIndex as
 * selected. A tap goes through onChooseMenuListener, which selects only the tapped view and
 * reports its index to onSelectChangeListener. The margins are read only while setItems builds
 * layout params, so they must be set before it is called.
 */
package com.torveria.duapp.modules.mall_seller.correction.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.correction.BaseSelectedModel
import com.torveria.duapp.modules.mall_seller.correction.views.RightHolderSelectListener

//选择视图
abstract class ProductCorrectionBaseCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    //内部格子布局视图中的View对象集合（即每个选项对应的View）
    private val views = ArrayList<View>()
    //水平方向上的margin
    var horizontalMargin = 0
    //垂直方向上的margin
    var verticalMargin = 0
    //选中某个条目时的监听器
    var onSelectChangeListener: OnItemSelectedListener? = null
    //子条目对象集合
    private val models = ArrayList<BaseSelectedModel>()

    init {
        //设置格子布局，设为两列
        columnCount = 2
    }

    /**
     * 设置选项及选择触发的监听回调
     */
    fun setItems(
        items: List<BaseSelectedModel>,
        selectIndex: Int,
        listener: RightHolderSelectListener?
    ) {
        // Clears the old children so that calling setItems again replaces the options instead of
        // adding to them.
        removeAllViews()
        //*********************设置监听
        onSelectChangeListener = listener
        //将要传入的选择项对象集合设入新的集合中
        models.clear()
        models.addAll(items)
        views.clear()
        // Views are added in list order, so an index in views, in models and in the grid cell all
        // refer to the same option.
        items.forEachIndexed { index, item ->
            //对每一个选项对象进行子布局的创建，其中createItemView为抽象函数，由子类实现真实创建的View对象（相当于编写）
            val itemView = createItemView(item)
            //将生成的对应子布局添加到集合
            views.add(itemView)
            //设置格子布局参数
            val row = index / columnCount
            // With two columns, index 5 gives row 2 and column 1, and index 4 gives row 2 and
            // column 0.
            val column = index % columnCount
            //创建GridLayout.LayoutParams对象，行列规格通过spec方法创建
            val layoutParams =
                GridLayout.LayoutParams(GridLayout.spec(row, 1), GridLayout.spec(column, 1, 1f))
            // A zero width together with column weight 1f splits the grid width equally between
            // the two columns.
            layoutParams.width = 0
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //左右间隔
            if (row > 0) {
                // Only rows after the first get a top gap, so the first row sits flush with the
                // top.
                layoutParams.topMargin = verticalMargin
            }
            // The left cell gets a right margin and the right cell a left margin, so the gap
            // between columns is twice horizontalMargin and the outer edges have none.
            if (column == 0) {
                layoutParams.rightMargin = horizontalMargin
            } else {
                layoutParams.leftMargin = horizontalMargin
            }
            addView(itemView, layoutParams)
        }
        //对包含子布局的集合进行遍历
        views.forEach { view ->
            //为子布局设置相同的点击事件
            view.setDefaultClickListener {
                onChooseMenuListener(view)
            }
        }
        // An out-of-range selectIndex such as -1 leaves nothing selected, and this initial
        // selection does not call the listener.
        views.getOrNull(selectIndex)?.isSelected = true
    }

    /**
     * Called once per item during setItems; the returned view receives the shared click handling
     * and selection state.
     */
    abstract fun createItemView(model: BaseSelectedModel): ConstraintLayout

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
                // Runs once per tap with the tapped view's index, even when that view was already
                // selected.
                onSelectChangeListener?.onItemSelected(index)
            }
        }
    }
}
