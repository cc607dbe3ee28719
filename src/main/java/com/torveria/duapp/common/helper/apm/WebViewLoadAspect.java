/*
 * Wraps each execution of PopWebClient.onPageFinished(WebView, String) and, while enabled, turns
 * the current thread's PageLoadRecord into a PageLoadInfo event for the APM engine. The advice
 * relies on a record already being in pageRecords with its url and startTime set. It then fills in
 * the end time, the URL parts and the duration, and marks the record finished so one page load is
 * reported at most once.
 */
package com.torveria.duapp.common.helper.apm;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import app.apm2.ApmClient;
import app.apm2.ApmClient2;

import com.torveria.duapp.libs.duapm2.info.PageLoadInfo;

import okhttp3.HttpUrl;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class WebViewLoadAspect {
    /** The instance that woven page-finished calls (PopWebClient.onPageFinished) advise through. */
    public static final WebViewLoadAspect instance = new WebViewLoadAspect();

    /**
     * Volatile, so a change made on another thread is seen by the advice; while false the original
     * handler still runs but nothing is measured.
     */
    public static volatile boolean enabled;
    /**
     * Each thread sees only its own record, so a record set on one thread is invisible to
     * page-finished calls arriving on another.
     */
    public ThreadLocal<PageLoadRecord> pageRecords = new ThreadLocal<>();

    public static final class PageLoadRecord {
        public String url;
        public String scheme;
        public String host;
        public String path;
        public long durationMillis;
        public long startTime;
        public long endTime;
        public boolean finished;
    }

    @Around("execution(* *..PopWebClient.onPageFinished(android.webkit.WebView, String))")
    public final void aroundFinish(ProceedingJoinPoint joinPoint) throws Throwable {
        // Proceeding first means the original handler always runs, even when tracking is disabled,
        // and an exception from it propagates before anything is recorded.
        joinPoint.proceed();
        if (!enabled) {
            return;
        }
        Object[] arguments = joinPoint.getArgs();
        WebView webView = (WebView) arguments[0];
        String str = (String) arguments[1];
        PageLoadRecord pageLoadRecord = pageRecords.get();
        // Reports only at full progress for the URL the record tracks; a finish for a different
        // URL, such as a redirect target, leaves the record pending.
        if (webView.getProgress() == 100 && pageLoadRecord != null && !pageLoadRecord.finished && TextUtils.equals(str, pageLoadRecord.url)) {
            // uptimeMillis is used here, so startTime must come from the same clock for the
            // difference to make sense.
            pageLoadRecord.endTime = SystemClock.uptimeMillis();
            pageLoadRecord.finished = true;
            try {
                HttpUrl httpUrl = HttpUrl.parse(str);
                if (httpUrl != null) {
                    pageLoadRecord.scheme = httpUrl.scheme();
                    pageLoadRecord.host = httpUrl.host();
                    pageLoadRecord.path = httpUrl.encodedPath();
                    // The duration is set only when HttpUrl can parse the URL, which requires http
                    // or https. For example, a start of 1000 and an end of 1450 give 450.
                    pageLoadRecord.durationMillis = pageLoadRecord.endTime - pageLoadRecord.startTime;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A duration still at 0, for instance because the URL did not parse, sends no event
            // even though the record is already marked finished.
            if (pageLoadRecord.durationMillis > 0) {
                PageLoadInfo pageLoadInfo = new PageLoadInfo();
                pageLoadInfo.scheme = pageLoadRecord.scheme;
                pageLoadInfo.url = pageLoadRecord.url;
                pageLoadInfo.path = pageLoadRecord.path;
                pageLoadInfo.host = pageLoadRecord.host;
                pageLoadInfo.duration = pageLoadRecord.durationMillis;
                // The event goes to the APM engine's sink, as its other info events do.
                ApmClient2 engine = ApmClient.getInstance().engine;
                // Without an engine the event is dropped and nothing else happens.
                if (engine != null) {
                    engine.onInfoEvent(pageLoadInfo);
                }
            }
        }
    }

}
