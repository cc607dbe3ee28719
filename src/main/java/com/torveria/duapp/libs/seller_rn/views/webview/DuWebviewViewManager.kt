/*
 * Exposes DuWebviewView to React Native as DuWebview: it passes the url prop to the view, turns
 * the view's load-start, load-end and error callbacks into events, and tears the view down when
 * React drops it. A url is loaded at once only when the view is attached; otherwise it waits in
 * pendingUrl for onAttachedToWindow. After onDropViewInstance the view is marked disposed and
 * later url props are ignored.
 */
package com.torveria.duapp.libs.seller_rn.views.webview

import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class DuWebviewViewManager : ViewGroupManager<DuWebviewView>() {

    companion object {}

    override fun getName(): String = "DuWebview"

    override fun createViewInstance(reactContext: ThemedReactContext): DuWebviewView {
        return DuWebviewView(reactContext)
    }

    @ReactProp(name = "url")
    fun setUrl(view: DuWebviewView, url: String?) {
        // A null or whitespace-only url becomes empty and is ignored, as is the URL already loaded
        // and showing, so sending the same prop again does not reload the page.
        val normalizedUrl = url?.trim().orEmpty()
        if (normalizedUrl.isEmpty() || view.disposed || (normalizedUrl == view.loadedUrl && view.loaded)) return

        view.pendingUrl = normalizedUrl
        if (view.isAttachedToWindow) {
            view.loadUrl(normalizedUrl)
        }
    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: DuWebviewView) {
        super.addEventEmitters(reactContext, view)
        // If the UI manager module is missing, the dispatcher is null and every callback does
        // nothing; view.id is read when an event fires, not here.
        val eventDispatcher = reactContext.getNativeModule(UIManagerModule::class.java)?.eventDispatcher
        view.onLoadStart = { url ->
            eventDispatcher?.dispatchEvent(LoadStartEvent(view.id, url))
        }
        view.onLoadEnd = { url ->
            eventDispatcher?.dispatchEvent(LoadEndEvent(view.id, url))
        }
        view.onError = { code, description, url ->
            eventDispatcher?.dispatchEvent(ErrorEvent(view.id, code, description, url))
        }
    }

    /**
     * Keys must match each event's getEventName; the values are the JS prop names that receive
     * them.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        return MapBuilder.builder<String, Any>()
            .put("topLoadStart", MapBuilder.of("registrationName", "onLoadStart"))
            .put("topLoadEnd", MapBuilder.of("registrationName", "onLoadEnd"))
            .put("topError", MapBuilder.of("registrationName", "onError"))
            .build()
    }

    override fun onDropViewInstance(view: DuWebviewView) {
        // The disposed check makes teardown run once; setting it first makes later loadUrl and
        // setUrl calls return early, and clearing pendingUrl stops a reattach from reloading.
        if (!view.disposed) {
            view.disposed = true
            view.removeFragment()
            view.onLoadStart = null
            view.onLoadEnd = null
            view.onError = null
            view.pendingUrl = null
        }
        super.onDropViewInstance(view)
    }

    /**
     * Sends the URL of the page that started loading, as a map with a url key.
     */
    class LoadStartEvent(viewTag: Int, val url: String) : Event<LoadStartEvent>(viewTag) {
        override fun getEventName(): String = "topLoadStart"

        override fun dispatch(rctEventEmitter: RCTEventEmitter) {
            val event = Arguments.createMap().apply {
                putString("url", url)
            }
            rctEventEmitter.receiveEvent(viewTag, eventName, event)
        }
    }

    class LoadEndEvent(viewTag: Int, val url: String) : Event<LoadEndEvent>(viewTag) {
        override fun getEventName(): String = "topLoadEnd"

        override fun dispatch(rctEventEmitter: RCTEventEmitter) {
            val event = Arguments.createMap().apply {
                putString("url", url)
            }
            rctEventEmitter.receiveEvent(viewTag, eventName, event)
        }
    }

    /**
     * Sends the error code, description and failing URL; the view has already replaced null values
     * with defaults.
     */
    class ErrorEvent(
        viewTag: Int,
        val code: Int,
        val description: String,
        val url: String
    ) : Event<ErrorEvent>(viewTag) {
        override fun getEventName(): String = "topError"

        override fun dispatch(rctEventEmitter: RCTEventEmitter) {
            val event = Arguments.createMap().apply {
                putInt("code", code)
                putString("description", description)
                putString("url", url)
            }
            rctEventEmitter.receiveEvent(viewTag, eventName, event)
        }
    }
}
