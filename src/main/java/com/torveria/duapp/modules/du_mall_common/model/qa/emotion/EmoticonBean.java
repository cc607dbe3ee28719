/*
 * Describes one emoticon: its matching key, its start and end positions, and the image it uses.
 * The image can be a raw resource, a GIF raw resource or a file path. getExistingRawId picks
 * between the two resource ids.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion;

/**
 * 表情对应的实体类
 */
public class EmoticonBean {

    //正则表达式
    public String key = "";
    //Gif图起始点
    public int start;
    //Gif图结束点
    public int end;

    /**
     * A negative gifRawId, including the default -1, falls back to rawId. For example, new
     * EmoticonBean(key, 7, 3) returns 7, while new EmoticonBean(key, 3) returns 3.
     */
    public int getExistingRawId() {
        return gifRawId < 0 ? rawId : gifRawId;
    }

    /**
     * 对应的gif Id
     */
    public int gifRawId = -1;

    /**
     * 表情的图
     */
    public int rawId;

    /**
     * Gif的路径
     */
    public String filePath = "";

    public EmoticonBean() {
    }

    public EmoticonBean(String key, int rawId) {
        this.key = key;
        this.rawId = rawId;
    }

    public EmoticonBean(String key, String filePath) {
        this.key = key;
        this.filePath = filePath;
    }

    public EmoticonBean(String key, int gifRawId, int rawId) {
        this.key = key;
        this.gifRawId = gifRawId;
        this.rawId = rawId;
    }
}
