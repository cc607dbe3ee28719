/*
 * Periodic sampler for HttpStatsManager: each run re-posts itself on the sample handler after
 * sampleIntervalMs, then appends the change in downlinkBytes and downlinkTime since the previous
 * run to the two deques.
 */
package app.netstats;

import android.os.Handler;

import app.apm.core.ApmThreads;

import java.util.concurrent.ConcurrentLinkedDeque;

public final class ThroughputSampleTask implements Runnable {

  public final HttpStatsManager owner;

  public ThroughputSampleTask(HttpStatsManager instance) {
    this.owner = instance;
  }

  @Override public void run() {
    HttpStatsManager manager = owner;
    long uploadNow = manager.downlinkBytes.get();
    long downloadNow = manager.downlinkTime.get();

    Handler sampler = ApmThreads.getSampleHandler();

    long delay = manager.sampleIntervalMs;

    sampler.postDelayed(this, delay);

    ConcurrentLinkedDeque<Long> uploadQ = manager.downlinkDeltas;
    // Trimming happens before the append, so each deque settles at maxSamples + 1 entries, six
    // with the default of 5.
    if (uploadQ.size() > manager.maxSamples) {
      uploadQ.removeFirst();
    }

    ConcurrentLinkedDeque<Long> downloadQ = manager.downlinkTimeDeltas;
    if (downloadQ.size() > manager.maxSamples) {
      downloadQ.removeFirst();
    }

    long previousUploadSample = manager.lastBytes;
    // No delta is added while the previous byte reading is 0, as on the first run.
    if (previousUploadSample > 0) {
      uploadQ.add(uploadNow - previousUploadSample);
      long previousDownloadSample = manager.lastTime;
      downloadQ.add(downloadNow - previousDownloadSample);
    }

    // Keeps this run's counter reads; the next delta is measured from these values.
    manager.lastBytes = uploadNow;
    manager.lastTime = downloadNow;
  }
}
