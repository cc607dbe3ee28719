/*
 * Writes every React marker event to the verbose log as the marker constant followed by its string
 * tag; the int argument is not logged.
 */
package com.torveria.duapp.modules.rn;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.torveria.duapp.modules.rn.utils.MiniLog;

public final class ReactMarkerLogger implements ReactMarker.MarkerListener {
    @Override
    public final void logMarker(ReactMarkerConstants reactMarkerConstants, String str, int i) {
        MiniLog.verbose("ReactMarker", reactMarkerConstants + " " + str);
    }
}
