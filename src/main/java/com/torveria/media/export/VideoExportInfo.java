/*
 * Holds the settings of one export and hands them to VideoExportImpl, which passes the whole
 * object to its native export call. Every field has a default and a plain setter that stores the
 * value without checks, and only the output path is fixed at construction. The encode format and
 * frame type are given out as enum ordinals. When no cache path was set, getExportCachePath works
 * one out on each call. One flag comes from RemoteConfigHelper when the object is built rather
 * than from a setter.
 */
package com.torveria.media.export;

import android.os.Environment;
import android.text.TextUtils;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.media.FrameType;
import com.torveria.media.MediaCore;
import com.torveria.media.encode.EncodeFormat;

import java.io.File;
import java.util.Map;

public class VideoExportInfo {
    //export info

    private Map<String, String> customMetadataTag;

    /**
     * Starts as an empty string rather than null, so getMetadataTag returns null only after null
     * is set explicitly.
     */
    private String metadataTag = "";

    /**
     * Final and unchecked here; VideoExportImpl.export rejects a null or empty path with an error
     * code before any native call.
     */
    private final String mPath;

    /**
     * Together with the height and frame rate defaults, a new instance describes a 720 by 1280
     * frame at 30 frames per second.
     */
    private int mWidth = 720;

    private int mHeight = 1280;

    private int mFrameRate = 30;

    private int mGop = 1;

    private float mFrameInterval = 1.f;

    private int mVideoBitRate = 4000;

    private int mSampleRate = 44100;

    private int mChannelCount = 2;

    private int mAudioBitRate = 128;

    private boolean mMediaCodecDecode = true;

    private boolean mMediaCodecEncode = true;

    private EncodeFormat mEncodeFormat = EncodeFormat.H264;

    private FrameType mFrameType = FrameType.FIT;

    private boolean mSupportParallel = true;

    private int mParallelCount = 2;

    private boolean mMatrixOptEnable;

    private boolean mEncodeBT709Enable;

    // 编码质量
    private int mQpMin;

    /**
     * Both this and mQpMin stay 0 until set, and nothing here makes sure the minimum is not above
     * the maximum.
     */
    private int mQpMax;

    private boolean mSupportRecordAudio = true;

    private String mExportCachePath;

    private boolean mRenderDropFrame;

    private boolean mSupportGlFlush;

    private boolean mSupportGlFinish;

    private boolean mEnableCancelJoin = true;

    private boolean mEnableOnlyAudioEncode;

    private boolean mDecodeColorFormatOptEnable;


    private boolean mQualityEnable;

    /**
     * Read once per instance from RemoteConfigHelper as the object is built, with false as the
     * last argument; with no setter, the value read then is what the getter returns for the
     * object's lifetime.
     */
    private boolean mFixV556ExportStuck = RemoteConfigHelper.getBoolean("vesdk", "fix_v556_export_stuck", false);

    /**
     * Only the path is taken here; every other setting keeps its default until a setter changes
     * it.
     */
    public VideoExportInfo(String path) {
        this.mPath = path;
    }

