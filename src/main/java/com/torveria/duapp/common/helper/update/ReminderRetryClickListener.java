package com.torveria.duapp.common.helper.update;

import android.view.View;

import app.dialog.util.DialogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.modules.du_mall_common.widget.filter.adapter.MultiCategoryFilterAdapter;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem;

/**
 * <p>
 * type 为 0 时: 下载失败弹窗的重试按钮; 其他: 筛选项点击回调
 */
public final class ReminderRetryClickListener implements View.OnClickListener {

    /**
     * Type 0 needs an UpdatePlugin and an AppUpdateReminderDialog; other types need a
     * MultiCategoryFilterAdapter and a FilterItem.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ReminderRetryClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                ((UpdatePlugin) first).restart();
                DialogUtils.dismissSafely((AppUpdateReminderDialog) second);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                {
                    int viewType = MultiCategoryFilterAdapter.MultiCategoryFilterViewHolder.VIEW_TYPE;
                    MultiCategoryFilterAdapter.OnFilterItemClickListener listener = ((MultiCategoryFilterAdapter) first).filterItemClickListener;
                    // Clicks are ignored, apart from tracking, when the adapter has no listener.
                    if (listener != null) {
                        listener.onItemClick((FilterItem) second);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
        }
    }

}
