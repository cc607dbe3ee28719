/*
 * Bridge handler that fans a message out to other webviews. For each comma-separated target id it
 * posts a JsRequestData on the default EventBus, carrying the sender id, that target and the
 * params string, then returns the request map unchanged. A value that is not a string counts as
 * absent.
 */
package web.config;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import web.bridge.JsRequestData;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

/**
 * 提供h5之间传递某些参数，
 * 通过eventbus方式实现。
 */
public final class WebViewParamsHandler implements JockeyRequestHandler {
    @Override
      public Map handleRequest(Context context, Map map) {
          if (map != null) {
              try {
                  Object fromValue = map.get("fromWebviewId");
                  String fromWebviewId = null;
                  if (fromValue instanceof String) {
                      fromWebviewId = (String) fromValue;
                  }
                  Object targetValue = map.get("targetWebviewId");
                  String targetWebviewIds = null;
                  if (targetValue instanceof String) {
                      targetWebviewIds = (String) targetValue;
                  }
                  Object paramsValue = map.get("params");
                  String params = null;
                  if (paramsValue instanceof String) {
                      params = (String) paramsValue;
                  }

                  // Without targets nothing is posted; Kotlin's split keeps empty parts, so "a,,b"
                  // posts three events, the middle one with callbackId "".
                  if (targetWebviewIds != null) {
                      List<String> webviewIdList = StringsKt.split(targetWebviewIds, new String[]{","}, false, 0);
                      if (!webviewIdList.isEmpty()) {
                          for (String targetWebviewId : webviewIdList) {
                              EventBus bus = EventBus.getDefault();
                              JsRequestData data = new JsRequestData();
                              // fromWebviewId and params may be null here when absent or not
                              // strings.
                              data.handlerName = fromWebviewId;
                              data.callbackId = targetWebviewId;
                              data.payload = params;
                              bus.post(data);
                          }
                      }
                  }
              } catch (Exception e) {
                  // An exception stops posting to the remaining targets; it is only printed, and
                  // the map is still returned.
                  e.printStackTrace();
              }
          }
          return map;
      }
}