    public int getAudioBitRate() {
        return mAudioBitRate;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    public Map<String, String> getCustomMetadata() {
        return customMetadataTag;
    }

    public boolean getDecodeColorFormatOptEnable() {
        return mDecodeColorFormatOptEnable;
    }

    public boolean getEnableCancelJoin() {
        return mEnableCancelJoin;
    }

    public boolean getEnableOnlyAudioEncode() {
        return mEnableOnlyAudioEncode;
    }

    public boolean getEncodeBT709Enable() {
        return mEncodeBT709Enable;
    }

    public int getEncodeFormat() {
        // Returns the ordinal, so the number handed on depends on the order of constants in
        // EncodeFormat; reordering that enum changes what this returns for the same format.
        return mEncodeFormat.ordinal();
    }

    public String getExportCachePath() {
        // A set, non-empty path is returned without touching the file system.
        if (!TextUtils.isEmpty(mExportCachePath)) {
            return mExportCachePath;
        }

        // With no context there is no app directory to resolve, so the empty string is returned.
        if (MediaCore.getContext() == null) {
            return "";
        }
        // The default location is ve/export under the app's external Pictures files directory,
        // created on demand, so this getter can write to disk on each call until the directory
        // exists.
        File file = new File(MediaCore.getContext().getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "ve/export");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                // If the directory cannot be made, the app's internal files directory is returned
                // instead.
                return MediaCore.getContext().getFilesDir().getPath();
            }
        }
        return file.getAbsolutePath();
    }

    public boolean getFixV556ExportStuck() {
        return mFixV556ExportStuck;
    }

    public float getFrameInterval() {
        return mFrameInterval;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    public int getFrameType() {
        // Same ordinal rule as getEncodeFormat: with the default FIT this returns FIT's position
        // in FrameType.
        return mFrameType.ordinal();
    }

    public int getGop() {
        return mGop;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean getMatrixOptEnable() {
        return mMatrixOptEnable;
    }

    public String getMetadataTag() {
        return metadataTag;
    }

    public int getParallelCount() {
        return mParallelCount;
    }

    public String getPath() {
        return mPath;
    }

    public int getQpMax() {
        return mQpMax;
    }

    public int getQpMin() {
        return mQpMin;
    }

    public boolean getQualityEnable() {
        return mQualityEnable;
    }

    public boolean getRenderDropFrame() {
        return mRenderDropFrame;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public boolean getSupportGlFinish() {
        return mSupportGlFinish;
    }

    public boolean getSupportGlFlush() {
        return mSupportGlFlush;
    }

    public boolean getSupportParallel() {
        return mSupportParallel;
    }

    public boolean getSupportRecordAudio() {
        return mSupportRecordAudio;
    }

    public int getVideoBitRate() {
        return mVideoBitRate;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isMediaCodecDecode() {
        return mMediaCodecDecode;
    }

    public boolean isMediaCodecEncode() {
        return mMediaCodecEncode;
    }

    /**
     * Like every setter here, stores the value as given with no range check, so a zero or negative
     * rate comes back unchanged from getAudioBitRate.
     */
    public void setAudioBitRate(int mAudioBitRate) {
        this.mAudioBitRate = mAudioBitRate;
    }

    public void setChannelCount(int mChannelCount) {
        this.mChannelCount = mChannelCount;
    }

    public void setCustomMetadata(Map<String, String> customMetadataTag) {
        this.customMetadataTag = customMetadataTag;
    }

    public void setDecodeColorFormatOptEnable(boolean mDecodeColorFormatOptEnable) {
        this.mDecodeColorFormatOptEnable = mDecodeColorFormatOptEnable;
    }

    public void setEnableCancelJoin(boolean mEnableCancelJoin) {
        this.mEnableCancelJoin = mEnableCancelJoin;
    }

    public void setEnableOnlyAudioEncode(boolean mEnableOnlyAudioEncode) {
        this.mEnableOnlyAudioEncode = mEnableOnlyAudioEncode;
    }

    public void setEncodeBT709Enable(boolean mEncodeBT709Enable) {
        this.mEncodeBT709Enable = mEncodeBT709Enable;
    }

    public void setEncodeFormat(EncodeFormat mEncodeFormat) {
        // Null is accepted here, and getEncodeFormat then throws NullPointerException when it
        // calls ordinal.
        this.mEncodeFormat = mEncodeFormat;
    }

    public void setExportCachePath(String mExportCachePath) {
        // An empty string acts the same as never setting it, since getExportCachePath then falls
        // back to the default location.
        this.mExportCachePath = mExportCachePath;
    }

    public void setFrameInterval(float mFrameInterval) {
        this.mFrameInterval = mFrameInterval;
    }

    public void setFrameRate(int mFrameRate) {
        this.mFrameRate = mFrameRate;
    }

    public void setFrameType(FrameType mFrameType) {
        this.mFrameType = mFrameType;
    }

    public void setGop(int mGop) {
        this.mGop = mGop;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setMatrixOptEnable(boolean mMatrixOptEnable) {
        this.mMatrixOptEnable = mMatrixOptEnable;
    }

    public void setMediaCodecDecode(boolean mMediaCodecDecode) {
        this.mMediaCodecDecode = mMediaCodecDecode;
    }

    public void setMediaCodecEncode(boolean mMediaCodecEncode) {
        this.mMediaCodecEncode = mMediaCodecEncode;
    }

    public void setMetadataTag(String metadataTag) {
        this.metadataTag = metadataTag;
    }

    public void setParallelCount(int mParallelCount) {
        this.mParallelCount = mParallelCount;
    }

    public void setQpMax(int mQpMax) {
        this.mQpMax = mQpMax;
    }

    public void setQpMin(int mQpMin) {
        this.mQpMin = mQpMin;
    }

    public void setQualityEnable(boolean mQualityEnable) {
        this.mQualityEnable = mQualityEnable;
    }

    public void setRenderDropFrame(boolean mRenderDropFrame) {
        this.mRenderDropFrame = mRenderDropFrame;
    }

    public void setSampleRate(int mSampleRate) {
        this.mSampleRate = mSampleRate;
    }

    public void setSupportGlFinish(boolean mSupportGlFinish) {
        this.mSupportGlFinish = mSupportGlFinish;
    }

    public void setSupportGlFlush(boolean mSupportGlFlush) {
        this.mSupportGlFlush = mSupportGlFlush;
    }

    public void setSupportParallel(boolean mSupportParallel) {
        this.mSupportParallel = mSupportParallel;
    }

    public void setSupportRecordAudio(boolean mSupportRecordAudio) {
        this.mSupportRecordAudio = mSupportRecordAudio;
    }

    public void setVideoBitRate(int mVideoBitRate) {
        this.mVideoBitRate = mVideoBitRate;
    }

    public void setWidth(int mWidth) {
        // Width and height are set on their own, so changing only one alters the aspect ratio from
        // the 720 by 1280 default.
        this.mWidth = mWidth;
    }
}
