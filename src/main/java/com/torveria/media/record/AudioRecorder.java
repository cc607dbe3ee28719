/*
 * Holds the AudioRecord, the handler thread and the flags that a type-0 DispatchRunnable reads
 * from while recording is true; stopRecording ends that loop and frees the recorder.
 */
package com.torveria.media.record;

import android.media.AudioRecord;
import android.os.Handler;

import app.thread.ApmHandlerThread;

public final class AudioRecorder {
    public final DispatchRunnable readRunnable = new DispatchRunnable(this, 0);
    public final AudioRecordListener listener;
    /**
     * Halved by the read loop into a short count, e.g. 4096 gives 2048 samples per read.
     */
    public int bufferSize;
    public AudioRecord audioRecord;
    public boolean recording;
    public Handler handler;
    public ApmHandlerThread thread;

    public AudioRecorder(AudioRecorder.AudioRecordListener audioRecordListener) {
        this.listener = audioRecordListener;
    }

    public final void stopRecording() {
        if (this.audioRecord == null) {
            return;
        }
        // Cleared first so the read loop stops after its current read. A null or failing thread
        // only prints the exception, and the AudioRecord is still stopped and released below.
        this.recording = false;
        try {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.readRunnable);
            }
            this.thread.quit();
            this.thread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AudioRecord audioRecord = this.audioRecord;
            audioRecord.stop();
            audioRecord.release();
            this.audioRecord = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AudioRecordListener {
        void onAudioRecord(short[] buffer, int readSize);
    }
}
