/*
 * Decodes compressed video with an Android MediaCodec into a Surface backed by a SurfaceTexture on
 * a caller-supplied GL texture, and reports decoder state through a reusable 16-byte buffer. start
 * builds the decoder format from codec-specific data (csd-0, csd-1), which it may replace with the
 * file's own data read by MediaExtractor, and stop tears the codec and surfaces down. Between
 * them, a caller feeds input with dequeueInputBuffer, getInputBuffer and queueInputBuffer, drains
 * output with dequeueOutputBufferIndex and releaseOutputBuffer, then latches the frame with
 * updateTexImage and reads getTransformMatrix. Codec and surface calls run under lock and return
 * -1, null or nothing when there is no codec or a call throws. onFrameAvailable sets frameReady,
 * which releaseOutputBuffer may wait on through frameLock, and a static count in MediaCodecUtils
 * tracks live decoders against a per-MIME instance limit.
 */
package com.torveria.media.decode;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.media.util.MediaCodecUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.log2.AppLogger;
import app.log2.LogDispatcher;

public class MediaCodecDecode implements SurfaceTexture.OnFrameAvailableListener {
    public static final float[] identityMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
    };
    /**
     * Column-major, as android.opengl.Matrix reads it: maps texture coordinate (x, y) to (1 - x,
     * y), with the translation held in element 12.
     */
    public static final float[] flipHorizontalMatrix = {
            -1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            1.0f, 0.0f, 0.0f, 1.0f
    };
    /**
     * Maps (x, y) to (x, 1 - y), with the translation held in element 13.
     */
    public static final float[] flipVerticalMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 1.0f
    };
    /**
     * Maps (x, y) to (1 - y, x): element 4 carries -y into x, element 1 carries x into y, and
     * element 12 adds 1.
     */
    public static final float[] rotate90Matrix = {
            0.0f, 1.0f, 0.0f, 0.0f,
            -1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            1.0f, 0.0f, 0.0f, 1.0f
    };

    public MediaCodec mediaCodec;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public MediaFormat decoderFormat;
    public MediaFormat outputFormat;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Holds an int index, an int flags value and a long timestamp, 4 + 4 + 8 bytes, big-endian;
     * dequeueOutputBufferIndex overwrites it on every call, so a reader must copy the values out
     * before the next call.
     */
    public final ByteBuffer infoBuffer = ByteBuffer.allocateDirect(16);
    /**
     * The SurfaceTexture fills this array on each getTransformMatrix call, and it is returned
     * as-is when no adjusted matrix is built.
     */
    public final float[] transformMatrix;
    public boolean frameReady;
    public boolean isStopped;
    /**
     * Guards the codec, the texture and surface, and the state flags for every method except the
     * frame wait in releaseOutputBuffer.
     */
    public final Object lock;
    public boolean matrixOptEnabled;
    public boolean frameWaitEnabled;
    /**
     * Monitor that releaseOutputBuffer waits on and that onFrameAvailable notifies when frame
     * waiting is on.
     */
    public final Object frameLock;
    public final boolean ppsDecodeFixEnabled;
    public final boolean memcpyFixEnabled;

    public MediaCodecDecode() {
        ByteBuffer unusedBuffer = ByteBuffer.allocateDirect(12);
        transformMatrix = new float[16];
        frameReady = false;
        isStopped = false;
        lock = new Object();
        matrixOptEnabled = true;
        frameWaitEnabled = true;
        frameLock = new Object();
        // Big-endian order is set explicitly, so whoever reads infoBuffer can rely on the byte
        // layout.
        ByteOrder order = ByteOrder.BIG_ENDIAN;
        infoBuffer.order(order);
        unusedBuffer.order(order);
        // Each of the three switches is read from remote config once per instance and defaults to
        // true; this read overrides the true assigned above.
        frameWaitEnabled = RemoteConfigHelper.getBoolean("vesdk", "fix_574_frame_available", true);
        ppsDecodeFixEnabled = RemoteConfigHelper.getBoolean("vesdk", "fix_575_decode_pps", true);
        memcpyFixEnabled = RemoteConfigHelper.getBoolean("vesdk", "fix_582_decode_mempcy", true);
    }

    /**
     * Returns a free input buffer index, or a negative value when none frees up within the
     * timeout; -1 is also returned when there is no codec or the call throws, and a caller cannot
     * tell these cases apart.
     */
    private int dequeueInputBuffer(long timeOutUs) {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec != null) {
                try {
                    return codec.dequeueInputBuffer(timeOutUs);
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Packs the dequeue result into infoBuffer, for example index 3, flags 0 and timestamp 33366
     * give bytes 0-3 = 3, 4-7 = 0 and 8-15 = 33366. After the puts the position is 16, so a reader
     * has to use absolute gets or rewind first.
     */
    private ByteBuffer dequeueOutputBufferIndex(long timeOutUs) {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec != null) {
                try {
                    int index = codec.dequeueOutputBuffer(bufferInfo, timeOutUs);
                    ((Buffer) infoBuffer).clear();
                    ((Buffer) infoBuffer).position(0);
                    infoBuffer.putInt(index);
                    infoBuffer.putInt(bufferInfo.flags);
                    // For negative status codes no buffer exists, so -1 goes in the timestamp
                    // slot.
                    if (index >= 0) {
                        infoBuffer.putLong(bufferInfo.presentationTimeUs);
                    } else {
                        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The cached output format gives getTransformMatrix the decoder's
                            // actual frame size.
                            outputFormat = mediaCodec.getOutputFormat();
                        }
                        infoBuffer.putLong(-1L);
                    }
                    return infoBuffer;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    private void flush() {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec != null) {
                try {
                    codec.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Once stopped this reports true, so a caller polling for a frame does not wait on a decoder
     * that will never produce one.
     */
    private boolean frameAvailable() {
        synchronized (lock) {
            if (!isStopped) {
                return frameReady;
            }
        }
        return true;
    }

    /**
     * clear() resets position to 0 and limit to capacity, so the caller writes from the start over
     * the whole buffer, whatever an earlier use left behind.
     */
    private ByteBuffer getInputBuffer(int index) {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec != null) {
                ByteBuffer byteBuffer;
                try {
                    byteBuffer = codec.getInputBuffer(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                ((Buffer) byteBuffer).clear();
                if (memcpyFixEnabled) {
                    ((Buffer) byteBuffer).position(0);
                }
                return byteBuffer;
            }
        }
        return null;
    }

    private ByteBuffer getOutputBuffer(int index) {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec != null) {
                try {
                    return codec.getOutputBuffer(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns null without a texture. Otherwise it returns the SurfaceTexture's matrix, or, when
     * both formats are known and matrixOptEnabled is set, a newly built scale-times-flip matrix
     * that replaces that matrix's translation and crop terms.
     */
    private float[] getTransformMatrix() {
        synchronized (lock) {
            SurfaceTexture texture = surfaceTexture;
            if (texture != null) {
                texture.getTransformMatrix(transformMatrix);
                MediaFormat inputFormat = decoderFormat;
                if (inputFormat != null && outputFormat != null && matrixOptEnabled) {
                    int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
                    int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
                    int width1 = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
                    int height1 = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);

                    // 0  x
                    // 1  y
                    // 2  z
                    // 3  w
                    // 4  x
                    // 5  y
                    // 6  z
                    // 7  w
                    // 8  x
                    // 9  y
                    // 10 z
                    // 11 w
                    // 12 x
                    // 13 y
                    // 14 z
                    // 15 w

                    // 计算增益的比例
                    int w1 = width1;
                    int h1 = height1;
                    // A scale entry other than 1 means the texture is cropped. The buffer width is
                    // then estimated back from it, for example width 1080 with entry 0.9 gives w1
                    // = 1200 - 2 = 1198. When the entry is exactly 1, the output format's width is
                    // used instead.
                    if (Math.abs(transformMatrix[0]) != 1.0f) {
                        w1 = (int) (width / Math.abs(transformMatrix[0]) - 2.0f);
                    }
                    if (Math.abs(transformMatrix[5]) != 1.0f) {
                        h1 = (int) (height / Math.abs(transformMatrix[5]) - 2.0f);
                    }
                    float xScale = 1.0f;
                    float yScale = 1.0f;
                    // Scales stay at 1 unless the wanted size is smaller than the decoded one. For
                    // example, 1080 over 1198 gives xScale of about 0.9015, and 1080 over an
                    // output width of 1088 gives about 0.993.
                    if (width < w1) {
                        xScale = (float) width / w1;
                    }
                    if (height < h1) {
                        yScale = (float) height / h1;
                    }
                    float[] currentWidthMatrix = {
                            xScale, 0.0f, 0.0f, 0.0f,
                            0.0f, yScale, 0.0f, 0.0f,
                            0.0f, 0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 0.0f, 1.0f
                    };

                    // 处理旋转
                    float[] compareMatrix = transformMatrix[0] < 0.0f ? flipHorizontalMatrix : identityMatrix;
                    float[] compareMatrix1 = transformMatrix[5] < 0.0f ? flipVerticalMatrix : compareMatrix;
                    float[] compareMatrix2 = transformMatrix[4] < 0.0f ? rotate90Matrix : compareMatrix1;
                    float[] result = new float[16];
                    // result = scale × orientation, so a coordinate is flipped or rotated first
                    // and then scaled; with flipVertical and yScale 0.9, y becomes 0.9 × (1 - y).
                    Matrix.multiplyMM(
                            result,
                            0,
                            currentWidthMatrix,
                            0,
                            compareMatrix2,
                            0
                    );
                    return result;
                }
                // This is the shared array itself, which the next call overwrites.
                return transformMatrix;
            }
        }
        return null;
    }

    private void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec != null) {
                try {
                    // Data is always taken from offset 0 of the input buffer; failures are only
                    // printed, so the caller gets no sign that the buffer was not queued.
                    codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A negative index or a missing codec returns before any wait. With render true the buffer
     * goes to the surface, and when frame waiting is on, the method then waits for
     * onFrameAvailable.
     */
    private void releaseOutputBuffer(int index, boolean render) {
        synchronized (lock) {
            MediaCodec codec = mediaCodec;
            if (codec == null) return;
            if (index < 0) return;
            try {
                codec.releaseOutputBuffer(index, render);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.tag("media").warn("release id: " + index + ", message: " + e.getMessage(), null);
            }
        }
        // Waits outside lock, at most 10 × 50 ms = 500 ms, so other codec calls are not blocked;
        // the loop exits as soon as frameReady is true, and an interrupt is rethrown unchecked.
        if (frameWaitEnabled && render) {
            synchronized (frameLock) {
                int loop = 10;
                while (!frameReady && loop > 0) {
                    loop--;
                    try {
                        frameLock.wait(50L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when draining reaches end of stream. With memcpyFixEnabled set, it only
     * flushes and returns false.
     */
    private boolean seek() {
        if (memcpyFixEnabled) {
            flush();
            return false;
        }
        synchronized (lock) {
            if (mediaCodec != null) {
                boolean isEof = false;
                while (true) {
                    try {
                        // Each pending output buffer is dropped unrendered, with a 1 ms timeout
                        // per poll, until none is ready. The flags are compared with ==, so end of
                        // stream is recognised only when it is the sole flag set.
                        int index = mediaCodec.dequeueOutputBuffer(bufferInfo, 1000L);
                        if (index < 0) {
                            return isEof;
                        }
                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                            isEof = true;
                            // flush() takes lock again, which Java monitors allow because they are
                            // reentrant.
                            flush();
                            return isEof;
                        }
                        mediaCodec.releaseOutputBuffer(index, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return isEof;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns 0 once the codec is configured and started, and -1 on any refusal or failure.
     */
    private int start(
            String path,
            int textureId,
            String codecMime,
            int width,
            int height,
            int frameRate,
            ByteBuffer csd0,
            ByteBuffer csd1,
            boolean matrixOptEnabled,
            boolean colorFormatOptEnabled,
            boolean videoSizeSupportOptEnabled
    ) {
        synchronized (lock) {
            AppLogger.tag("media").info(
                    "enter MediaCodecDecode start textureId: " + textureId + " width: " + width + " height: " + height
                            + " frameRate: " + frameRate + " csd0: " + csd0 + " csd1: " + csd1 + ", matrixOptEnable: "
                            + matrixOptEnabled + " colorFormatOptEnable: " + colorFormatOptEnabled
                            + " videoSizeSupportOptEnable: " + videoSizeSupportOptEnabled + ", this=" + this
            );
            // The limit is the recorded maximum minus 3, floored at 0. For example, a maximum of
            // 16 allows 13 live decoders and refuses the 14th, while a maximum of 3 or less
            // refuses every start. A MIME type with no recorded maximum is not checked.
            if (MediaCodecUtils.sMaxCodecMap.containsKey(codecMime)) {
                int max = MediaCodecUtils.sMaxCodecMap.get(codecMime).intValue();
                int maxInstance = max - 3 <= 0 ? 0 : max - 3;
                if (MediaCodecUtils.sUseCodecCount >= maxInstance) {
                    AppLogger.tag("media").error(
                            "MediaCodec max instances: " + max + " using: " + MediaCodecUtils.sUseCodecCount + ", this=" + this
                    );
                    return -1;
                }
            }
            MediaCodecInfo codecInfo = MediaCodecUtils.findCodecForType(codecMime);
            if (codecInfo == null) {
                AppLogger.tag("media").error("find codec: " + codecMime + " is null.");
                return -1;
            }
            MediaCodecInfo.CodecCapabilities codecCap = codecInfo.getCapabilitiesForType(codecMime);
            if (codecCap == null) {
                AppLogger.tag("media").error("getCapabilitiesForType: " + codecMime + " is null.");
                return -1;
            }
            MediaCodecInfo.VideoCapabilities caps = codecCap.getVideoCapabilities();
            boolean sizeNotSupport;
            // Either the helper's size-and-rate check, with -1 for the rate, or the platform's
            // plain size check is used.
            if (videoSizeSupportOptEnabled) {
                sizeNotSupport = !MediaCodecUtils.isVideoSizeAndRateSupportedV21(
                        caps,
                        codecInfo.getName(),
                        width,
                        height,
                        -1
                );
            } else {
                sizeNotSupport = !caps.isSizeSupported(width, height);
            }
            if (caps == null || sizeNotSupport) {
                AppLogger.tag("media").error(
                        "this is video width: " + width + " height: " + height + " not support mediacodec. this=" + this
                );
                return -1;
            }
            ByteBuffer newCsd0 = csd0;
            ByteBuffer newCsd1 = csd1;
            try {
                mediaCodec = MediaCodec.createDecoderByType(codecMime);
                if (mediaCodec == null) {
                    AppLogger.tag("media").error(
                            "create MediaCodec codeName: " + codecMime + " error. this=" + this
                    );
                    return -1;
                }
                // The shared count goes up once the codec is created; stop() takes it back down.
                synchronized (MediaCodecUtils.class) {
                    MediaCodecUtils.sUseCodecCount = MediaCodecUtils.sUseCodecCount + 1;
                }
                // Every supported type needs csd0, and it is also the size reference for the
                // extractor comparison below.
                if (csd0 == null) {
                    AppLogger.tag("media").error("csd0 is null. this=" + this);
                    return -1;
                }
                decoderFormat = new MediaFormat();
                decoderFormat.setString(MediaFormat.KEY_MIME, codecMime);
                decoderFormat.setInteger(MediaFormat.KEY_WIDTH, width);
                decoderFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
                // Opens the file and takes csd-0 and csd-1 from the first video track. Each
                // replaces the caller's data only when its remaining size differs, and csd-1 only
                // when the caller passed one. The extractor is released in finally even if reading
                // throws, and such a throw reaches the outer catch, which stops the codec.
                if (ppsDecodeFixEnabled) {
                    MediaExtractor mediaExtractor = new MediaExtractor();
                    try {
                        mediaExtractor.setDataSource(path);
                        ByteBuffer secondSps = null;
                        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                            String mime = mediaFormat.getString("mime");
                            if (mime != null && mime.startsWith("video/")) {
                                mediaExtractor.selectTrack(i);
                                ByteBuffer sps = mediaExtractor.getTrackFormat(i).getByteBuffer("csd-0");
                                secondSps = mediaExtractor.getTrackFormat(i).getByteBuffer("csd-1");
                                if (sps != null && sps.remaining() != csd0.remaining()) {
                                    AppLogger.tag("media").info("using MediaExtractor sps");
                                    newCsd0 = sps;
                                }
                                break;
                            }
                        }
                        if (csd1 != null && secondSps != null && secondSps.remaining() != csd1.remaining()) {
                            AppLogger.tag("media").info("using MediaExtractor pps");
                            newCsd1 = secondSps;
                        }
                    } finally {
                        mediaExtractor.release();
                    }
                }
                if (colorFormatOptEnabled) {
                    Integer colorFormatInteger = MediaCodecUtils.selectColorFormat(
                            MediaCodecUtils.DECODER_COLOR_FORMATS,
                            codecCap
                    );
                    // The key is left out when no preferred format matches, so the codec's default
                    // applies.
                    if (colorFormatInteger != null) {
                        decoderFormat.setInteger(
                                MediaFormat.KEY_COLOR_FORMAT,
                                colorFormatInteger
                        );
                    }
                }
                // AVC needs both csd-0 and csd-1; HEVC, MPEG-4 and H.263 get only csd-0; any other
                // MIME type is rejected.
                switch (codecMime) {
                    case MediaFormat.MIMETYPE_VIDEO_AVC:
                        if (newCsd1 == null) {
                            AppLogger.tag("media").error(
                                    "csd0: " + newCsd0 + " csd1: " + newCsd1 + ", this=" + this
                            );
                            return -1;
                        }
                        decoderFormat.setByteBuffer("csd-0", newCsd0);
                        decoderFormat.setByteBuffer("csd-1", newCsd1);
                        break;
                    case MediaFormat.MIMETYPE_VIDEO_HEVC:
                    case MediaFormat.MIMETYPE_VIDEO_MPEG4:
                    case MediaFormat.MIMETYPE_VIDEO_H263:
                        decoderFormat.setByteBuffer("csd-0", newCsd0);
                        break;
                    default:
                        AppLogger.tag("media").error("codecName: " + codecMime + " is invalid.");
                        return -1;
                }
                this.matrixOptEnabled = matrixOptEnabled;
                // The codec renders into a Surface over the caller's texture, and this instance
                // receives the frame-available callbacks.
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(this);
                surface = new Surface(surfaceTexture);
                mediaCodec.configure(decoderFormat, surface, null, 0);
                mediaCodec.start();
                // From API 23 the codec's real instance limit is recorded, and the check at the
                // top of later start calls uses it.
                if (Build.VERSION.SDK_INT >= 23) {
                    int maxSupportCount =
                            mediaCodec.getCodecInfo().getCapabilitiesForType(codecMime).getMaxSupportedInstances();
                    MediaCodecUtils.sMaxCodecMap.put(codecMime, maxSupportCount);
                }
                AppLogger.tag("media").info("leave MediaCodec start, this=" + this);
                return 0;
            } catch (IllegalArgumentException e) {
                AppLogger.tag("media").error(
                        e.getMessage() + " textureId: " + textureId + " width: " + width + " height: " + height
                                + " csd0: " + newCsd0 + " csd1: " + newCsd1 + ", this=" + this
                );
                e.printStackTrace();
                // A failure after creation stops with a flush, which releases the codec, gives
                // back the count and frees the surfaces; a CodecException flushes only when it is
                // recoverable or transient.
                stop();
                return -1;
            } catch (MediaCodec.CodecException e) {
                e.printStackTrace();
                AppLogger.tag("media").error("MediaCodec.CodecException: " + e.getMessage());
                stop(e.isRecoverable() || e.isTransient());
                return -1;
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.tag("media").error("Exception: " + e.getMessage());
                stop();
                return -1;
            }
        }
    }

    private void stop() {
        stop(true);
    }

    private boolean stopped() {
        synchronized (lock) {
            return isStopped;
        }
    }

    /**
     * Latches the newest frame into the GL texture; SurfaceTexture requires this on the thread
     * whose GL context owns the texture. frameReady is cleared here only when frame waiting is
     * off.
     */
    private void updateTexImage() {
        synchronized (lock) {
            SurfaceTexture texture = surfaceTexture;
            if (texture != null) {
                try {
                    texture.updateTexImage();
                    if (!frameWaitEnabled) {
                        frameReady = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The SurfaceTexture invokes this when a rendered frame arrives. In frame-wait mode the flags
     * are set under frameLock, and one waiter in releaseOutputBuffer is woken.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (frameWaitEnabled) {
            synchronized (frameLock) {
                frameReady = true;
                isStopped = false;
                frameLock.notify();
            }
        } else {
            synchronized (lock) {
                frameReady = true;
                isStopped = false;
            }
        }
    }

    /**
     * Marks the decoder stopped first, so frameAvailable reports true. flush and stop run only
     * when flush is true, but release always runs. A second call finds no codec and returns early,
     * so the shared count drops only once per created codec.
     */
    private void stop(boolean flush) {
        AppLogger.tag("media").info("enter MediaCodecDecode stop, this=" + this);
        synchronized (lock) {
            frameReady = false;
            isStopped = true;
        }
        synchronized (lock) {
            if (mediaCodec == null) {
                AppLogger.tag("media").warn("MediaCodecDecode stop MediaCodec is null. this=" + this, null);
                return;
            }
            try {
                if (flush) {
                    mediaCodec.flush();
                    mediaCodec.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaCodec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the reference makes every other method fall back to its no-codec result.
            mediaCodec = null;
            synchronized (MediaCodecUtils.class) {
                MediaCodecUtils.sUseCodecCount = MediaCodecUtils.sUseCodecCount - 1;
            }
            try {
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                    surfaceTexture = null;
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLogger.tag("media").info("leave MediaCodecDecode stop, this=" + this);
        }
    }
}
