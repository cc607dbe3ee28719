package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * The widget-log client's request helpers (JalneNixClientCore): the step a compressed log body
 * passes through before it is posted, and the Log-Auth header value made from the current time.
 */
public final class t1_2 {

    private t1_2() {
    }

    /**
     * Passes a compressed log body through the payload step; the result is what Content-Length
     * counts. The cipher and key of the log service are not in the tree, so the bytes go on as
     * they come (the stand-in server reads the deflated body as is).
     */
    public static byte[] c(byte[] data) {
        return data;
    }

    /**
     * The Log-Auth header value for a request made at {@code timeMillis}. The log service's token
     * scheme is not in the tree; the value is the time in milliseconds as decimal text.
     */
    public static String d(long timeMillis) {
        return String.valueOf(timeMillis);
    }
}
