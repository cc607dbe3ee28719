package com.torveria.duapp.common.helper.update;

import android.view.View;

import app.dialog.util.ActivityStack;
import app.dialog.util.DialogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.modules.du_mall_common.widget.filter.adapter.MultiCategoryFilterAdapter;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem;

/**
 * <p>
 * type 为 0 时: 下载失败弹窗的取消按钮; 其他: 筛选分类的展开/收起
 */
public final class ReminderDialogClickListener implements View.OnClickListener {

    /**
     * Type 0 needs first to be an UpdatePlugin and second an AppUpdateReminderDialog; any other
     * type needs a FilterItem and a view holder, or the casts throw.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ReminderDialogClickListener(int type, Object first, Object second) {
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
                // With a forced update the app exits instead of closing the dialog, so the old
                // version cannot be kept.
                if (((UpdatePlugin) first).update.isForced()) {
                    ActivityStack.INSTANCE.exitApp();
                } else {
                    DialogUtils.dismissSafely((AppUpdateReminderDialog) second);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                {
                    int viewType = MultiCategoryFilterAdapter.MultiCategoryFilterViewHolder.VIEW_TYPE;
                    FilterItem item = (FilterItem) first;
                    item.setExpand(!item.isExpand());
                    // This is read after the toggle, so it is the new state.
                    boolean expand = item.isExpand();
                    MultiCategoryFilterAdapter.MultiCategoryFilterViewHolder holder = (MultiCategoryFilterAdapter.MultiCategoryFilterViewHolder) second;
                    if (expand) {
                        holder.binding.ivArrow.setImageResource(2131231784);
                    } else {
                        holder.binding.ivArrow.setImageResource(2131231783);
                    }
                    // The child adapter's flag is synced and a full rebind follows, so the child
                    // list shows the new state.
                    holder.childAdapter.expanded = item.isExpand();
                    holder.childAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
        }
    }

}
