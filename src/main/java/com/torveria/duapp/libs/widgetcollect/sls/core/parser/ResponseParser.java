package com.torveria.duapp.libs.widgetcollect.sls.core.parser;

import java.io.IOException;

import okhttp3.Response;

import sls.ExposureStates;

/**
 * Turns an OkHttp response into an ExposureStates subtype; reading failures surface as
 * IOException.
 */
public interface ResponseParser<T extends ExposureStates> {
    T parse(Response response) throws IOException;
}
