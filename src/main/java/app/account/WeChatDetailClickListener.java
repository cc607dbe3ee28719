/*
 * Opens the WeChat account detail screen through ARouter when an account detail row is clicked,
 * passing the row's detailId as a long extra and using the row view's context. The click is then
 * reported to analytics.
 */
package app.account;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_account.adapter.MallCashExtractAdapter;
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailModel;

public final class WeChatDetailClickListener implements View.OnClickListener {
  public final MaUsersAccountDetailModel model;
  public final MallCashExtractAdapter.VerifyWayViewHolder holder;

  public WeChatDetailClickListener(MaUsersAccountDetailModel model, MallCashExtractAdapter.VerifyWayViewHolder holder) {
    this.model = model;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    Postcard postcard = ARouter.getInstance().build("/account/WeChatAccountDetailActivity");
    // A null detailId from the model is sent as 0, so the target screen always receives a detailId
    // extra.
    long detailId = 0L;
    Long detailIdValue = this.model.getDetailId();
    if (detailIdValue != null) {
      detailId = detailIdValue.longValue();
    }

    postcard.withLong("detailId", detailId).navigation(this.holder.itemView.getContext());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
