/*
 * Holds one sticker's image path, time range, position and scale, and turns them into a JSON
 * string {"effect":[{...}]} with type "infoSticker". EffectBuilder places that string as the
 * sticker's "config". The constructor gives an empty path, scale 1, start 0 and an end of
 * Integer.MAX_VALUE, so a sticker with no further setup spans the whole timeline.
 */
package com.torveria.media.export.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 贴纸配置信息
 */
public class StickerInfo {
    public String path;        // 贴纸路径
    public int startTime;      // 开始时间
    public int endTime;        // 结束时间
    public float x;            // x轴坐标
    public float y;            // y轴坐标
    public float scale;        // 缩放比例

    public StickerInfo() {
        this.endTime = Integer.MAX_VALUE;
        this.path = "";
        this.scale = 1.0f;
    }

    public String buildConfig() {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();

        JSONObject object = new JSONObject();
        try {
            object.put("type", "infoSticker");
            // The path is written under the key "image", not "path".
            object.put("image", path);
            object.put("startTime", startTime);
            object.put("endTime", endTime);
            object.put("x", x);
            object.put("y", y);
            object.put("scale", scale);
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            obj.put("effect", array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj.toString();
    }
}
