/*
 * Static JNI bridge for HTTP results. startHttpTask does no network work and replies at once
 * through the native notifyHttpResponse, under the same key, with response code 0, method 0, null
 * header arrays and null data. The other natives set a disk cache directory path or report a
 * response whose body is a String.
 */
package com.torveria.duapp.hawk.jni;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class HawkJNI {
    private static volatile HawkJNI instance;
    private static AgreementDialogListener networkClient;

    public static void setNetworkClient(AgreementDialogListener networkClient) {
    }

    // No request is made; an empty response is reported right away.
    public static void startHttpTask(final int key, String url, HashMap<String, String> headers) {
        int retCode = 0;
        String headerName[] = null;
        String headerValue[] = null;

        notifyHttpResponse(key, retCode, 0, headerName, headerValue, null);
    }

    public static native void setDiskCacheDirPath(String path);

    public static native void notifyHttpResponse(int key, int responseCode,
                                                 int method, String[] headerKey,
                                                 String[] headerValue, byte[] data);

    /**
     * Same report as notifyHttpResponse, except the body is passed as a String rather than a byte
     * array.
     */
    public static native void notifyHttpResponseString(int key, int responseCode,
                                                 int method, String[] headerKey,
                                                 String[] headerValue, String data);
}
