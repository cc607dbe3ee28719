/*
 * Holds one clip's editing parameters: source path, trim range, volume and mute, speed, rotation,
 * scale and center, PAG assets, thumbnail settings and decoding flags. Both constructors turn on
 * MediaCodec use, thumbnail extraction, in-sample thumbnail images and the MediaCodec size option,
 * then read a remote-config flag. Setters store values with little checking: only setSpeed rejects
 * input, and setRotate reduces its input modulo 360. Duration, size, frame rate, channel and
 * sample-rate fields have only getters in this class.
 */
package com.torveria.media.editor;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Clip model 视频参数类
 */
public class MediaClip {

    /**
     * 视频路径
     */
    private final String mPath;

    /**
     * 剪辑开始时间
     */
    private int mStartTime;

    /**
     * 剪辑结束时间
     */
    private int mEndTime;

    /**
     * 音量
     */
    private int mVolume = 100;

    /**
     * 是否静音
     */
    private boolean mMute;

    /**
     * 视频速度
     */
    private float mSpeed = 1.0f;

    /**
     * 视频旋转角度
     */
    private int mRotate;

    /**
     * 是否有移动
     */
    private boolean mMoved;


    /**
     * Returned by getType; no method of this class assigns it, so it keeps -1.
     */
    private int mType = -1;

    /**
     * Clip 对应的 pag 资源列表
     */
    private List<PagAsset> mPagAssets;

    /**
     * 缩略图回调接口
     */
    private OnVideoThumbnailListener mThumbnailListener;

    /**
     * 缩略图间隔
     */
    private int mThumbnailInterval = 1000;

    /**
     * 宽度
     */
    private int mWidth;

    /**
     * 高度
     */
    private int mHeight;

    /**
     * 缩放倍数
     */
    private float mScale = 1;

    /**
     * 中心点的 x, y 坐标
     */
    private float mCenterX = 0.5f;
    private float mCenterY = 0.5f;

    /**
     * 时长
     */
    private int mDuration;

    /**
     * 视频时长
     */
    private int mVideoDuration;

    /**
     * 音频时长
     */
    private int mAudioDuration;

    private int mFrameRate;

    private int mChannels;

    private int mSampleRate;

    private String mAigc = "";

    private boolean mEnableMediaCodecSizeSupportOpt;

    /**
     * 是否开启完整日志
     */
    private boolean mEnableFullLog;

    private boolean mExtractThumbnail;

    private boolean mUseMediaCodec;

    private boolean mFixV550InvalidChunkCrash;

    /**
     * 缩略图是否需要压缩
     */
    private boolean mEnableInSampleImage;


    /**
     * Open-ended trim: start stays 0 and end is Integer.MAX_VALUE until setEndTime narrows it.
     */
    public MediaClip(String path) {
        // These flags default to false as fields, so each constructor must switch them on; callers
        // turn them off again through their setters.
        mUseMediaCodec = true;
        mExtractThumbnail = true;
        mEnableInSampleImage = true;
        mEnableMediaCodecSizeSupportOpt = true;
        mPath = path;
        mEndTime = Integer.MAX_VALUE;
        // Read once per clip, so a later remote-config change does not affect clips already built.
        configFixV550InvalidChunkCrash();
    }

    /**
     * Stores the given range as is; start is not checked against end.
     */
    public MediaClip(String path, int startTime, int endTime) {
        mUseMediaCodec = true;
        mExtractThumbnail = true;
        mEnableInSampleImage = true;
        mEnableMediaCodecSizeSupportOpt = true;
        mPath = path;
        mStartTime = startTime;
        mEndTime = endTime;
        configFixV550InvalidChunkCrash();
    }

    private void configFixV550InvalidChunkCrash() {
        // false is the default handed to the config lookup for the vesdk group.
        mFixV550InvalidChunkCrash = RemoteConfigHelper.getBoolean("vesdk", "fix_v550_invalid_chunk_crash", false);
    }

