// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.HashMap;
import java.util.Map;
import com.facebook.react.bridge.UiThreadUtil;

/** The module that owns the views of a React instance and sends their events on. */
public class UIManagerModule extends ReactContextBaseJavaModule {
    private final Map<Integer, ReadableMap> pendingProps = new HashMap<>();
    private final EventDispatcher eventDispatcher;
    private final UIImplementation uiImplementation = new UIImplementation();

    public UIManagerModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        eventDispatcher = new EventDispatcher() {
            @Override
            public void dispatchEvent(Event event) {
                event.dispatch(reactContext.getJSModule(RCTEventEmitter.class));
            }
        };
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public UIImplementation getUIImplementation() {
        return uiImplementation;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /** Runs the block on the UI thread, after the view operations queued before it. */
    public void addUIBlock(final UIBlock block) {
        final ReactApplicationContext context = getReactApplicationContext();
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                block.execute(new NativeViewHierarchyManager(context.getCurrentActivity()));
            }
        });
    }

    /** Keeps the props for the view of the tag; with no shadow tree they wait there. */
    public void updateView(int tag, String className, ReadableMap props) {
        synchronized (pendingProps) {
            pendingProps.put(tag, props);
        }
    }
}
