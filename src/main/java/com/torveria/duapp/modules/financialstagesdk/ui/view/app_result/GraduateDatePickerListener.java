/*
 * Selection listener for the date picker of ApplyResultStudentGraduateView. options1 indexes the
 * year list and also picks that year's month list, and options2 indexes inside that month list.
 * getOrNull turns any out-of-range index into null instead of an exception. Only a complete year
 * and month pair reaches the view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsApplyResultStudentGraduateViewBinding;
import com.torveria.duapp.modules.financialstagesdk.model.picker.FinanceDateMonthModel;
import com.torveria.duapp.modules.financialstagesdk.model.picker.FinanceDateYearModel;
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GraduateDatePickerListener implements FsOptionsPickerView.OnOptionsSelectListener {
    public GraduateDatePickerListener(ApplyResultStudentGraduateView view) {
        this.view = view;
    }
    
    public final ApplyResultStudentGraduateView view;
    
    @Override
    public final void onOptionsSelect(int options1, int options2) {
        ApplyResultStudentGraduateView view = this.view;
        // options1 is used for both the year and the month lookups, so monthList has to stay
        // parallel to yearList. For example, options1 = 1 and options2 = 3 read yearList[1] and
        // monthList[1][3].
        FinanceDateYearModel orNull = CollectionsKt.getOrNull(view.yearList, options1);
        Integer year = null;
        if (orNull != null) {
            year = orNull.getYear();
        }
        List<FinanceDateMonthModel> orNull2 = CollectionsKt.getOrNull(view.monthList, options1);
        Integer month = null;
        if (orNull2 != null) {
            FinanceDateMonthModel orNull3 = CollectionsKt.getOrNull(orNull2, options2);
            if (orNull3 != null) {
                month = orNull3.getMonth();
            }
        }
        // Only a complete year and month pair enables btnConfirm and stores the date. Otherwise nothing
        // changes.
        if (year != null && month != null) {
            LayoutFsApplyResultStudentGraduateViewBinding viewBinding = view.binding;
            if (viewBinding == null) {
                viewBinding = null;
            }
            viewBinding.btnConfirm.setEnabled(true);
            // Both values are unboxed here, which is safe only because the null checks above
            // passed.
            view.setSelectedDate(year.intValue(), month.intValue());
        }
    }
}
