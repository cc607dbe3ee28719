/*
 * One object serves three callback roles, and each role casts activity to the type it needs. The
 * picker role looks up the chosen dictionary entry and writes its description into the form row
 * that matches the activity's current supplyType. It then records the chosen index and
 * re-evaluates the submit button.
 */
package androidx.camera.video.internal.audio

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.router.service.IPayService

/**
 * 按持有对象的类型分别充当：AudioSource 的 future 解析器；支付结果回调（结果写回 React Native Callback）；
 * 补充信息页选择器的选项回调（按当前补充信息类型把所选描述写回对应表单项）。
 */
class SupplyInfoPickerCallback(
    val activity: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>, IPayService.ResultCallback, FsOptionsPickerView.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int) {
        val activity = this.activity as SupplyInfoActivity
        // A missing list or an out-of-range index gives null, so the row is set to an empty string
        // instead of failing.
        val selected = activity.getDictionaryList()?.getOrNull(options1)
        val value = selected?.desc ?: ""
        val supplyType = activity.supplyType
        when {
            supplyType == SupplyInfoType.EDUCATION.key -> {
                activity.binding!!.personalInfo.divEducation.setContent(value)
            }
            supplyType == SupplyInfoType.CAREER.key -> {
                activity.binding!!.personalInfo.divCareer.setContent(value)
            }
            supplyType == SupplyInfoType.MONTHLY_INCOME.key -> {
                activity.binding!!.personalInfo.divMonthIncome.setContent(value)
            }
            supplyType == SupplyInfoType.DIRECT_CONTACT.key -> {
                activity.binding!!.contactsInfo.divDirectRelationship.setContent(value)
            }
            supplyType == SupplyInfoType.IN_DIRECT_CONTACT.key -> {
                activity.binding!!.contactsInfo.divIndirectRelationship.setContent(value)
            }
        }
        // The index is recorded under supplyType even when none of the five keys matched, and this
        // happens before updateSubmitEnabled runs.
        activity.selectedIndexes[supplyType] = options1
        activity.updateSubmitEnabled()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The held AudioSource and the completer go to AudioSource.a, whose return value becomes
        // the future's debug tag.
        return AudioSource.a(activity as AudioSource, completer)
    }

    override fun onResult(result: Boolean) {
        val cb = activity as Callback
        if (result) {
            // Success passes null and then true to the React Native callback; failure goes through
            // ReactUtils.invokeResult with code -1.
            cb.invoke(null, true)
        } else {
            ReactUtils.invokeResult(-1, "支付失败", activity as Callback)
        }
    }
}
