package com.torvivia.core.model;

/** One packet from the IM server: exactly one of its parts is set, the control reply or a message kind. */
public class ServerMessage {
    public MsgServerCtrl ctrl;
    public MsgServerData data;
    public MsgServerMeta meta;
    public MsgServerPres pres;
    public MsgServerInfo info;
    public MsgServerAct act;

    public ServerMessage() {
    }

    public ServerMessage(MsgServerCtrl ctrl) {
        this.ctrl = ctrl;
    }
}
