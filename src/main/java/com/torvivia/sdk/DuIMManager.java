/*
 * Process-wide entry point that sets up the IM client and wires message listeners into it. init
 * opens the local database, starts the network daemon once and hands that daemon the shared
 * UlcClient. On its first call it also builds the Torvivia core with host, SSL, key, meta
 * deserialization types and upload callback, then registers any listeners attached earlier. attach
 * may be called before or after init. It stores listeners by type in the client's map and, once
 * the core exists, registers them and replays a connect event if the client is already connected.
 */
package com.torvivia.sdk;

import android.content.Context;
import android.text.TextUtils;

import app.imclient.InitOption;
import app.imclient.MessageListenerBase;
import app.imclient.UlcClient;
import messaging.MessageListener;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.torveria.duapp.libs.oss.utils.TorviviaUploadCallback;
import com.torvivia.core.Torvivia;
import com.torvivia.core.Topic;
import com.torvivia.core.TorviviaCallback;
import com.torvivia.core.model.MsgServerMeta;
import com.torvivia.core.model.PrivateType;
import com.torvivia.core.model.VxCard;
import com.torvivia.sdk.db.BaseDb;

import java.util.Collection;

public final class DuIMManager {

    public static final DuIMManager INSTANCE = new DuIMManager();

    public volatile boolean ready;

    public final UlcClient connection = new UlcClient();

    public final void init(Context context, InitOption initOption) {
        UlcClient connection = this.connection;
        BaseDb.init(context);
        UlcClientDaemon daemon = UlcClientDaemon.INSTANCE;
        // The flag starts monitoring at most once. A null context skips it and leaves the flag
        // unset, so a later call can still start monitoring.
        if (!daemon.initialized && context != null) {
            daemon.initialized = true;
            try {
                // A failure to start monitoring is printed and does not stop initialization.
                daemon.startMonitoring(context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The daemon gets this client on every call, so its reconnect logic acts on this
        // connection.
        UlcClientDaemon.INSTANCE.connection = connection;
        // Only the first init builds the core. Later calls leave host, key, meta types and
        // callbacks unchanged.
        if (connection.torvivia == null) {
            Torvivia torvivia = new Torvivia(initOption, BaseDb.getInstance().getStore(), connection.connectionListener);
            connection.torvivia = torvivia;
            torvivia.globalConfig = UlcClient.globalConfig;
            String host = initOption.host;
            boolean secure = initOption.useSsl;
            // The host is lowercased, and a null host stays null.
            torvivia.host = host != null ? host.toLowerCase() : null;
            torvivia.secure = secure;
            // apiKey is overwritten only by a non-empty appKey.
            if (!TextUtils.isEmpty(initOption.appKey)) {
                connection.torvivia.apiKey = initOption.appKey;
            }

            // 默认的 meta 类型
            TypeFactory factory = Torvivia.typeFactory;
            JavaType vxCardType = factory.constructType(VxCard.class);
            JavaType privateType = factory.constructType(PrivateType.class);
            // Jackson type MsgServerMeta<VxCard, PrivateType, VxCard, PrivateType>, stored as
            // defaultMetaType.
            connection.torvivia.defaultMetaType = factory.constructParametricType(MsgServerMeta.class,
                    vxCardType, privateType, vxCardType, privateType);

            // ME topic 的 meta 类型
            JavaType meVxCardType = factory.constructType(VxCard.class);
            TypeFactory meFactory = Torvivia.typeFactory;
            JavaType mePrivateType = meFactory.constructType(PrivateType.class);
            connection.torvivia.metaTypes.put(Topic.TopicType.ME,
                    meFactory.constructParametricType(MsgServerMeta.class, meVxCardType, mePrivateType,
                            meVxCardType, mePrivateType));

            // FND topic 的 meta 类型
            JavaType fndVxCardType = factory.constructType(VxCard.class);
            // FND topics use String, String, VxCard and String[] as the four type arguments
            // instead.
            connection.torvivia.metaTypes.put(Topic.TopicType.FND,
                    factory.constructParametricType(MsgServerMeta.class, factory.constructType(String.class),
                            factory.constructType(String.class), fndVxCardType,
                            factory.constructType(String[].class)));

            Torvivia created = connection.torvivia;
            TorviviaCallback callback = initOption.urlFactory;
            if (callback != null) {
                created.uploadCallback = new TorviviaUploadCallback(created, callback);
            } else {
                created.uploadCallback = null;
            }
            // If the core already holds a connection object, that object gets the same upload
            // callback.
            if (created.connection != null) {
                created.connection.uploadCallback = created.uploadCallback;
            }

            // 注册初始化前已添加的监听
            synchronized (connection.listeners) {
                if (!connection.listeners.isEmpty()) {
                    for (MessageListenerBase listener : (Collection<MessageListenerBase>) connection.listeners.values()) {
                        connection.torvivia.addListener(listener);
                    }
                }
            }
        }
    }

    public final void attach(MessageListener tracker) {
        UlcClient connection = this.connection;
        if (tracker != null) {
            int type = tracker.type;
            synchronized (connection.listeners) {
                MessageListenerBase previous = (MessageListenerBase) connection.listeners.get(type);
                // A different listener already stored under this type is unregistered from the
                // core, except for type 0.
                if (previous != null && previous != tracker) {
                    Torvivia torvivia = connection.torvivia;
                    if (torvivia != null && type != 0) {
                        torvivia.removeListener(previous);
                    }
                }
                tracker.client = connection;
                // For type 0, a second distinct listener goes under Integer.MIN_VALUE, so the
                // first stays active. Example: attach A (type 0), then B (type 0). A stays at key
                // 0, B lands at MIN_VALUE, and both are in the core. A third, C, replaces B in the
                // map, but B is not removed from the core.
                if (previous != null && previous != tracker && type == 0) {
                    connection.listeners.put(Integer.MIN_VALUE, tracker);
                } else {
                    connection.listeners.put(type, tracker);
                }
                Torvivia torvivia = connection.torvivia;
                if (torvivia != null) {
                    torvivia.addListener(tracker);
                    // A listener attached late gets an immediate connect callback with code 200
                    // and the stored login params, so it does not miss the current session.
                    if (connection.torvivia.connected) {
                        tracker.onConnect("", connection.loginParams, 200);
                    }
                }
            }
        }
    }

}
