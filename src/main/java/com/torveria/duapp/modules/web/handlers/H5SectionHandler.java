/*
 * Logs a named section sent by an H5 page. handleRequest reads the section name and a JSON string
 * of string pairs from the parameters. It tags the app section logger with source "h5" and logs
 * the pairs under that section name, then returns the parameters unchanged.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class H5SectionHandler implements JockeyRequestHandler {

  @Nullable
  @Override
  public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> parameters) {
    String section = String.valueOf(parameters.get("section"));
    // The raw null check is needed because String.valueOf turns a missing value into the text
    // "null", which would pass the isEmpty check. An empty section also returns early.
    if (parameters.get("section") == null || TextUtils.isEmpty(section)) {
      return parameters;
    }
    try {
      String data = String.valueOf(parameters.get("data"));
      // For example, data {"k":"v"} becomes a map with key k and value v.
      Map<String, String> hashMap = GsonHelper.getGson().fromJson(data,
              (new TypeToken<HashMap<String, String>>() {
              }).getType());
      BM.SectionLogger monitor = BM.app();
      monitor.source.set("h5");
      monitor.log(section, hashMap);
    } catch (JsonSyntaxException jsonSyntaxException) {
      jsonSyntaxException.printStackTrace();
    }
    return parameters;
  }
}
