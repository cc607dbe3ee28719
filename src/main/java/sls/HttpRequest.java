package sls;

import com.torveria.duapp.libs.widgetcollect.sls.core.http.HttpMethod;

import java.util.HashMap;

/**
 * What the sender fills in for one post: the URL, the method, the headers and the body.
 */
public final class HttpRequest {
    public String url;
    public HttpMethod method;
    public final HashMap<String, String> headers = new HashMap<>();
    public byte[] body;
}
