/*
 * Opens the cash bill detail screen through ARouter when a cash account detail row is clicked,
 * passing the row's bizNo and using the row view's context. The click is then reported to Sensors
 * Data analytics.
 */
package app.account;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_account.adapter.MallCashExtractAdapter;
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailModel;

public final class CashBillDetailClickListener implements View.OnClickListener {
  public final MaUsersAccountDetailModel model;
  public final MallCashExtractAdapter.VerifyWayViewHolder holder;

  public CashBillDetailClickListener(MaUsersAccountDetailModel model, MallCashExtractAdapter.VerifyWayViewHolder holder) {
    this.model = model;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    MaUsersAccountDetailModel model = this.model;
    String bizNo = model.getBizNo();
    // Navigation needs a non-null, non-empty bizNo. Otherwise no screen opens, but the click is
    // still tracked below.
    if (bizNo != null && bizNo.length() != 0) {
      ARouter.getInstance().build("/account/CashBillDetailActivity").withString("bizNo", model.getBizNo())
          .navigation(this.holder.itemView.getContext());
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
