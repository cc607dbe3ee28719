/*
 * Carries the probed properties of one media file, plus four typed key-value maps for extra
 * metadata. The properties are dimensions, frame rate, the video, audio and overall durations, a
 * codec id, a color space and an aigc string. The typed maps start empty, and their setters turn a
 * null argument into a new empty map, so lookups never hit a null map. Each value type has two
 * lookups: one returns the boxed value or null, and the other falls back to a default the caller
 * supplies.
 */
package com.torveria.media.util;

import java.util.HashMap;
import java.util.Map;

public class MediaInfo {
    private int mWidth;
    private int mHeight;
    private int mFps;
    private long mVideoDuration;
    private long mAudioDuration;
    private long mDuration;
    /**
     * Starts at -1 rather than 0 until setCodec is called; isSupportCodec is false for -1.
     */
    private long mCodec = -1;
    private int mColorSpace = -1;
    private String mAigc = "";
    // sdk自定义的数据
    private Map<String, String> mStringMetadata = new HashMap<>();
    private Map<String, Float> mFloatMetadata = new HashMap<>();
    private Map<String, Integer> mIntMetadata = new HashMap<>();
    private Map<String, Boolean> mBoolMetadata = new HashMap<>();

    public String getAigc() {
        return mAigc;
    }

    public long getAudioDuration() {
        return mAudioDuration;
    }

    /**
     * Returns null when the key is absent; the two-argument overload gives a default instead.
     */
    public Boolean getBool(String key) {
        return mBoolMetadata.get(key);
    }

    /**
     * Returns the live map, so the caller's edits change this object.
     */
    public Map<String, Boolean> getBoolMetadata() {
        return mBoolMetadata;
    }

    public long getCodec() {
        return mCodec;
    }

    public int getColorSpace() {
        return mColorSpace;
    }

    public long getDuration() {
        return mDuration;
    }

    public Float getFloat(String key) {
        return mFloatMetadata.get(key);
    }

    public Map<String, Float> getFloatMetadata() {
        return mFloatMetadata;
    }

    public int getFps() {
        return mFps;
    }

    public int getHeight() {
        return mHeight;
    }

    public Integer getInt(String key) {
        return mIntMetadata.get(key);
    }

    public Map<String, Integer> getIntMetadata() {
        return mIntMetadata;
    }

    public String getString(String key) {
        return mStringMetadata.get(key);
    }

    public Map<String, String> getStringMetadata() {
        return mStringMetadata;
    }

    public long getVideoDuration() {
        return mVideoDuration;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isSupportCodec() {
        // True only for the three listed codec ids.
        return mCodec == 27 || mCodec == 173 || mCodec == 12;
    }

    public void setAigc(String mAigc) {
        this.mAigc = mAigc;
    }

    public void setAudioDuration(long mAudioDuration) {
        this.mAudioDuration = mAudioDuration;
    }

    /**
     * Stores the caller's map itself, not a copy; null becomes a new empty map.
     */
    public void setBoolMetadata(Map<String, Boolean> mBoolMetadata) {
        this.mBoolMetadata = mBoolMetadata != null ? mBoolMetadata : new HashMap<>();
    }

    public void setCodec(long mCodec) {
        this.mCodec = mCodec;
    }

    public void setColorSpace(int mColorSpace) {
        this.mColorSpace = mColorSpace;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public void setFloatMetadata(Map<String, Float> mFloatMetadata) {
        this.mFloatMetadata = mFloatMetadata != null ? mFloatMetadata : new HashMap<>();
    }

    public void setFps(int mFps) {
        this.mFps = mFps;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setIntMetadata(Map<String, Integer> mIntMetadata) {
        this.mIntMetadata = mIntMetadata != null ? mIntMetadata : new HashMap<>();
    }

    public void setStringMetadata(Map<String, String> mStringMetadata) {
        this.mStringMetadata = mStringMetadata != null ? mStringMetadata : new HashMap<>();
    }

    public void setVideoDuration(long mVideoDuration) {
        this.mVideoDuration = mVideoDuration;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    /**
     * 从当前对象中获取Bool数据
     *
     * @param key          获取对象的key值
     * @param defaultValue 获取key值对应值为空的时候 返回默认值
     * @return key值对应的数据或者默认值
     */
    public boolean getBool(String key, boolean defaultValue) {
        Boolean result = mBoolMetadata.get(key);
        // Unboxes only when a value is present, which avoids a NullPointerException for a missing
        // key.
        return result != null ? result : defaultValue;
    }

    /**
     * 从当前对象中获取Float数据
     *
     * @param key          获取对象的key值
     * @param defaultValue 获取key值对应值为空的时候 返回默认值
     * @return key值对应的数据或者默认值
     */
    public float getFloat(String key, float defaultValue) {
        Float result = mFloatMetadata.get(key);
        return result != null ? result : defaultValue;
    }

    /**
     * 从当前对象中获取Int数据
     *
     * @param key          获取对象的key值
     * @param defaultValue 获取key值对应值为空的时候 返回默认值
     * @return key值对应的数据或者默认值
     */
    public int getInt(String key, int defaultValue) {
        Integer result = mIntMetadata.get(key);
        return result != null ? result : defaultValue;
    }

    /**
     * 从当前对象中获取String数据
     *
     * @param key          获取对象的key值
     * @param defaultValue 获取key值对应值为空的时候 返回默认值
     * @return key值对应的数据或者默认值
     */
    public String getString(String key, String defaultValue) {
        String result = mStringMetadata.get(key);

        // Only a missing or null entry yields defaultValue; any stored string is returned as it
        // is.
        return result != null ? result : defaultValue;
    }
}
