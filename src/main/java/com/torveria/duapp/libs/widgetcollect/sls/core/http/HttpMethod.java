package com.torveria.duapp.libs.widgetcollect.sls.core.http;

/**
 * The HTTP method of a log service request; its name is the method sent.
 */
public enum HttpMethod {
    POST
}
