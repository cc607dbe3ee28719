/*
 * Validates a JS bridge network request from a web page, then either starts it on the native
 * network stack or queues it. handle reads url, method, body, headers and forbidCancelOnDestroy
 * from the parameter map and takes the page URL from the owner's web view. It checks the request
 * URL against the whitelist and blacklist, and the page URL against the referer whitelist and
 * blacklist, all held in JsBridgeRequestManager. Rejections go back through the owner's
 * sendErrorResponse with code 600 (switch off or queue full), 602 (missing url or method), 603
 * (not whitelisted), 604 (blacklisted) or 605 (body too large). An accepted request becomes a
 * JsbRequestTask whose callback is parked in the owner's pendingCallbacks. The task runs at once
 * while the running count is below maxConcurrentRequests; otherwise it joins the shared waiting
 * queue.
 */
package com.torveria.duapp.modules.web.jsbrequest;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torveria.duapp.libs.web.SyncJockeyHandler;
import com.torveria.duapp.libs.web.WebViewWrapper;
import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks.JockeyCallback;
import com.torveria.duapp.libs.web.view.DuPoolWebView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.Nullable;

import webview.LegacyWebView;

public final class JsbRequestHandler implements SyncJockeyHandler {
    /**
     * Bridge endpoint that supplies the web view, the error reply path and the pending-callback
     * map; each task holds only a weak reference to it.
     */
    public final JsBridgeResponder owner;

    public JsbRequestHandler(JsBridgeResponder jsBridgeResponder) {
        this.owner = jsBridgeResponder;
    }

