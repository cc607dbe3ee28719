/*
 * Builds a JSON string {"effects":[...]} for post effects, in a fixed order: a built-in background
 * entry first, then one entry per sticker, then one entry per transition, each group in list
 * order. Every entry has a "config" value that is itself a JSON text stored as a string. It
 * therefore comes out escaped inside the outer JSON, not as a nested object. Sticker entries take
 * that string from StickerInfo.buildConfig, and transition entries copy inputType, times and
 * config straight from TransitionInfo. With both lists empty the result still holds the background
 * entry.
 */
package com.torveria.media.export.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 后期效果配置信息
 */
public class EffectBuilder {

    public List<StickerInfo> stickerList = new ArrayList<>();

    public List<TransitionInfo> transitionList = new ArrayList<>();

    public String buildConfig() {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();

        JSONObject defaultObj = new JSONObject();
        try {
            // Background effect with alpha 0, stored as a string like every other config.
            defaultObj.put("config", "{\"effect\":[{\"type\":\"background\",\"backgroundType\":1,\"red\":255,\"green\":255,\"blue\":255,\"alpha\":0,\"renderFrameType\":0,\"blur\":10,\"zorder\":1}]}");
            defaultObj.put("effectInputType", 1);
            defaultObj.put("encrypt", false);
            defaultObj.put("extraConfig", "");
            defaultObj.put("startTime", 0);
            // An end of Integer.MAX_VALUE keeps the background active for a timeline of any
            // length.
            defaultObj.put("endTime", Integer.MAX_VALUE);
            array.put(defaultObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sticker entries carry no top-level startTime or endTime; their timing lives inside the
        // nested config string that StickerInfo produces.
        for (StickerInfo info : stickerList) {
            JSONObject object = new JSONObject();
            try {
                object.put("effectInputType", 1);
                object.put("encrypt", false);
                object.put("extraConfig", "");
                object.put("config", info.buildConfig());
                array.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (TransitionInfo info : transitionList) {
            JSONObject object = new JSONObject();
            try {
                // Unlike the background and sticker entries, which always use 1, the input type
                // here comes from each TransitionInfo.
                object.put("effectInputType", info.inputType);
                object.put("encrypt", false);
                object.put("extraConfig", "");
                object.put("startTime", info.startTime);
                object.put("endTime", info.endTime);
                object.put("config", info.config);
                array.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            obj.put("effects", array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

}