    public void setStartTime(int startTime) {
        mStartTime = startTime;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    /**
     * Mute is stored separately, so setting it leaves mVolume untouched and unmuting keeps the
     * earlier volume.
     */
    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setMoved(boolean moved) {
        mMoved = moved;
    }

    public boolean getMoved() {
        return mMoved;
    }

    public void setSpeed(float speed) {
        // Only a magnitude below 0.001 throws: 0.0005 and -0.0005 throw, while 0.5 is stored
        // unchanged; no upper limit is applied.
        if (Math.abs(speed) < 0.001f) {
            throw new RuntimeException("setSpeed should be positive");
        }
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getType() {
        return mType;
    }

    public String getPath() {
        return mPath;
    }

    public void setThumbnailListener(OnVideoThumbnailListener listener) {
        mThumbnailListener = listener;
    }

    public OnVideoThumbnailListener getThumbnailListener() {
        return mThumbnailListener;
    }

    /**
     * Replaces the default of 1000; the value is stored without checks.
     */
    public void setThumbnailInterval(int interval) {
        mThumbnailInterval = interval;
    }

    public int getThumbnailInterval() {
        return mThumbnailInterval;
    }

    public void setScale(float scale) { mScale = scale;}

    public float getScale() {return mScale;}

    public void setCenterX(float centerX) { mCenterX = centerX;}

    public float getCenterX() {return mCenterX;}

    public void setCenterY(float centerY) {mCenterY = centerY;}

    public float getCenterY() {return mCenterY;}

    public int getDuration() {
        return mDuration;
    }

    public int getVideoDuration() {
        return mVideoDuration;
    }

    public int getAudioDuration() {
        return mAudioDuration;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getSampleRate() {
        return mSampleRate;
    }


    /**
     * 设置旋转角度,单位(度),取 360 的余数
     *
     * @param rotate 旋转角度
     */
    public void setRotate(int rotate) {
        // Java's remainder keeps the sign: 450 stores 90, 720 stores 0 and -90 stays -90.
        mRotate = rotate % 360;
    }

    /**
     * 传入 Clip 对应的 pag 资源列表
     * @param pagAssets pag资源列表
     */
    public void setPagAssets(List<PagAsset> pagAssets) {
        // The list is created on first use, so getPagAssets returns null until this method runs.
        if (mPagAssets == null) {
            mPagAssets = new ArrayList<>();
        }

        // Clearing first makes each call replace the earlier assets. The elements are copied into
        // this clip's own list, so later changes to the caller's list do not show here. A null
        // argument throws NullPointerException from addAll.
        mPagAssets.clear();
        mPagAssets.addAll(pagAssets);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<PagAsset> getPagAssets() {
        return mPagAssets;
    }

    public int getRotate() {
        return mRotate;
    }

    public String getAigc() {
        return mAigc;
    }


    public boolean getEnableMediaCodecSizeSupportOpt() {
        return mEnableMediaCodecSizeSupportOpt;
    }

    private boolean getFixV550InvalidChunkCrash() {
        return mFixV550InvalidChunkCrash;
    }


    public void setEnableMediaCodecSizeSupportOpt(boolean enableMediaCodecSizeSupportOpt) {
        mEnableMediaCodecSizeSupportOpt = enableMediaCodecSizeSupportOpt;
    }

    public void setEnableFullLog(boolean enableFullLog) {
        mEnableFullLog = enableFullLog;
    }

    public boolean getEnableFullLog() {
        return mEnableFullLog;
    }

    public boolean getExtractThumbnail() {
        return mExtractThumbnail;
    }

    public void setExtractThumbnail(boolean extractThumbnail) {
        mExtractThumbnail = extractThumbnail;
    }

    public void setUseMediaCodec(boolean useMediaCodec) {
        mUseMediaCodec = useMediaCodec;
    }

    public boolean getUseMediaCodec() {
        return mUseMediaCodec;
    }

    public boolean getEnableInSampleImage() {
        return mEnableInSampleImage;
    }

    public void setEnableInSampleImage(boolean enableInSampleImage) {
        mEnableInSampleImage = enableInSampleImage;
    }
}
