package com.torveria.duapp.hawk.render.view.scroll;

import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.event.ViewEventEmitter;
import com.torveria.duapp.hawk.render.view.ComponentHost;

import app.event.RenderComponentBase;

/**
 * What Hawk's scroll views share: their scroll state, and the scroll events they send to the
 * script through their component's emitter (21 drag begins, 22 scroll, 24 scroll ends).
 */
public final class ScrollViewHost {

    public static final ScrollViewHost INSTANCE = new ScrollViewHost();

    static final short EVENT_BEGIN_DRAG = 21;
    static final short EVENT_SCROLL = 22;
    static final short EVENT_SCROLL_END = 24;

    private ScrollViewHost() {
    }

    /** A scroll container that keeps a ScrollState2. */
    public interface ScrollStateProvider {
        ScrollState2 getHawkScrollViewScrollState();
    }

    /** Scroll state of one container: whether its scroll animation ran out, and the last reported offset. */
    public static final class ScrollState2 {
        /** Set when the scroll animation was cancelled. */
        public boolean previousRefreshing;
        /** Set when the scroll animation ended. */
        public boolean refreshing;
        public int lastScrollX = -1;
        public int lastScrollY = -1;
        /** The last time a scroll event was sent, for the throttle. */
        public long lastEventTime;
        public int eventThrottle;
    }

    /** Sends a scroll event (22) when the offset moved since the last one and the throttle allows it. */
    public static void updateScroll(ViewGroup view) {
        ScrollState2 state = ((ScrollStateProvider) view).getHawkScrollViewScrollState();
        int x = view.getScrollX();
        int y = view.getScrollY();
        if (x == state.lastScrollX && y == state.lastScrollY) {
            return;
        }
        long now = System.currentTimeMillis();
        if (state.eventThrottle > 0 && now - state.lastEventTime < state.eventThrottle) {
            return;
        }
        state.lastScrollX = x;
        state.lastScrollY = y;
        state.lastEventTime = now;
        sendEvent(view, EVENT_SCROLL, 0.0F, 0.0F);
    }

    /** Sends [type] with the view's frame and scroll offset; the velocities are not part of the event. */
    public static void sendEvent(View view, short type, float xVelocity, float yVelocity) {
        if (!(view instanceof ComponentHost)) {
            return;
        }
        RenderComponentBase<?, ?> component = ((ComponentHost) view).getComponentInstance();
        EventEmitterWrapper emitter = component != null ? component.eventEmitter : null;
        if (emitter != null) {
            emitter.dispatch(type, ViewEventEmitter.buildViewEvent(view, view.getScrollX(), view.getScrollY()));
        }
    }

    /** An animated scroll ran out: the last offset is reported and the scroll ends. */
    public static void onScrollAnimationEnd(ViewGroup view) {
        updateScroll(view);
        sendEvent(view, EVENT_SCROLL_END, 0.0F, 0.0F);
    }
}
