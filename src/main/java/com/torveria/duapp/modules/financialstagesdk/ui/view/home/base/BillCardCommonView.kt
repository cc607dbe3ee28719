/*
 * Turns a summary item into one bill-card display state. setDataToView reduces credit status, card
 * binding and current bill status to the billState code, calls resetState, calls at most one show
 * method for that code, and finally calls onDataBound. Subclasses supply the reset, the six show
 * methods and the post-bind hook.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.home.base

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import com.torveria.duapp.modules.financialstagesdk.HomeCreditStatus
import com.torveria.duapp.modules.financialstagesdk.model.SummaryItem

abstract class BillCardCommonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView<SummaryItem>(context, attrs, defStyle), LifecycleObserver {

    /**
     *  账单状态，取自当前账单的 billStatus；
     *  授信生效时，8 表示 bindCardFlag 为 true，9 表示授信无效，-1 表示无状态
     */
    @JvmField
    var billState: Int = -1

    override fun setDataToView(data: SummaryItem) {
        // 授信生效时：
        // 可用或 EXCEPTION 状态下，bindCardFlag 为 true 时为 8，否则取当前账单状态;
        // 授信无效时为 9;
        // 其他状态为 -1。
        // 授信未生效时取当前账单状态。

        if (data.data?.isEffectiveStatus() ?: false) {
            when (data.data?.creditStatus) {
                HomeCreditStatus.AVAILABLE.status, HomeCreditStatus.EXCEPTION.status -> {
                    if (data.data?.bindCardFlag == true) {
                        billState = 8
                    } else {
                        billState = data.data?.currentBill?.billStatus ?: -1
                    }
                }
                HomeCreditStatus.INVALID.status -> {
                    billState = 9
                }
                else -> {
                    billState = -1
                }
            }
        } else {
            billState = data.data?.currentBill?.billStatus ?: -1
        }

        // Resetting first clears what the previous item displayed, since codes such as -1 or 7
        // call no show method and would otherwise keep the old look. Example: effective credit,
        // AVAILABLE status, bindCardFlag false and bill status 2 give billState 2 and
        // showOverdueState.
        resetState()
        when (billState) {
            1 -> {
                showNoBillState()
            }

            2 -> {
                showOverdueState()
            }

            3, 4 -> {
                showRepayingState()
            }

            5 -> {
                showPaidState()
            }

            6 -> {
                showClosedState()
            }

            8, 9 -> {
                showUnbindState()
            }

            else -> {
                //ignore
            }
        }

        onDataBound()
    }

    /**
     * 重置条件
     */
    abstract fun resetState()


    abstract fun onDataBound()

    abstract fun showUnbindState()

    abstract fun showNoBillState()

    abstract fun showRepayingState()

    abstract fun showPaidState()

    abstract fun showOverdueState()

    abstract fun showClosedState()


}
