// Stand-in for the QQ open SDK (not served by the registry): the members the project calls.
package com.tencent.tauth;

/** An SDK failure: a code and its message. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
