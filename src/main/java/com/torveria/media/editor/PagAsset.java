/*
 * Describes one replacement asset for a PAG layer: replace index, source path or in-memory bitmap,
 * start and end time, looping, scale mode and an optional nine-element matrix. Both constructors
 * turn looping on and set scaleMode to 3; the index-only form leaves the path null and both times
 * 0. setBitmap keeps its own copy of the bitmap, getBitmap hides that copy once it is recycled,
 * and setMatrix accepts only nine-element arrays.
 */
package com.torveria.media.editor;

import android.graphics.Bitmap;

/**
 * PagAsset model 参数类
 */
public class PagAsset {
    /**
     * 占位图片索引
     */
    private int mReplaceIndex;

    /**
     * 资源路径
     */
    private String mPath;

    /**
     * PAG 开始时间
     */
    private int mStartTime;

    /**
     * PAG 结束时间
     */
    private int mEndTime;

    /**
     * 加载的图片，用于非文件加载的bitmap
     */
    private Bitmap mBitmap;

    private boolean loop;

    private int scaleMode;

    private float[] matrix;

    public PagAsset(int index, String path, int startTime, int endTime) {
        loop = true;
        scaleMode = 3;
        mReplaceIndex = index;
        mPath = path;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public PagAsset(int index) {
        loop = true;
        scaleMode = 3;
        mReplaceIndex = index;
    }

    private void releaseBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    public int getIndex() {
        return mReplaceIndex;
    }

    public void setIndex(int index) {
        mReplaceIndex = index;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public void setStartTime(int startTime) {
        mStartTime = startTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public int setBitmap(Bitmap bitmap) {
        // Returns -1 and keeps any earlier bitmap when the input is null or already recycled;
        // returns 0 after storing.
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }

        // Copying lets the caller recycle its own bitmap afterwards; a previously stored copy is
        // replaced here without being recycled.
        mBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
        return 0;
    }

    public Bitmap getBitmap() {
        // Returns null when no bitmap was set and also once the stored copy has been recycled.
        if (mBitmap == null || mBitmap.isRecycled()) {
            return null;
        }
        return mBitmap;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean getLoop() {
        return this.loop;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int getScaleMode() {
        return this.scaleMode;
    }

    public void setMatrix(float[] matrix) {
        // Arrays of any other length are ignored and the earlier matrix stays; a null array throws
        // here. The array is kept by reference, so later edits to it show through.
        if (matrix.length != 9) {
           return;
        }
        this.matrix = matrix;
    }

    public float[] getMatrix() {
        return this.matrix;
    }
}
