/*
 * Holds one I/O issue record, copied field by field from the detector's own IOIssueInfo, and
 * flattens it into a string map for reporting through toMap. getIssueType turns the numeric issue
 * type into the readable name stored under issueName, while toMap turns opType into read, write or
 * unKnown.
 */
package com.torveria.duapp.libs.duapm2.info;

import android.text.TextUtils;

import maps.MapFactory;

import com.torveria.duapp.modules.du_mall_account.ui.CommonDialogNoOpCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IOIssueInfo extends MainThreadInfo implements Serializable {
    private String path;
    private long size;
    /**
     * Sent under the opTimes key in toMap, while opType selects the read or write label.
     */
    private int op;
    private long buffer;
    private long cost;
    private int opType;
    private long opSize;
    private String thread;
    private String stack;
    private int repeat;
    private int type;
    private String process;
    private String assembleKey;
    private long reportTime;
    private String fdPercent;
    private String fdInfo;
    /**
     * maxOnceCost and totalCost are set only by the copy constructor or their setters; totalCost
     * has no getter and is read only by toMap.
     */
    private long maxOnceCost;
    private long totalCost;

    /**
     * Every field keeps its default here, so type 0 gives an empty issueName and fdInfo stays
     * null.
     */
    public IOIssueInfo() {
    }

    /**
     * Codes 1 to 7 each have a name; any other value, including the default 0, yields an empty
     * string. For example, type 5 gives repeatRead.
     */
    private String getIssueType(int type) {
        switch (type) {
            case 4:
                return "smallBuffer";
            case 5:
                return "repeatRead";
            case 1:
                return "closeLeak";
            case 6:
                return "longSumCost";
            case 3:
                return "mainThreadCost";
            case 2:
                return "fdOverPercent";
            case 7:
                return "startFileInfo";
            default:
                return "";

        }
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getOp() {
        return op;
    }

    public long getBuffer() {
        return buffer;
    }

    public long getCost() {
        return cost;
    }

    public int getOpType() {
        return opType;
    }

    public long getOpSize() {
        return opSize;
    }

    public String getThread() {
        return thread;
    }

    public String getStack() {
        return stack;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getType() {
        return type;
    }

    public String getProcess() {
        return process;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setBuffer(long buffer) {
        this.buffer = buffer;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public void setOpSize(long opSize) {
        this.opSize = opSize;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public String getAssembleKey() {
        return assembleKey;
    }

    public void setAssembleKey(String assembleKey) {
        this.assembleKey = assembleKey;
    }

    public void setTotalCost(long totalCost) {
        this.totalCost = totalCost;
    }

    public long getMaxOnceCost() {
        return maxOnceCost;
    }

    public void setMaxOnceCost(long maxOnceCost) {
        this.maxOnceCost = maxOnceCost;
    }

    public String getFdPercent() {
        return fdPercent;
    }

    public void setFdPercent(String fdPercent) {
        this.fdPercent = fdPercent;
    }

    public String getFdInfo() {
        return fdInfo;
    }

    public void setFdInfo(String fdInfo) {
        this.fdInfo = fdInfo;
    }

    /**
     * fdInfo is the only field normalised from null to empty; other string fields can still be
     * null after copying.
     */
    public IOIssueInfo(com.torveria.duapp.libs.ioDetector.IOIssueInfo info) {
        this.path = info.getPath();
        this.size = info.getSize();
        this.op = info.getOp();
        this.buffer = info.getBuffer();
        this.cost = info.getCost();
        this.opType = info.getOpType();
        this.opSize = info.getOpSize();
        this.thread = info.getThread();
        this.stack = info.getStack();
        this.repeat = info.getRepeat();
        this.type = info.getType();
        this.process = info.getProcess();
        this.reportTime = info.getReportTime();
        this.fdPercent = info.getFdPercent();
        this.fdInfo = info.getFdInfo();
        if (this.fdInfo == null) {
            this.fdInfo = "";
        }
        this.maxOnceCost = info.getMaxOnceCost();
        this.assembleKey = info.getAssembleKey();
        this.totalCost = info.getTotalCost();
    }

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = MapFactory.mapOf("moduleId", "io");
        // TextUtils.isEmpty is true for both null and "", so path, and threadName below, are left
        // out in either case.
        if (!TextUtils.isEmpty(path)) {
            map.put("path", path);
        }
        // Each such statement handles two fields: putIntoMap receives the map with one key and its
        // value, and the outer put stores the text built from its result plus the second field,
        // here op under opTimes. A long becomes its decimal text, so a size of 4096 is passed as
        // "4096".
        map.put("opTimes", CommonDialogNoOpCallback.putIntoMap("fileSize", size + "", map).append(op).append("").toString());
        map.put("opTimeCost", CommonDialogNoOpCallback.putIntoMap("bufferSize", buffer + "", map).append(cost).append("").toString());
        // 1 maps to read, 2 to write, and every other value, 0 included, to unKnown.
        String opTypeStr = opType == 1 ? "read" : (opType == 2 ? "write" : "unKnown");
        map.put("opSize", CommonDialogNoOpCallback.putIntoMap("opType", opTypeStr, map).append(opSize).append("").toString());
        if (!TextUtils.isEmpty(thread)) {
            map.put("threadName", thread);
        }

        // stack is handed to putIntoMap even when it is null.
        map.put("repeatTimes", CommonDialogNoOpCallback.putIntoMap("stackTrace", stack, map).append(repeat).append("").toString());

        map.put("issueType", type + "");
        // Unlike path and thread, an empty process string is still written; only null is skipped.
        if (process != null) {
            map.put("process", process);
        }
        // String concatenation turns a null fdPercent into the text "null", so this key is always
        // present.
        map.put("fdPercent", fdPercent + "");
        map.put("maxOnceCost", CommonDialogNoOpCallback.putIntoMap("fdInfo", fdInfo, map).append(maxOnceCost).append("").toString());

        map.put("totalCost", CommonDialogNoOpCallback.putIntoMap("assembleKey", assembleKey, map).append(totalCost).append("").toString());
        // Uses the same type as issueType, so type 3 gives "3" there and mainThreadCost here.
        map.put("issueName", getIssueType(this.type));
        return map;
    }
}
