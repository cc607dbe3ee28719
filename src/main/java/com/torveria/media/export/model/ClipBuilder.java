/*
 * Builds a JSON string of the form {"clips":[...]} from clipList, with one object per MediaClip
 * holding its path, start and end time, move flag, scale and scale center. Callers fill clipList
 * and then call buildConfig, which reads the list at call time, so an empty list gives
 * {"clips":[]}.
 */
package com.torveria.media.export.model;

import com.torveria.media.editor.MediaClip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频的配置信息
 */
public class ClipBuilder {

    /**
     * Output array order follows list order; the list is public and mutable, so its contents when
     * buildConfig runs decide the result.
     */
    public List<MediaClip> clipList = new ArrayList<MediaClip>();

    public String buildConfig() {
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();

        for (MediaClip clip : clipList) {
            JSONObject object = new JSONObject();
            try {
                object.put("path", clip.getPath());             // 视频路径
                object.put("startTime", clip.getStartTime());   // 起始时间
                object.put("endTime", clip.getEndTime());       // 结束时间
                object.put("moved", clip.getMoved());           // 是否需要移动
                object.put("scale", clip.getScale());           // 视频缩放比例
                object.put("center_x", clip.getCenterX());      // 缩放中心
                object.put("center_y", clip.getCenterY());      // 缩放中心
                array.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            obj.put("clips", array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

}
