package com.torveria.media.record;

/** No-op listener so callers override only the callbacks they need. */
public class RecordListenerAdapter implements OnRecordListener {
    /**
     * ReportingVideoRecord extends this and overrides all four callbacks to report first.
     */
    public void onComplete() {
    }

    public void onError(int errCode, int detailCode, String errDesc) {
    }

    public void onRecordFirstFrame(int ms) {
    }

    public void onRecordProgress(int duration) {
    }
}
