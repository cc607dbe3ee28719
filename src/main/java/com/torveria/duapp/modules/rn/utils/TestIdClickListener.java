package com.torveria.duapp.modules.rn.utils;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.MiniConstants;
import com.torveria.duapp.modules.rn.mini.MiniEnvironment;
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TestIdClickListener implements View.OnClickListener {
    public final MiniDebugSettingsAdapter.SwitchViewHolder holder;
    public final MiniDebugSettingsAdapter.SettingsItem.SwitchItem item;

    public TestIdClickListener(MiniDebugSettingsAdapter.SwitchViewHolder switchViewHolder,
                        MiniDebugSettingsAdapter.SettingsItem.SwitchItem switchItem) {
        this.holder = switchViewHolder;
        this.item = switchItem;
    }

    @Override
    public final void onClick(View view) {
        String testId;
        Editable text = this.holder.inputView.getText();
        if (text == null || (testId = StringsKt.trim(text.toString()).toString()) == null) {
            testId = "";
        }
        if (testId.length() > 0) {
            String miniId = this.item.getMiniId();
            BundleUpdateUtil.getBundleSpecifyMiniList(CollectionsKt.listOf(miniId != null ? miniId : ""),
                    new DebugInfoHelper$DebugInfoAdapter$SwitchViewHolder$bind$2$1(this.holder, this.item, testId),
                    new DebugInfoHelper$DebugInfoAdapter$SwitchViewHolder$bind$2$2(holder), testId);
        } else {
            Toast.makeText(this.holder.getConfirmButton().getContext(), "已清空testid", 0).show();
            String miniId = this.item.getMiniId();
            if (miniId == null) {
                miniId = "";
            }
            MiniEnvironment.getMiniStorage().putString(MiniConstants.buildTestIdKey(miniId), "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
