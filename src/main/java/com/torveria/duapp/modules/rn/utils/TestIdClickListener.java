/*
 * Confirm-button handler for a mini's test id. A non-empty trimmed id is checked by fetching that
 * mini's bundle list with it, and is stored under the mini's test-id key only if the fetch
 * succeeds. An empty field clears the stored id at once. Each outcome is reported by a toast.
 */
package com.torveria.duapp.modules.rn.utils;

import android.text.Editable;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.MiniConstants;
import com.torveria.duapp.modules.rn.mini.MiniEnvironment;
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil;

import kotlin.Unit;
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
        Editable text = this.holder.testIdEdit.getText();
        // Null text becomes an empty id, which takes the clearing branch below.
        if (text == null || (testId = StringsKt.trim(text.toString()).toString()) == null) {
            testId = "";
        }
        if (testId.length() > 0) {
            String miniId = this.item.getMiniId();
            // A null mini id is replaced by an empty string, both for the key and for the fetch
            // list.
            final String key = MiniConstants.buildTestIdKey(miniId != null ? miniId : "");
            final String savedTestId = testId;
            // Key, id and context are fixed in final locals before the asynchronous call, because
            // the callback lambdas capture them.
            final Context context = this.holder.getConfirmButton().getContext();
            // The testId is kept only once the bundle list for it has been fetched.
            BundleUpdateUtil.getBundleSpecifyMiniList(CollectionsKt.mutableListOf(miniId != null ? miniId : ""),
                    bundles -> {
                        MiniEnvironment.getMiniStorage().putString(key, savedTestId);
                        Toast.makeText(context, "testId 已保存，重新进入容器后生效", Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    },
                    throwable -> {
                        // On failure the toast shows the error message and storage keeps its
                        // previous id.
                        Toast.makeText(context, "testId 拉取失败: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }, testId);
        } else {
            Toast.makeText(this.holder.getConfirmButton().getContext(), "已清空testid", 0).show();
            String miniId = this.item.getMiniId();
            if (miniId == null) {
                miniId = "";
            }
            // Clearing writes an empty string rather than removing the key.
            MiniEnvironment.getMiniStorage().putString(MiniConstants.buildTestIdKey(miniId), "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
