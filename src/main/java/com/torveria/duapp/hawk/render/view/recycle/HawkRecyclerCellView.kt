/*
 * Acts as a fixed-size container for at most one item view, kept as child 0. It is sized from
 * layoutWidth and layoutHeight or, once it has a child, from its own copy of the adapter's size
 * map at currentIndex. onLayout is empty, so this container does not position its child.
 */
package com.torveria.duapp.hawk.render.view.recycle

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.torveria.duapp.hawk.jni.HWListItemHolder
import com.torveria.duapp.hawk.render.mounting.ComponentRegistry

class HawkRecyclerCellView @JvmOverloads constructor(context: Context,attrs:AttributeSet?= null ,defStyleAttr:Int = 0): ViewGroup(context, attrs, defStyleAttr){

    var layoutWidth = 0
    var layoutHeight = 0
    var currentIndex = 0
    var itemId = 0
    var itemHolder : HWListItemHolder ? = null
    /**
     * 0 when the last bind requested a create, 1 when it requested an update.
     */
    var mutationType = 0


    /**
     * Returns null when the cell is empty or when child 0 is some other view type.
     */
    fun getItemView() : HawkRecyclerItemView? {
        var itemView : HawkRecyclerItemView ? = null
        val childAt = getChildAt(0)
        if(childAt is HawkRecyclerItemView){
            itemView = childAt
        }
        return itemView
    }

    val innerRegistry: ComponentRegistry = ComponentRegistry()
    val dataInfoMap : MutableMap<Int, ItemDataInfo> = mutableMapOf()


    fun setDataInfoMap(dataMap : Map<Int, ItemDataInfo>){
        dataInfoMap.putAll(dataMap)
    }


    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(layoutWidth, layoutHeight)
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }


    /**
     * With a child, a missing entry for currentIndex keeps the previous size. The parent's measure
     * specs are ignored in both branches.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(childCount > 0){
            val dataInfo = dataInfoMap[currentIndex]
            layoutWidth = dataInfo?.width ?: layoutWidth
            layoutHeight = dataInfo?.height ?: layoutHeight
            setMeasuredDimension(layoutWidth, layoutHeight)
        }else{
            setMeasuredDimension(layoutWidth, layoutHeight)
        }
    }
}
