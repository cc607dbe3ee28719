/*
 * Receives failures by url and ip, and latencies by url.
 */
package net.fendalix;

public interface ReportListener {
    void onFailure(String url, String ip);

    void onLatency(long j, String url);
}
