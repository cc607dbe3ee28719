/*
 * Fans each OkHttp call event out to a fixed list of listeners, one instance per call as built by
 * CompositeEventListenerFactory. Every override loops over the listeners in list order. It catches
 * any Exception a listener throws, logs it with the call's url and hash through CallErrorLogger,
 * and goes on with the next listener. Most events also add their own dispatch time to costNanos
 * through StatusBarInsetsListener.accumulateNanos. callEnd and callFailed instead write the
 * running total, rounded to milliseconds, as the call tag apmExt-events_cost. Events not
 * overridden here, such as canceled, keep EventListener's empty defaults and reach no listener.
 */
package com.torveria.duapp.libs.okhttp.events;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class CompositeEventListener extends EventListener {
    /**
     * Used in every error log. The hex hash tells apart calls to the same URL, e.g. a hashCode of
     * 255 gives hash=ff.
     */
    public static String describeCall(final Call call) {
        return "url=" + call.request().url() + ",hash=" + Integer.toHexString(call.hashCode());
    }

    /**
     * Kept as passed, in the factory's order: the delegate's listener, then each registered
     * factory's, then the registered listeners. That order is the dispatch order.
     */
    public final List<EventListener> listeners;
    /**
     * Sum of the nanoseconds spent dispatching the timed events so far. It is a plain field that
     * is never reset, because each instance serves a single call.
     */
    public long costNanos = 0;

    public CompositeEventListener(final ArrayList<EventListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void callStart(final Call call) {
        // start is taken before the loop, so time spent logging a failing listener also counts
        // toward costNanos.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.callStart(call);
            } catch (final Exception e) {
                // Reached only for Exception. An Error from a listener leaves the loop, skips the
                // remaining listeners and the cost update, and propagates to OkHttp.
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch callStart error,"), e);
            }
        }
        // accumulateNanos returns now - start + costNanos, e.g. start 1_000, now 1_400 and
        // costNanos 300 give 700.
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void callEnd(final Call call) {
        // Written before dispatching, so callEnd's own listener time is not included. The total is
        // rounded to whole ms, e.g. 1_500_000 ns is 1.5 and Math.round gives 2.
        CallEventTags.put(call, "apmExt-events_cost", Math.round(costNanos / 1_000_000.0));
        for (EventListener listener : listeners) {
            try {
                listener.callEnd(call);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch callEnd error,"), e);
            }
        }
    }

    @Override
    public final void callFailed(final Call call, final IOException ioe) {
        // Uses the same tag as callEnd, since OkHttp ends a call with one of the two. Time added
        // by events after this point never reaches the tag.
        CallEventTags.put(call, "apmExt-events_cost", Math.round(costNanos / 1_000_000.0));
        for (EventListener listener : listeners) {
            try {
                listener.callFailed(call, ioe);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch callFailed error,"), e);
            }
        }
    }

    @Override
    public final void dnsStart(final Call call, final String domainName) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.dnsStart(call, domainName);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch dnsStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void dnsEnd(final Call call, final String domainName, final List<InetAddress> inetAddressList) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                // The same inetAddressList object goes to each listener in turn, so a change made
                // by one listener is seen by the next.
                listener.dnsEnd(call, domainName, inetAddressList);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch dnsEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    // dnsEnd2(Call, String, Dns, Dns.Result) forwarded an event of a modified OkHttp; the served
    // OkHttp 4.12 has neither that event nor Dns.Result, so it is not dispatched here.

    @Override
    public final void secureConnectStart(final Call call) {
        // OkHttp fires this only for connections that need TLS, so this cost is added only on
        // HTTPS routes.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.secureConnectStart(call);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch secureConnectStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void secureConnectEnd(final Call call, @Nullable final Handshake handshake) {
        // handshake may be null and is forwarded unchanged; each listener must handle null itself.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.secureConnectEnd(call, handshake);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch secureConnectEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void connectionAcquired(final Call call, final Connection connection) {
        // Fires for reused pooled connections as well as new ones, so this cost can be added with
        // no connect events before it.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.connectionAcquired(call, connection);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch connectionAcquired error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void connectionReleased(final Call call, final Connection connection) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.connectionReleased(call, connection);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch connectionReleased error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void connectStart(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy) {
        // OkHttp may try several routes for one call, so this event and connectEnd or
        // connectFailed can fire more than once, and each run adds to costNanos.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.connectStart(call, inetSocketAddress, proxy);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch connectStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void connectFailed(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, @Nullable final Protocol protocol, final IOException ioe) {
        // protocol may be null. A failed route does not end the call, so this dispatch time still
        // counts toward the total written later.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch connectFailed error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void connectEnd(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, @Nullable final Protocol protocol) {
        // protocol may be null and is forwarded unchanged.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.connectEnd(call, inetSocketAddress, proxy, protocol);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch connectEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void requestHeadersStart(final Call call) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.requestHeadersStart(call);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch requestHeadersStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void requestHeadersEnd(final Call call, final Request request) {
        // request is the request as actually sent, which can differ from call.request() after
        // interceptors rewrite it; it is forwarded unchanged.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.requestHeadersEnd(call, request);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch requestHeadersEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void requestBodyStart(final Call call) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.requestBodyStart(call);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch requestBodyStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void requestBodyEnd(final Call call, final long byteCount) {
        // byteCount is the number of request body bytes written, passed on as is.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.requestBodyEnd(call, byteCount);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch requestBodyEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void requestFailed(final Call call, final IOException ioe) {
        // A request failure can be followed by callFailed, which then writes a total that includes
        // this dispatch.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.requestFailed(call, ioe);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch requestFailed error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void responseHeadersStart(final Call call) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.responseHeadersStart(call);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch responseHeadersStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void responseHeadersEnd(final Call call, final Response response) {
        // The same response object is handed to every listener in turn.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.responseHeadersEnd(call, response);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch responseHeadersEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void responseBodyStart(final Call call) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.responseBodyStart(call);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch responseBodyStart error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void responseBodyEnd(final Call call, final long byteCount) {
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.responseBodyEnd(call, byteCount);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch responseBodyEnd error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }

    @Override
    public final void responseFailed(final Call call, final IOException ioe) {
        // Like every timed event here, its cost shows in the tag only if it fires before callEnd
        // or callFailed.
        final long start = System.nanoTime();
        for (EventListener listener : listeners) {
            try {
                listener.responseFailed(call, ioe);
            } catch (final Exception e) {
                CallErrorLogger.logCallError(call, new StringBuilder("dispatch responseFailed error,"), e);
            }
        }
        costNanos = StatusBarInsetsListener.accumulateNanos(start, costNanos);
    }
}
