/*
 * When clicked, opens the storage debug dialog for the miniId from the panel's runtime info,
 * unless a dialog is already showing or the provider returns null. It builds a MiniStorage for
 * that miniId, shows the dialog over the given container, and stores the dialog in the panel.
 * Every branch ends by reporting the click to the analytics helper.
 */
package com.torveria.duapp.modules.rn.newruntime.container;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorageModule;
import com.torveria.duapp.modules.rn.utils.MiniStorageDebugDialog;

import kotlin.Pair;
import kotlin.TuplesKt;

import raltavex.MiniRuntimeInfo;

public final class StorageDebugClickListener implements View.OnClickListener {
    public final DebugToolPanel controller;
    public final ViewGroup container;

    public StorageDebugClickListener(DebugToolPanel debugToolPanel, ViewGroup viewGroup) {
        this.controller = debugToolPanel;
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        DebugToolPanel debugToolPanel = this.controller;
        MiniStorageDebugDialog miniStorageDebugDialog = debugToolPanel.storageDialog;
        // While a dialog is open this click only records tracking, so repeated taps do not stack
        // dialogs.
        if (miniStorageDebugDialog != null && miniStorageDebugDialog.isShowing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            MiniRuntimeInfo info = debugToolPanel.configProvider.invoke();
            // Without runtime info there is no miniId to select storage, so no dialog is shown.
            if (info == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                Context context = this.container.getContext();
                String id = info.miniId;
                // A new storage object is created each time the dialog opens, from the container's
                // context and the miniId.
                MiniStorage miniStorage = MiniStorageModule.Companion.create(context, id);
                Pair pair = TuplesKt.to(id, miniStorage);
                
                // Storing the dialog lets the isShowing test above recognise an open dialog on
                // later clicks.
                debugToolPanel.storageDialog = MiniStorageDebugDialog.DialogLauncher.show2(
                        this.container.getContext(), 
                        this.container, 
                        (String) pair.getFirst(), 
                        (MiniStorage) pair.getSecond()
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
