/*
 * Runs one of two actions by kind: kind 0 makes the indicator INVISIBLE, keeping its layout space;
 * any other kind attaches the wallet page-entrance handler to a preload state at most once.
 */
package com.torveria.duapp.photoviewer.controller;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.modules.du_mall_common.router.preload.ViewHandlerWrapper;

import app.account2.MallAccountFacade;
import app.log2.AppLogger;
import wallet.preload.WalletPreloader;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WalletEntranceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WalletEntranceRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PhotoViewerInteractComponentV2)this.target).interactBinding.indicator.setVisibility(4);
                return;
            default:
                WalletPreloader.WalletPreloadState walletPreloadState = (WalletPreloader.WalletPreloadState)this.target;
                // Holding the state's lock makes the check and the loaded flag one step, so
                // concurrent runs on the same state cannot both attach.
                synchronized (walletPreloadState) {
                    // A state already loaded or failed is only logged and left unchanged.
                    if (walletPreloadState.loaded || walletPreloadState.failed) {
                        AppLogger.error("ViewHandlerWrapper can attach handler only once");
                    } else {
                        // The wrapper is stored on the state before the entrance call so it can be
                        // reached through the state.
                        ViewHandlerWrapper viewHandlerWrapper = new ViewHandlerWrapper<>(walletPreloadState.dataLoader);
                        walletPreloadState.viewHandler = viewHandlerWrapper;
                        // The request passes three fixed keys, with walletCredits read from an A/B
                        // setting that defaults to "0".
                        MallAccountFacade.INSTANCE.walletPageEntrance(MapsKt.mapOf(TuplesKt.to("archAbKey", "1"), TuplesKt.to("firstLoad", "Y"), TuplesKt.to("walletCredits", AbTestManager.getStringValue("592_wallet_credits", "0"))), viewHandlerWrapper);
                        // Loaded is set only after the entrance call returns, so if that call
                        // throws, the state stays unloaded.
                        walletPreloadState.loaded = true;
                    }
                }
                return;
        }
    }
}
