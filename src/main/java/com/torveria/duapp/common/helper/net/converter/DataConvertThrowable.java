package com.torveria.duapp.common.helper.net.converter;

/**
 * A response body that could not be parsed into the expected type: holds the body text, with the
 * parse failure as its cause. It is checked but not an IOException, so the converter throws it
 * past convert()'s signature and callers tell bad data from a failed connection.
 */
public class DataConvertThrowable extends Exception {
    public final String body;

    public DataConvertThrowable(String body, Throwable cause) {
        super("data convert error", cause);
        this.body = body;
    }
}