    @Override
    public final void handle(@Nullable JockeyCallback jockeyCallback, @Nullable Map map) {
        JsBridgeResponder jsBridgeResponder = this.owner;
        // When the owner's enabled flag is set, the call ends here without any reply to the page.
        if (jsBridgeResponder.enabled) {
            return;
        }
        if (!JsBridgeRequestManager.nativeNetworkEnabled) {
            jsBridgeResponder.sendErrorResponse(jockeyCallback, 600, "请求暂不支持，jsbRequest 开关 未命中复用客户端网络组件能力");
            return;
        }
        // This check runs before the map is read, so an overfull queue rejects even malformed
        // calls; the comparison is strict, so a queue holding exactly maxWaitingRequests still
        // accepts.
        if (JsBridgeRequestManager.waitingRequests.size() > JsBridgeRequestManager.maxWaitingRequests) {
            jsBridgeResponder.sendErrorResponse(jockeyCallback, 600, "请求等待队列任务数量超出上限");
            return;
        }
        // A null map here, or a missing page URL below, ends the call with no reply, so the
        // callback is never answered.
        if (map == null) {
            return;
        }
        LegacyWebView webView = jsBridgeResponder.listener;
        String pageUrl;
        // Only these two web view types expose a URL here; any other listener type yields null,
        // and the request is dropped.
        if (webView instanceof DuPoolWebView) {
            pageUrl = ((DuPoolWebView) webView).getUrl();
        } else if (webView instanceof WebViewWrapper) {
            pageUrl = ((WebViewWrapper) webView).getUrl();
        } else {
            pageUrl = null;
        }
        if (pageUrl == null) {
            return;
        }
        Object urlValue = map.get("url");
        String requestUrl;
        if (urlValue != null) {
            requestUrl = urlValue.toString();
        } else {
            requestUrl = null;
        }
        Object methodValue = map.get("method");
        String method;
        if (methodValue != null) {
            method = methodValue.toString();
        } else {
            method = null;
        }
        Object bodyValue = map.get("body");
        String body = null;
        if (bodyValue != null) {
            body = bodyValue.toString();
        }
        Object headersValue = map.get("headers");
        // Only a boxed Integer is kept; a Long, a String such as "1", or any other type becomes
        // null.
        Object forbidValue = map.get("forbidCancelOnDestroy");
        Integer forbidCancelOnDestroy;
        if (forbidValue instanceof Integer) {
            forbidCancelOnDestroy = (Integer) forbidValue;
        } else {
            forbidCancelOnDestroy = null;
        }
        if (requestUrl != null && method != null) {
            // Finds the first whitelist pattern that matches the request URL; whiteMatch stays
            // null when the list is empty or nothing matches, which gives code 603.
            Iterator it = JsBridgeRequestManager.whiteList.iterator();
            Object whiteMatch;
            while (true) {
                if (it.hasNext()) {
                    whiteMatch = it.next();
                    if (JsBridgeRequestManager.matchesUrlPattern(requestUrl, (String) whiteMatch)) {
                        break;
                    }
                } else {
                    whiteMatch = null;
                    break;
                }
            }
            if (whiteMatch != null) {
                // The referer lists are matched against the page URL, not the request URL, so a
                // whitelisted API is still refused when it is called from a page outside
                // refererWhiteList.
                Iterator it2 = JsBridgeRequestManager.refererWhiteList.iterator();
                Object refererWhiteMatch = null;
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        if (JsBridgeRequestManager.matchesUrlPattern(pageUrl, (String) next)) {
                            refererWhiteMatch = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (refererWhiteMatch != null) {
                    // A blacklist hit on either URL wins over the whitelists and yields 604.
                    Iterator it3 = JsBridgeRequestManager.blackList.iterator();
                    Object blackMatch;
                    while (true) {
                        if (it3.hasNext()) {
                            Object next2 = it3.next();
                            if (JsBridgeRequestManager.matchesUrlPattern(requestUrl, (String) next2)) {
                                blackMatch = next2;
                                break;
                            }
                        } else {
                            blackMatch = null;
                            break;
                        }
                    }
                    if (blackMatch == null) {
                        Iterator it4 = JsBridgeRequestManager.refererBlackList.iterator();
                        Object refererBlackMatch;
                        while (true) {
                            if (it4.hasNext()) {
                                Object next3 = it4.next();
                                if (JsBridgeRequestManager.matchesUrlPattern(pageUrl, (String) next3)) {
                                    refererBlackMatch = next3;
                                    break;
                                }
                            } else {
                                refererBlackMatch = null;
                                break;
                            }
                        }
                        if (refererBlackMatch == null) {
                            if (body != null) {
                                // The limit counts UTF-8 bytes, not characters: a body of 100
                                // Chinese characters is 300 bytes and fails a maxPayloadSize of
                                // 256.
                                byte[] bytes = body.getBytes(Charsets.UTF_8);
                                if (bytes.length > JsBridgeRequestManager.maxPayloadSize) {
                                    jsBridgeResponder.sendErrorResponse(jockeyCallback, 605, "req body过大");
                                    return;
                                }
                            }
                            LinkedHashMap headers = null;
                            // Headers are taken only from a fastjson JSONObject, with each value
                            // turned into its string form; any other type leaves headers null.
                            if (headersValue instanceof JSONObject) {
                                headers = new LinkedHashMap();
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) headersValue).entrySet()) {
                                    headers.put(entry.getKey(), entry.getValue().toString());
                                }
                            }
                            // The string form of the whole parameter map is kept on the task as
                            // requestParams, and the responder is held weakly so a queued task
                            // does not keep it alive.
                            JsbRequestTask jsbRequestTask = new JsbRequestTask(pageUrl, requestUrl, method, body, headers, forbidCancelOnDestroy, map.toString(), new WeakReference<>(jsBridgeResponder));
                            // The callback is stored, keyed by the task, before execution starts;
                            // a null callback is simply not stored.
                            if (jockeyCallback != null) {
                                jsBridgeResponder.pendingCallbacks.put(jsbRequestTask, jockeyCallback);
                            }
                            if (JsBridgeRequestManager.runningRequests.size() < JsBridgeRequestManager.maxConcurrentRequests) {
                                try {
                                    JsBridgeRequestManager.executeRequest(jsbRequestTask);
                                    return;
                                } catch (Throwable throwable) {
                                    JsBridgeResponder responder = jsbRequestTask.callbackRef.get();
                                    if (responder != null) {
                                        JsBridgeResponder.handleRequestFailure(responder, jsbRequestTask, throwable);
                                        return;
                                    }
                                    return;
                                }
                            }
                            // queuedAt is stamped only on this path; tasks executed at once keep
                            // 0.
                            jsbRequestTask.queuedAt = System.currentTimeMillis();
                            ConcurrentLinkedQueue<JsbRequestTask> waitingQueue = JsBridgeRequestManager.waitingRequests;
                            waitingQueue.add(jsbRequestTask);
                            // With a maximum of 10, a queue of 10 passes the check at the top,
                            // becomes 11 here and is reported with that length; the task stays
                            // queued.
                            if (waitingQueue.size() > JsBridgeRequestManager.maxWaitingRequests) {
                                JsBridgeRequestManager.reportRequestEvent("jsbRequestQueueException", jsbRequestTask, MapsKt.mutableMapOf(TuplesKt.to("queueLength", String.valueOf(waitingQueue.size()))));
                                return;
                            }
                            return;
                        }
                        jsBridgeResponder.sendErrorResponse(jockeyCallback, 604, "在黑名单");
                        return;
                    }
                    jsBridgeResponder.sendErrorResponse(jockeyCallback, 604, "在黑名单");
                    return;
                }
                jsBridgeResponder.sendErrorResponse(jockeyCallback, 603, "url不在百名单内");
                return;
            }
            jsBridgeResponder.sendErrorResponse(jockeyCallback, 603, "url不在百名单内");
            return;
        }
        jsBridgeResponder.sendErrorResponse(jockeyCallback, 602, "缺少必要参数");
    }

    /**
     * This handler does not use the synchronous request path, which always returns null.
     */
    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        return null;
    }
}
