/*
 * Holds the settings and outcome of one media export as a report: output path, encode format,
 * duration, bitrate, frame rate, size, QP bounds, several flags, the result, cost time, the error
 * code and message, and free-form string extras. Most encode fields have only private setters, so
 * other classes can only read them. Only the output path, the QP bounds, the quality and matrix
 * flags and the extras can be written from outside. The result is kept as an ExportResult value
 * that setExportResult translates from an integer code, and toString renders everything as
 * newline-separated text.
 */
package com.torveria.media.report;

import java.util.HashMap;
import java.util.Map;

public class ExportReportInfo {

    private String mOutputPath;
    private String mEncodeFormat;
    private int mExportDuration;
    private int mExportBitrate;
    private int mFrameRate;
    private int mWidth;
    private int mHeight;
    private boolean mParallelExport;
    private int mRetryCount;
    private boolean mPagExport;
    private int mQpMin;
    private int mQpMax;
    private boolean mOnlyAudioEncode;
    /**
     * Starts as EXPORT_NONE and is changed only by setExportResult.
     */
    private ExportResult mExportResult;
    private int mExportCostTime;
    private int mErrorCode;
    private String mErrorMsg;
    private boolean mMatrixOptEnable;
    private boolean mQualityEnable;
    private String mConfig;
    /**
     * Null until the first setExtras call, so getExtras can return null on a fresh report.
     */
    private Map<String, String> mExtras;

    /**
     * The four string fields start empty rather than null, so their getters and toString give
     * empty text before anything is set; ints stay 0 and booleans false.
     */
    public ExportReportInfo() {
        mOutputPath = "";
        mEncodeFormat = "";
        mConfig = "";
        mExportResult = ExportResult.EXPORT_NONE;
        mErrorMsg = "";
    }

    private void setConfig(String config) {
        mConfig = config;
    }

    private void setEncodeFormat(String format) {
        mEncodeFormat = format;
    }

    private void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    private void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    private void setExportBitrate(int exportBitrate) {
        mExportBitrate = exportBitrate;
    }

    private void setExportCostTime(int exportCostTime) {
        mExportCostTime = exportCostTime;
    }

    private void setExportDuration(int duration) {
        mExportDuration = duration;
    }

    /**
     * Maps an integer code to the enum: 1 is success, 2 is failed and 3 is cancel. Any other
     * value, such as 0 or 4, leaves the current result unchanged, so a fresh report stays
     * EXPORT_NONE.
     */
    private void setExportResult(int resultValue) {
        if (1 == resultValue) {
            mExportResult = ExportResult.EXPORT_SUCCESS;
        } else if (2 == resultValue) {
            mExportResult = ExportResult.EXPORT_FAILED;
        } else if (3 == resultValue){
            mExportResult = ExportResult.EXPORT_CANCEL;
        }
    }

    private void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
    }

    private void setHeight(int height) {
        mHeight = height;
    }

    private void setOnlyAudioEncode(boolean onlyAudioEncode) {
        mOnlyAudioEncode = onlyAudioEncode;
    }

    private void setPagExport(boolean pagExport) {
        mPagExport = pagExport;
    }

    private void setParallelExport(boolean parallelExport) {
        mParallelExport = parallelExport;
    }

    private void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    private void setWidth(int width) {
        mWidth = width;
    }

    public String getConfig() {
        return mConfig;
    }

    public String getEncodeFormat() {
        return mEncodeFormat;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public int getExportBitrate() {
        return mExportBitrate;
    }

    public int getExportCostTime() {
        return mExportCostTime;
    }

    public int getExportDuration() {
        return mExportDuration;
    }

    public ExportResult getExportResult() {
        return mExportResult;
    }

    /**
     * Returns the extras of this report
     */
    public Map<String, String> getExtras() {
        // Returns the live internal map rather than a copy, so a caller's edits show up in the
        // report until the next setExtras clears them.
        return mExtras;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean getMatrixOptEnable() {
        return mMatrixOptEnable;
    }

    public boolean getOnlyAudioEncode() {
        return mOnlyAudioEncode;
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    public boolean getPagExport() {
        return mPagExport;
    }

    public boolean getParallelExport() {
        return mParallelExport;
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

    public int getRetryCount() {
        return mRetryCount;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Sets the extras for this report
     */
    public void setExtras(Map<String, String> extras) {
        // The first call allocates the map and later calls clear and reuse it, so extras never
        // pile up across calls and a map taken earlier from getExtras sees the new contents.
        if (mExtras == null) {
            mExtras = new HashMap<>();
        } else {
            mExtras.clear();
        }

        // Entries are copied in, so later changes to the caller's map do not reach the report.
        mExtras.putAll(extras);
    }

    public void setMatrixOptEnable(boolean matrixOptEnable) {
        mMatrixOptEnable = matrixOptEnable;
    }

    public void setOutputPath(String outputPath) {
        mOutputPath = outputPath;
    }

    public void setQpMax(int qpMax) {
        mQpMax = qpMax;
    }

    public void setQpMin(int qpMin) {
        mQpMin = qpMin;
    }

    public void setQualityEnable(boolean qualityEnable) {
        mQualityEnable = qualityEnable;
    }

    @Override
    public String toString(){
        // Each field goes on its own line; an extras map that was never set prints as null, and a
        // set one prints in HashMap's {key=value} form.
        String info = "outputPath=" + getOutputPath()
                + "\nEncodeFormat=" + mEncodeFormat
                + "\nduration=" + mExportDuration
                + "\nbitrate=" + mExportBitrate
                + "\nframeRate=" + mFrameRate
                + ""  + mWidth
                + "\nheight=" + mHeight
                + "\nparallelExport=" + mParallelExport
                + "\nretryCount=" + mRetryCount
                + "\npagExport=" + mPagExport
                + "\nonlyAudioEncode=" + mOnlyAudioEncode
                + "\nexportResult=" + mExportResult
                + "\ncostTime=" + mExportCostTime
                + "\nmatrixOptEnable=" + mMatrixOptEnable
                + "\nqualityEnable=" + mQualityEnable
                + ""  + mQpMin
                + ""  + mQpMin
                + "\nerrorCode=" + mErrorCode
                + "\nerrorMsg=" + mErrorMsg
                + "\nextras=" + mExtras
                + "";
        return info;
    }
}
