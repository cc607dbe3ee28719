/*
 * Prepares and sends one block's HTTP request in a download chain, then checks the response before
 * handing it back. Request headers come from the task's priority, its own header map, a default
 * User-Agent, the block's remaining byte range and the stored etag, and listeners are told at
 * connect start and end. The response must pass the strategy's resume check and carry status 206,
 * or 200 only for a block with no progress. Its content length, checksum headers and host are then
 * worked out and stored on the chain. Interruption is checked just before and just after
 * connecting.
 */
package download;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.exception.InterruptException;
import com.liulishuo.okdownload.core.exception.ResumeFailedException;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;
import com.torveria.duapp.libs.downloader.exception.HeaderErrorException;

import app.downloader.DownloadFileUtils;

import engine.DownloadConfig;
import com.liulishuo.okdownload.DownloadTask;
import engine.TaskPriority;

import interceptor.Interceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download3.Md5TaskInfo;

import pipeline.DownloadChain;
import pipeline.DownloadStrategy;

import downloadlog.DownloadLogger;

public final class HeaderInterceptor implements Interceptor {

    private static final String TAG = "HeaderInterceptor";

    @NonNull
    @Override
    public final DownloadConnection.Connected intercept(DownloadChain chain) throws IOException {
        BreakpointInfo info = chain.info;
        DownloadConnection connection = chain.getConnection();
        DownloadTask task = chain.task;
        TaskPriority priority = task.priority;
        // Only a non-null priority that reports high adds the du-priority header.
        if (priority != null && priority.isHigh()) {
            connection.addHeader("du-priority", "1");
        }

        Map<String, List<String>> headerMapField = task.requestHeaders;
        if (headerMapField != null) {
            // add each of the task's own request headers
            for (Map.Entry<String, List<String>> entry : headerMapField.entrySet()) {
                for (String value : entry.getValue()) {
                    connection.addHeader(entry.getKey(), value);
                }
            }
        }

        // The default User-Agent is added only when the task's header map is null or lacks a
        // User-Agent key, so a task-supplied value under that exact key is not joined by a second
        // one.
        if (headerMapField == null || !headerMapField.containsKey("User-Agent")) {
            connection.addHeader("User-Agent", "OkDownload/1.0.15");
        }

        int blockIndex = chain.blockIndex;
        BlockInfo blockInfo = info.getBlock(blockIndex);
        // A missing block for this index aborts with an IOException before anything is sent.
        if (blockInfo == null) {
            throw new IOException("No block-info found on " + blockIndex);
        } else {
            // The range starts after the bytes already written for this block and ends at its last
            // byte: startOffset 1000, contentLength 500 and currentOffset 200 give
            // bytes=1200-1499.
            connection.addHeader("Range", (new StringBuilder()).append("bytes=").append(blockInfo.currentOffset.get() + blockInfo.startOffset).append("-")
                    .append(blockInfo.startOffset + blockInfo.contentLength - 1L).toString());
            StringBuilder stringBuilder = (new StringBuilder("AssembleHeaderRange (")).append(task.id).append(") block(").append(blockIndex)
                    .append(") downloadFrom(").append(blockInfo.currentOffset.get() + blockInfo.startOffset).append(") currentOffset(").append(blockInfo.currentOffset.get()).append(")");
            DownloadLogger.debug(TAG, stringBuilder.toString());
            String etag = info.etag;
            // If-Match is sent only when a stored etag exists, so under HTTP rules the server can
            // answer 412 instead of serving a changed file.
            if (!DownloadLogger.isEmpty(etag)) {
                connection.addHeader("If-Match", etag);
            }

            // Interruption is checked before connecting, so an interrupted chain throws
            // InterruptException.SIGNAL without a connectStart callback, and again after
            // connecting, before connectEnd or any response handling.
            if (chain.cache.isInterrupted()) {
                throw InterruptException.SIGNAL;
            } else {
                DownloadConfig.getInstance().callbackDispatcher.listener.connectStart(task, blockIndex, connection.getRequestProperties());
                DownloadConnection.Connected response = chain.processConnect();
                if (chain.cache.isInterrupted()) {
                    throw InterruptException.SIGNAL;
                } else {
                    Map<String, List<String>> headerFieldMap = response.getResponseHeaderFields();
                    // A null header map is swapped for an empty one so connectEnd always receives
                    // a map.
                    if (headerFieldMap == null) {
                        headerFieldMap = new HashMap();
                    }

                    DownloadConfig.getInstance().callbackDispatcher.listener.connectEnd(task, blockIndex, response.getResponseCode(), (Map) headerFieldMap);
                    blockInfo = info.getBlock(blockIndex);
                    int responseCode = response.getResponseCode();
                    String etagHeaderValue = response.getResponseHeaderField("Etag");
                    long rangeOffset = blockInfo.currentOffset.get();
                    // A nonzero offset means a partial range was requested, which the resume check
                    // weighs with the status code, stored info and response etag; any cause it
                    // returns aborts with ResumeFailedException.
                    boolean isRangeRequested = rangeOffset != 0L;
                    ResumeFailedCause cause = DownloadStrategy.resumeFailedCause(responseCode, isRangeRequested, info, etagHeaderValue);
                    if (cause != null) {
                        throw new ResumeFailedException(cause);
                    } else {
                        AtomicLong noRangeRequestedOffset = blockInfo.currentOffset;
                        boolean isResumed = noRangeRequestedOffset.get() != 0L;
                        // Only 206, or 200 for a block with no bytes written yet, is accepted; a
                        // 200 after 200 bytes of progress means the range was ignored and throws
                        // ServerCanceledException carrying that offset.
                        if (responseCode != 206 && responseCode != 200 || responseCode == 200 && isResumed) {
                            throw new ServerCanceledException(responseCode, noRangeRequestedOffset.get());
                        }

                        String contentLengthHeader = response.getResponseHeaderField("Content-Length");
                        long contentLength = -1L;
                        // Content-Length takes priority; without it the length comes from
                        // Content-Range, and it stays -1 when neither header yields a value.
                        if (contentLengthHeader != null && contentLengthHeader.length() != 0) {
                            contentLength = DownloadLogger.parseContentLength(contentLengthHeader);
                        } else {
                            String contentRangeHeader = response.getResponseHeaderField("Content-Range");
                            if (contentRangeHeader != null && contentRangeHeader.length() != 0) {
                                try {
                                    Pattern pattern = Pattern.compile("bytes (\\d+)-(\\d+)/\\d+");
                                    Matcher matcher = pattern.matcher(contentRangeHeader);
                                    if (matcher.find()) {
                                        long startLength = Long.parseLong(matcher.group(1));
                                        long endLength = Long.parseLong(matcher.group(2));
                                        // Content-Range ends are inclusive, so bytes 100-199/1000
                                        // gives 199 - 100 + 1 = 100.
                                        long actualLength = endLength - startLength + 1L;
                                        contentLength = actualLength;
                                    }
                                } catch (Exception exception) {
                                    StringBuilder builder = new StringBuilder("parse content-length from content-range failed ");
                                    DownloadLogger.warn("Util", builder.append(exception).toString());
                                }
                            }
                        }
                        String originUrl = task.url;
                        String realRequestUrl = response.getRedirectLocation();
                        String host = "";
                        String md5 = null;
                        String crc64 = null;
                        // Checksum headers depend on the redirect location: one containing the
                        // image CDN host supplies md5 from x-md5 and no crc64, while any other
                        // response supplies crc64 from the OSS header and md5 from content-md5
                        // with its quotes stripped.
                        if (realRequestUrl != null && realRequestUrl.contains(DownloadFileUtils.imageCdnHost)) {
                            md5 = response.getResponseHeaderField("x-md5");
                            DownloadLogger.info(TAG, "url:" + originUrl + " 更新字节md5 " + md5);

                        } else {
                            String normalMd5Header = response.getResponseHeaderField("content-md5");
                            crc64 = response.getResponseHeaderField("x-oss-hash-crc64ecma");
                            if (normalMd5Header != null) {
                                md5 = normalMd5Header.replace("\"", "");
                            }
                        }
                        if (DownloadConfig.debug) {
                            DownloadLogger.info(TAG, "new originUrl----" + originUrl + "------realRequestUrl------" + realRequestUrl);
                        }

                        // The host recorded for reporting comes from the task's original URL, not
                        // the redirect location.
                        Uri uri = Uri.parse(originUrl);
                        if (uri != null) {
                            host = uri.getHost();
                        }

                        Md5TaskInfo taskInfo = new Md5TaskInfo();
                        taskInfo.originUrl = originUrl;
                        taskInfo.realRequestUrl = realRequestUrl;
                        taskInfo.md5 = md5;
                        taskInfo.crc64 = crc64;
                        taskInfo.host = host;
                        try {
                            // report responses that carry no checksum header
                            if (TextUtils.isEmpty(crc64) && TextUtils.isEmpty(md5)) {
                                HeaderErrorException ce = new HeaderErrorException(taskInfo.toString());
                                EndCause cause2 = EndCause.COMPLETED;
                                Map<String, String> customKeysMap = Collections.singletonMap("host", host);
                                DownloadLogger.Listener callback = DownloadLogger.logger;
                                if (callback != null) {
                                    callback.onHeaderError(ce, customKeysMap);
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            EndCause cause2 = EndCause.COMPLETED;
                            DownloadLogger.Listener callback = DownloadLogger.logger;
                            if (callback != null) {
                                callback.onException("header头信息异常", exception);
                            }
                        }


                        // The checksum info and parsed length are stored on the chain before the
                        // response is returned, with -1 meaning no length was found.
                        chain.md5TaskInfo = taskInfo;
                        chain.responseContentLength = contentLength;
                        return response;
                    }
                }
            }
        }
    }

}
