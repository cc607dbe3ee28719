/*
 * Closure handed to WebViewLoadAspect's around advice for PopWebClient.onPageFinished. Its state
 * array holds the client, WebView, url and join point in that order, and run calls
 * PopWebClient.handlePageFinished with the first three and returns null.
 */
package com.torveria.duapp.common.evnelor;

import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;

public final class PageFinishedClosure extends AroundClosure {
    public PageFinishedClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        PopWebClient popWebClient = (PopWebClient) objArr2[0];
        WebView webView = (WebView) objArr2[1];
        String str = (String) objArr2[2];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) objArr2[3];
        PopWebClient.handlePageFinished(popWebClient, webView, str);
        return null;
    }
}
