/*
 * Applies the student-zone query response to an ApplyResultStudentGraduateView. A completed result
 * hides the content area; otherwise the content is shown and filled from the response.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result

import android.content.Context
import androidx.core.view.isGone
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStudentZoneQueryResModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultStudentGraduateView.Companion.trackAndHidePicker

class StudentGraduateCallback(ctx: Context, private val graduateView: ApplyResultStudentGraduateView) :
    BaseNetCallback<FinanceStudentZoneQueryResModel>(ctx) {

    override fun onSuccess(data: FinanceStudentZoneQueryResModel?) {
        super.onSuccess(data)
        // Null data leaves the view untouched. A hasComplete of false or null counts as not
        // complete, so the content is made visible before its title, graduation-time labels,
        // confirm button and picker tracking are set.
        data?.run {
            if (hasComplete == true) graduateView.binding.run { contentLayout.isGone = true }
            else graduateView.binding.run {
                contentLayout.isGone = false
                graduateView.setTitle(data)
                tvGraduateTimeTitle.text = selectLabelName
                tvGraduateTimeValue.text = selectTips
                graduateView.setTvGraduateTime(data)
                graduateView.setBtnConfirm(data)
                data.trackAndHidePicker(graduateView)
            }
        }
    }
}
