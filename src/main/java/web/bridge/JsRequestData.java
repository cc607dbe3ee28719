/*
 * Plain mutable holder for three public string fields with no behavior.
 */
package web.bridge;

public final class JsRequestData {
    public String callbackId;
    public String handlerName;
    public String payload;
}
