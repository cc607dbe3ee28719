package com.torvivia.core;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.torvivia.core.model.MsgServerAct;
import com.torvivia.core.model.MsgServerData;
import com.torvivia.core.model.MsgServerInfo;
import com.torvivia.core.model.MsgServerMeta;
import com.torvivia.core.model.MsgServerPres;

import java.util.ArrayList;
import java.util.Map;

/**
 * The message client's shared JSON setup: one Jackson mapper (under both names its callers use)
 * that reads packet bodies and results, skipping fields it does not know, and its type factory
 * for the generic result types.
 */
public final class Torvivia {
    public static final ObjectMapper jsonMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    public static final ObjectMapper objectMapper = jsonMapper;
    public static final TypeFactory typeFactory = jsonMapper.getTypeFactory();

    private Torvivia() {
    }

    /**
     * What the message client tells its listeners: connection, login and each kind of server
     * message. Every callback does nothing unless a listener overrides it.
     */
    public abstract static class EventListener {
        public void onConnect(int code, String reason) {
        }

        public void onDisconnect(int code, String reason, boolean byServer) {
        }

        public void onLogin(String ctrlText, Map params, int code) {
        }

        public void onMessage(String topic, Map payload, int sessionId) {
        }

        public void onActMessage(MsgServerAct act) {
        }

        public void onDataMessage(MsgServerData data) {
        }

        public void onDataMessages(ArrayList messages, Integer msgDomain) {
        }

        public void onRetrievedMessages(ArrayList messages, Integer msgDomain) {
        }

        public void onInfoMessage(MsgServerInfo info) {
        }

        public void onMetaMessage(MsgServerMeta meta) {
        }

        public void onPresMessage(MsgServerPres pres) {
        }
    }
}
