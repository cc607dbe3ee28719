// Stand-in for the risk verification SDK's error (DuCloudPix, not served): why a check failed.
package com.torveria.cloudpix.bean;

public final class ErrorBean {
    public final int code;
    public final String message;

    public ErrorBean(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
