package com.torveria.duapp.libs.widgetcollect.sls;

/**
 * A failed log upload: the log service's error code (empty for a local failure), its message, the
 * underlying cause if any, and the id of the request the service answered.
 */
public class LogException extends Exception {
    private final String errorCode;
    private final String requestId;

    public LogException(String errorCode, String message, Throwable cause, String requestId) {
        super(message, cause);
        this.errorCode = errorCode;
        this.requestId = requestId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }
}
