/*
 * Shows a modal CommonDialog for a clicked lemon coin record, with the record's remark as content
 * and one positive button, then reports the click to analytics. All dialog settings are written
 * into the builder's shared params object before show is called, so any new setting must also go
 * before show.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogController;
import com.torveria.duapp.modules.du_mall_account.adapter.LemonCoinRecordAdapter;
import com.torveria.duapp.modules.du_mall_account.model.LemonCoinRecordModel;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

public final class LemonRemarkClickListener implements View.OnClickListener {
  public final LemonCoinRecordAdapter.Holder holder;
  public final LemonCoinRecordModel model;

  public LemonRemarkClickListener(LemonCoinRecordAdapter.Holder holder, LemonCoinRecordModel model) {
    this.holder = holder;
    this.model = model;
  }

  @Override
  public final void onClick(View v) {
    String remarkUrl = null;
    int remarkTemp = LemonCoinRecordAdapter.Holder.DEFAULT_FLAG;
    Context context = this.holder.itemView.getContext();
    String remarkContent = this.model.getRemark();

    String remarkProtocolText = ResourceExtensionsKt.getStringRes(2131755996);
    androidx.camera.core.impl.utils.b_2 callback = new androidx.camera.core.impl.utils.b_2();
    CommonDialog.Builder builder = new CommonDialog.Builder(context);
    CommonDialogController.Params params = builder.params;
    // Title and content are assigned only when non-empty. An empty remark leaves the builder's
    // default content untouched.
    if (!TextUtils.isEmpty(remarkUrl)) {
      params.title = remarkUrl;
    }
    if (!TextUtils.isEmpty(remarkContent)) {
      params.content = remarkContent;
    }

    // The button label comes from the string resource and falls back to the literal label when
    // that resource resolves to an empty string.
    if (TextUtils.isEmpty(remarkProtocolText)) {
      builder.setPositiveButton("确定", callback);
    } else {
      builder.setPositiveButton(remarkProtocolText, callback);
    }

    params.messageTopMargin = 10;
    params.maxLines = 3;
    params.contentColor = ContextCompat.getColor(context, 2131100059);
    // With both flags false, neither a back press nor a touch outside the dialog dismisses it.
    params.cancelable = false;
    params.cancelableOnTouchOutside = false;
    builder.show();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
