package com.torveria.duapp.libs.widgetcollect.sls.core.parser;

import java.io.IOException;

import okhttp3.Response;

import sls.LogResult;

/**
 * Turns an OkHttp response into a LogResult subtype; reading failures surface as
 * IOException.
 */
public interface ResponseParser<T extends LogResult> {
    T parse(Response response) throws IOException;
}
