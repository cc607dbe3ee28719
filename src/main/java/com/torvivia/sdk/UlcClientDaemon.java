/*
 * Keeps the IM connection alive by reacting to network changes and to screen-on or unlock
 * broadcasts. startMonitoring subscribes to network events and registers the broadcast receiver on
 * a background pool. The broadcast path ends in tryReconnect. Reconnect work runs on the main
 * thread through a Handler: message 100 is a throttled retry, 101 reschedules itself every 10
 * seconds, and 102 calls connect when the client is disconnected. reconnectEnabled must be true
 * for an attempt, and lastReconnectTime spaces tryReconnect attempts at least 2 seconds apart.
 * connection must be set by DuIMManager.init before TryReconnectTask runs, because that task
 * dereferences it unchecked.
 */
package com.torvivia.sdk;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.imclient.UlcClient;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torvivia.core.impl.executor.ExecutorsKt;
import com.torvivia.sdk.client.ObservableFactory;
import com.torvivia.sdk.client.observable.NetworkObservable;
import com.torvivia.sdk.extensions.CompositeDisposableHelper;

import io.reactivex.disposables.Disposable;

import logging.Logger2;

import rx.android.scheduler.MainThreadScheduler;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 负责检测网络连接状态
 */
public final class UlcClientDaemon {

    public static final UlcClientDaemon INSTANCE = new UlcClientDaemon();

    /**
     * Set by DuIMManager.init so that monitoring starts once per process.
     */
    public volatile boolean initialized ;

    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    public UlcClient connection;

    /**
     * disableReconnect clears this flag, and while it is false the reconnect tasks cancel retries
     * and attempt nothing.
     */
    public volatile boolean reconnectEnabled ;

    /**
     * Wall-clock milliseconds of the last attempt. The initial 0 lets the first attempt through
     * immediately.
     */
    public long lastReconnectTime = 0;

    public final void startMonitoring(Context context) {
        NetworkObservable networkObservable = (NetworkObservable) ObservableFactory.Companion.getObservable(NetworkObservable.class);
        // Network events are delivered on the main thread, and the disposable is kept in the
        // composite.
        Disposable disposable = networkObservable.observeNetwork()
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(new NetworkRestoredReconnector(this));
        disposables.getMCompositeDisposable().add(disposable);
        // Receiver registration is pushed to the disk I/O pool as BootstrapTask kind 0.
        BootstrapTask task = new BootstrapTask(context, 0);
        ((ThreadPoolExecutor) ExecutorsKt.diskIO.getValue()).execute(task);
    }

    public static class UlcBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each screen-on or user-present broadcast leads to a throttled reconnect attempt.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            INSTANCE.tryReconnect();
        }
    }

    public static void tryReconnect() {
        // Calls from other threads are allowed but logged, and the work is handed to
        // runOnMainThread either way.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Logger2.getLogger("").infoIf("UlcClientDaemon", "子线程 tryReconnect", true);
        }

        ExecutorsKt.runOnMainThread(new TryReconnectTask());
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    tryReconnect();
                    break;
                case 101:
                    // Re-posts itself before trying, giving a 10-second retry loop that stops once
                    // TryReconnectTask removes 101 because reconnect is disabled or the client is
                    // connected.
                    handler.sendEmptyMessageDelayed(101, 10 * 1000L);
                    tryReconnect();
                    break;
                case 102:
                    boolean connected = connection.isConnected();

                    ((NetworkObservable) ObservableFactory.Companion.getObservable(NetworkObservable.class)).getNetworkStatus().isAvailable();

                    if (!connected) {
                        // Connect reuses the client's stored connectOption.
                        connection.connect(connection.connectOption);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public static void forceReconnect() {

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {

            Logger2.getLogger("").infoIf("UlcClientDaemon", "子线程 forceReconnect", true);
        }
        ExecutorsKt.runOnMainThread(new ForceReconnectTask());
    }

    public static final class ForceReconnectTask implements Runnable {

        @Override
        public final void run() {
            UlcClientDaemon daemon = INSTANCE;
            UlcClient client = daemon.connection;
            // Skips the 2-second throttle but still records the attempt time, so a tryReconnect
            // that follows soon after must wait.
            if (daemon.reconnectEnabled && client != null && !client.isConnected()) {
                daemon.lastReconnectTime = System.currentTimeMillis();
                // The hasMessages check keeps at most one pending connect request.
                if (!daemon.handler.hasMessages(102)) {
                    daemon.handler.sendEmptyMessage(102);
                }
            }
        }
    }

    public static final class TryReconnectTask implements Runnable {

        @Override
        public final void run() {
            UlcClientDaemon daemon = INSTANCE;
            // When reconnect is disabled or the client is already connected, pending retry
            // messages are cleared and nothing is attempted.
            if (!daemon.reconnectEnabled || daemon.connection.isConnected()) {
                daemon.handler.removeMessages(100);
                daemon.handler.removeMessages(101);

                return;
            }

            // 两次重连之间至少间隔 2 秒
            final long MIN_TIME = 2000;
            long now = System.currentTimeMillis();
            // Example: last attempt at 10,000 ms and now at 11,200 ms gives a gap of 1,200 and a
            // retry posted in 800 ms. An already pending 100 is kept instead of stacking another.
            if (now - daemon.lastReconnectTime < MIN_TIME) {
                if (!daemon.handler.hasMessages(100)) {
                    long gap = now - daemon.lastReconnectTime;
                    long delay = MIN_TIME - gap;
                    daemon.handler.sendEmptyMessageDelayed(100, delay);
                }
                return;
            }
            daemon.lastReconnectTime = now;
            if (!daemon.handler.hasMessages(102)) {
                daemon.handler.sendEmptyMessage(102);
            }
        }
    }

    /**
     * The clearing runs on the main thread with the handler, but a connect already queued as 102
     * is not removed.
     */
    public final synchronized void disableReconnect() {
        this.reconnectEnabled = false;
        ExecutorsKt.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(100);
                handler.removeMessages(101);
            }
        });
    }

}
