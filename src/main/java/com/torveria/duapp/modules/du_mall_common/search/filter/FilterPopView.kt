/*
 * Abstract FrameLayout base for filter pop-up panels. Subclasses expose a filterModel, take group
 * data through setData and counts through setCountModel. They report show, dismiss, confirm, reset
 * and item clicks through function properties that the host assigns. The constructor passes all
 * three arguments to FrameLayout unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel

abstract class FilterPopView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract var filterModel: FilterGroupModel?

    abstract fun setCountModel(model: FilterCountModel)

    abstract fun setData(model: FilterGroupModel)

    /**
     * Each callback is nullable, so a host can leave any of them unset.
     */
    abstract var onPopupViewDismiss: (() -> Unit)?
    abstract var onPopupViewShow: (() -> Unit)?
    abstract var onPopupViewConfirm: (() -> Unit)?
    abstract var onCurPopupViewReset: (() -> Unit)?
    abstract var onPopupItemClick: ((itemData: FilterItemModel) -> Unit)?
    /** Gets the group names to clear; answers whether any of their items was selected. */
    abstract var onOtherPopupViewReset: ((models: List<String>) -> Boolean?)?
    abstract var onOtherResetCallback: ((models: List<String>, auto: Boolean) -> Unit)?

}
