package com.torveria.duapp.libs.ioDetector;

import java.io.Serializable;

/**
 * One I/O issue as the I/O detector reports it: the file, the operation and its cost, the thread
 * and stack that did it. The strict-mode listeners set the stack and its first frame
 * (assembleKey); the APM copies every field into its own IOIssueInfo for upload.
 */
public class IOIssueInfo implements Serializable {
    private final int type;
    private String path;
    private long size;
    private int op;
    private long buffer;
    private long cost;
    private int opType;
    private long opSize;
    private String thread;
    private String stack;
    private int repeat;
    private String process;
    private long reportTime = System.currentTimeMillis();
    private String fdPercent;
    private String fdInfo;
    private long maxOnceCost;
    private String assembleKey;
    private long totalCost;

    public IOIssueInfo(int type) {
        this.type = type;
    }

    public int getType() { return type; }
    public String getPath() { return path; }
    public long getSize() { return size; }
    public int getOp() { return op; }
    public long getBuffer() { return buffer; }
    public long getCost() { return cost; }
    public int getOpType() { return opType; }
    public long getOpSize() { return opSize; }
    public String getThread() { return thread; }
    public String getStack() { return stack; }
    public int getRepeat() { return repeat; }
    public String getProcess() { return process; }
    public long getReportTime() { return reportTime; }
    public String getFdPercent() { return fdPercent; }
    public String getFdInfo() { return fdInfo; }
    public long getMaxOnceCost() { return maxOnceCost; }
    public String getAssembleKey() { return assembleKey; }
    public long getTotalCost() { return totalCost; }

    public void setStack(String stack) { this.stack = stack; }
    public void setAssembleKey(String assembleKey) { this.assembleKey = assembleKey; }
}
