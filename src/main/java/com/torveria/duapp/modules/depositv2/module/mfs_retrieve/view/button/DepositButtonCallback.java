/*
 * Routes three unrelated callbacks through one class, and each method casts the shared target to a
 * different type. A date picker's wheel change rebuilds the chosen date, a pay result refreshes
 * the retrieve detail, and an activity result closes the add-card screen. The target must be of
 * the type the invoked method expects, or the cast throws ClassCastException, so each instance can
 * serve only one of these roles.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSRetrieveDetailViewModel;
import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent;
import com.torveria.duapp.modules.du_mall_common.widget.picker.DateWheelController;
import com.torveria.duapp.modules.pay.ui.AddBankCardActivity;
import com.torveria.duapp.modules.router.service.IPayService;

import events.EventDispatcher;

import java.util.Calendar;

import picker.OptionSelectListener;

public final class DepositButtonCallback implements IPayService.ResultCallback, OptionSelectListener, ActivityResultCallback {

    /**
     * Held untyped so one class can wrap a DateWheelController, a DepositPayOrderButtonHandler or
     * an AddBankCardActivity.
     */
    public final Object target;

    public DepositButtonCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onItemSelected(int index) {
        DateWheelController dateWheelController = (DateWheelController) this.target;
        // clear() zeroes every field, so the current time of day does not carry over into the date
        // passed to updateWheels.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Wheel positions are zero-based offsets from the picker's minimum. Example: minYear 2020,
        // minMonth 3, minDay 10, wheels at 0, 0 and 2, with 2020 and month 3 selected, give year
        // 2020, month 3, day 12; in any other month the same day wheel gives day 3.
        int year = dateWheelController.getYearWheel().getCurrentItem() + dateWheelController.getMinYear();
        int month = dateWheelController.getMonthWheel().getCurrentItem();
        int day = dateWheelController.getDayWheel().getCurrentItem();
        int selectedYear = dateWheelController.getSelectedYear();
        int minYear = dateWheelController.getMinYear();
        // In the first selectable year the month and day wheels start at the minimum date
        if (selectedYear == minYear) {
            month += dateWheelController.getMinMonth();
            int selectedMonth = dateWheelController.getSelectedMonth();
            int minMonth = dateWheelController.getMinMonth();
            if (selectedMonth == minMonth) {
                day += dateWheelController.getMinDay();
            } else {
                // Outside the minimum month the day wheel starts at day 1, so position 0 maps to
                // 1.
                day++;
            }
        } else {
            day++;
        }
        calendar.set(year, month, day);
        dateWheelController.updateWheels(calendar);
    }

    @Override
    public void onResult(boolean z) {
        // Only a successful payment posts a RefreshDataEvent for other listeners and refetches
        // this detail page through the handler's view model.
        if (z) {
            EventDispatcher.getInstance().post(new RefreshDataEvent());
            ((MFSRetrieveDetailViewModel) ((DepositPayOrderButtonHandler) this.target).viewModel.getValue()).fetchData();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result code leaves the screen open.
        if (activityResult.getResultCode() == -1) {
            AddBankCardActivity addBankCardActivity2 = (AddBankCardActivity) this.target;
            // The returned Intent is passed on so the caller of this activity receives the same
            // data; ActivityAop is notified before finish().
            addBankCardActivity2.setResult(-1, activityResult.getData());
            ActivityAop.onPreFinish(addBankCardActivity2, "com.torveria.duapp.modules.pay.ui.AddBankCardActivity", "registerActivityResult$lambda$2");
            addBankCardActivity2.finish();
            addBankCardActivity2.trackCertifyStatus();
        }
    }
}
