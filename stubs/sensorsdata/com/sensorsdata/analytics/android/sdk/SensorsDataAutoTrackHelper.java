// Stand-in for the Sensors Analytics SDK (not served by the registry): the click hooks that the
// SDK's build plugin adds to listeners. Each one records an $AppClick event through
// SensorsDataAPI, which sends nothing. Written from its callers.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    private static void trackClick(String type, String elementId, Object element) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", type);
            if (elementId != null) {
                properties.put("$element_id", elementId);
            }
            if (element != null) {
                properties.put("$element_class", element.getClass().getName());
            }
        } catch (JSONException e) {
            return;
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    private static String idName(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    public static void trackViewOnClick(View view) {
        trackClick(view == null ? "View" : view.getClass().getSimpleName(), idName(view), view);
    }

    public static void trackDialog(DialogInterface dialogInterface, int which) {
        trackClick("Dialog", String.valueOf(which), dialogInterface);
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
        trackClick("MenuItem", menuItem == null ? null : String.valueOf(menuItem.getItemId()), object);
    }

    public static void trackDrawerOpened(View view) {
        trackClick("DrawerLayout", "opened", view);
    }

    public static void trackDrawerClosed(View view) {
        trackClick("DrawerLayout", "closed", view);
    }

    /** Loads the url; the SDK would first hook its JavaScript bridge into the page. */
    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
    }

    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url, additionalHttpHeaders);
        }
    }

    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
                                            String encoding, String historyUrl) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
}
