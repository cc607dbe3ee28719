/*
 * Flattens incoming server message objects into one serializable message model. newInstance
 * dispatches on the runtime type. MsgServerData copies content, head metadata and delete type and
 * gets msgType MSG_DATA. MsgServerAct copies a smaller set of fields, is stamped with the local
 * time and gets MSG_ACT. Any other input, including null, yields null. The isAudit checks compare
 * msgdeltype against the audit constants.
 */
package com.torvivia.sdk;

import android.text.TextUtils;

import com.torvivia.core.model.Drafty;
import com.torvivia.core.model.MsgServerAct;
import com.torvivia.core.model.MsgServerData;

import logging.HeadUtils;

import java.io.Serializable;
import java.util.Map;

public class DuIMBaseMessage implements Serializable {
    public static int MSG_NORMAL = 0;
    public static int MSG_DATA = 1;
    public static int MSG_ACT = 2;

    public static int AUDIT_RECALL = 2;// 撤回类型
    public static int AUDIT_REJECT = 3;// 审核拒绝
    public static int AUDIT_REMOVE = 4;// 审核删除类型
    public static int SOFT_DELETE = 1;// 软删除

    public int seq;

    public String topic;

    public String from;

    public String id;

    public long ts;

    public Map<String, Object> head;

    private String contentString;

    public Drafty content;

    public int ct;

    public int cat = 2;

    public String uid;

    public int msgType;

    public Map<String, Object> chooseStatus;

    public String msgid;

    public String sid;

    public int status;
    //消息删除类型(MsgServerData字段)
    public int msgdeltype;

    public int showStatus;

    public Map<String, Object>  replyContent;

    public String protocol;


    public static DuIMBaseMessage newInstance(Object msgObject) {
        DuIMBaseMessage im = null;
        if (msgObject instanceof MsgServerData) {
            im = new DuIMBaseMessage();
            im.transform((MsgServerData)msgObject);
        } else if (msgObject instanceof MsgServerAct) {
            im = new DuIMBaseMessage();
            im.transform((MsgServerAct)msgObject);
        }
        return im;
    }

    private void transform(MsgServerData msg) {
       sid = msg.sid;
        if (null != msg.head) {
            cat = HeadUtils.getInt("", msg.head, cat);
            ct = HeadUtils.getInt("", msg.head, ct);
            uid = HeadUtils.getString("uid", uid, msg.head);
            // The head is used for sid only when the message's own sid is null or empty.
            if (TextUtils.isEmpty(sid)) {
                sid = HeadUtils.getString("", sid, msg.head);
            }
        }
        msgid=  msg.msgid;
        head=  msg.head;
        id=  msg.id;
        seq=  msg.seq;
        content=  msg.content;
        from= msg.from;
        topic=  msg.topic;
        msgdeltype = msg.msgdeltype;
        msgType = MSG_DATA;
        // A null timestamp maps to 0 rather than throwing.
        ts = msg.ts != null ? msg.ts.getTime() : 0;
        // Null content gives an empty string, so contentString is non-null for data messages.
        contentString= msg.content != null ? msg.content.txt : "";
        chooseStatus= msg.chooseStatus;
        showStatus= msg.showStatus;
        replyContent=msg.replyContent;
        protocol=msg.protocol;

    }

    public String getContentString() {
        return contentString;
    }

    /**
     * Normal means msgdeltype equals MSG_NORMAL (0). SOFT_DELETE (1) matches none of these four
     * checks.
     */
    public boolean isAuditNormal() {
        return msgdeltype == MSG_NORMAL;
    }

    public boolean isAuditRecall() {
        return msgdeltype == AUDIT_RECALL;
    }

    public boolean isAuditReject() {
        return msgdeltype == AUDIT_REJECT;
    }

    public boolean isAuditRemove() {
        return msgdeltype == AUDIT_REMOVE;
    }

    /**
     * Keeps the text and a Drafty rebuilt from it in step. For act messages this is the only way
     * content becomes non-null.
     */
    public void setContentString(String contentString) {
        this.contentString = contentString;
        content = new Drafty(contentString);
    }

    private void transform(MsgServerAct msg) {
        ct = msg.ct;
        id = msg.id;
        // Act messages carry content as a plain string, so content stays null. msgdeltype stays 0,
        // so isAuditNormal holds.
        contentString = msg.content;
        chooseStatus = msg.chooseStatus;
        from = msg.from;
        topic = msg.topic;
        msgType = MSG_ACT;
        msgid = msg.msgid;
        // The local receive time is used because the act object's own time is not copied.
        ts = System.currentTimeMillis();
    }
}
