/*
 * Hooks that receive an OkHttp request or response and return one to use in its place.
 */
package net.landevex;

import okhttp3.Request;
import okhttp3.Response;

public interface NetworkInterceptor {
    Request processRequest(Request request);

    Response processResponse(Response response);
}
