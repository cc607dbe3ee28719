/*
 * Registers the picker under the name DUNativePicker and maps React props onto it. The config prop
 * carries parallel items and selectedIndex arrays, which set the columns first and then the
 * selections. Font props are passed to the view, with fontWeight reduced to bold or normal. When a
 * wheel changes, the listener from addEventEmitters sends a topChanged event with column and index
 * for the view's tag, which JavaScript receives as onChange.
 */
package com.torveria.duapp.modules.rn.views.picker

import android.graphics.Typeface
import android.text.TextUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils

class ReactPickerViewManager : SimpleViewManager<ReactPickerView>() {
    companion object {
        const val RCT_CLASS = "DUNativePicker"
        const val PROP_CONFIG = "config"
        const val EVENT_CHANGED = "topChanged"
    }

    override fun getName(): String = RCT_CLASS

    @ReactProp(name = PROP_CONFIG)
    fun config(view: ReactPickerView, config: ReadableMap) {
        // Both arrays must be present for anything to change; if either is missing, the prop is
        // ignored.
        val optionsArray = config.getArray("items")
        val indexsArray = config.getArray("selectedIndex")
        if (optionsArray != null && indexsArray != null) {
            // One selected index per column is required, so mismatched sizes abort the prop update
            // with an exception.
            if (optionsArray.size() != indexsArray.size()) {
                throw RuntimeException("items.size=${optionsArray.size()} is not equal ")
            }
            val options = Arguments.toList(optionsArray) as List<List<String>>
            val indexs = Arguments.toList(indexsArray) as List<Int>
            // Columns must exist before setMultiIndex selects within them.
            view.setOptions(options)
            view.setMultiIndex(indexs)
        }
    }

    @ReactProp(name = "fontFamily")
    fun fontFamily(view: ReactPickerView, fontFamily: String?) {
        MiniLog.verbose(name, "fontFamily=$fontFamily")
        if (fontFamily != null) {
            view.setFontFamily(fontFamily)
        }
    }

    @ReactProp(name = "fontSize")
    fun fontSize(view: ReactPickerView, fontSize: Double) {
        MiniLog.verbose(name, "fontSize=$fontSize")
        view.setTextSize(fontSize.toFloat())
    }

    @ReactProp(name = "fontWeight")
    fun fontWeight(view: ReactPickerView, fontWeight: String?) {
        MiniLog.verbose(name, "fontWeight=$fontWeight")
        fontWeight ?: return
        // Anything above 500 counts as bold: "600" and "bold" give BOLD, while "500", "normal" and
        // "300" give NORMAL.
        val newWeight =
            if (fontWeight == "bold" ||
                TextUtils.isDigitsOnly(fontWeight) &&
                Integer.parseInt(fontWeight) > 500
            ) {
                // bold
                Typeface.BOLD
            } else {
                // normal
                Typeface.NORMAL
            }
        view.setFontStyle(newWeight)
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put(EVENT_CHANGED, MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onChange")))
            .build()
    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: ReactPickerView) {
        super.addEventEmitters(reactContext, view)
        // Installs one listener per view; the id is read when the event fires, so it is the tag
        // React Native has assigned by then.
        view.itemChangeListener = object : FlexPickerView.ItemChangeListener {
            override fun onItemChanged(column: Int, index: Int) {
                MiniLog.verbose(name, "onItemChanged column:$column, index:$index")
                val viewId: Int = view.id
                val event: WritableMap = Arguments.createMap()
                event.putInt("column", column)
                event.putInt("index", index)
                ReactUtils.receiveEvent(reactContext, viewId, EVENT_CHANGED, event)
            }
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactPickerView {
        return ReactPickerView(reactContext, null, 0)
    }
}
