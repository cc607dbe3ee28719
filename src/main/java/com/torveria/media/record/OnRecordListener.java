package com.torveria.media.record;

/** Hears a recording: its first frame, its progress, its end and its errors. */
public interface OnRecordListener {
    void onRecordFirstFrame(int ms);

    void onRecordProgress(int duration);

    void onComplete();

    void onError(int errCode, int detailCode, String errDesc);
}
