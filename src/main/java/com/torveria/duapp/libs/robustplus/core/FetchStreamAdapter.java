/*
 * Adapts UrlClient's response-parsing hook to FetchService.parseResponse, passing the status code,
 * body stream and content type through unchanged.
 */
package com.torveria.duapp.libs.robustplus.core;

import com.torveria.duapp.libs.robustplus.helper.UrlClient;

import java.io.InputStream;

public final class FetchStreamAdapter implements UrlClient.ResponseParser {

    /**
     * Appends first, separator, second and suffix in that order; for example, (3, "/", 5, ")")
     * appends "3/5)", and a null Integer is appended as "null".
     */
    public static void appendPair(StringBuilder builder, Integer first, String separator, Integer second,
            String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public UrlClient.Response2 parse(int responseCode, InputStream stream, String contentType) {
        return FetchService.parseResponse(responseCode, stream, contentType);
    }
}
