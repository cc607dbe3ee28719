/*
 * Builds a JSON string {"pips":[...]} from pipList, one object per picture-in-picture item with
 * its time range, loop flag, scale, scale center and file path. Fill the list before calling
 * buildConfig; an item whose put fails is skipped, and an empty list gives {"pips":[]}.
 */
package com.torveria.media.export.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 画中画配置信息
 */
public class PipBuilder {

    public List<PipInfo> pipList = new ArrayList<>();

    public String buildConfig() {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();

        for (PipInfo info : pipList) {
            JSONObject object = new JSONObject();
            try {
                object.put("startTime", info.startTime);
                object.put("endTime", info.endTime);
                object.put("loop", info.loop);
                object.put("scale", info.scale);
                object.put("center_x", info.centerX);
                object.put("center_y", info.centerY);
                object.put("path", info.path);
                array.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            obj.put("pips", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

}
