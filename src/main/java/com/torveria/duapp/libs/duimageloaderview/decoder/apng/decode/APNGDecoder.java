package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits an APNG stream into its frames. prepare() walks the chunks once: IHDR gives the canvas
 * size, each fcTL opens a frame, and the IDAT/fdAT chunks after it are that frame's data; the other
 * chunks before the first frame (PLTE, tRNS, ...) are copied into every frame's PNG. A frame is
 * decoded only when drawn (ApngFrame.encodePng re-reads its chunks from the stream).
 */
public final class APNGDecoder {

    /** Told when playback starts or stops. */
    public interface ApngListener {
        default void onStart() {
        }

        default void onStop() {
        }
    }

    public final List<ApngFrame> frames = new ArrayList<>();
    public final Rect imageRect = new Rect();
    public final PlatformBitmapFactory bitmapFactory;
    public final FrescoFrameCache frameCache;
    public final ImageDecodeOptions options;
    public final ApngStreamReader reader;
    public ApngListener listener = new ApngListener() {
    };
    /** acTL's play count: 0 plays forever. */
    public int playCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile boolean running;

    public APNGDecoder(PositionInputStream inputStream, PlatformBitmapFactory bitmapFactory,
                       FrescoFrameCache frameCache, ImageDecodeOptions options) {
        this.reader = new ApngStreamReader(inputStream);
        this.bitmapFactory = bitmapFactory;
        this.frameCache = frameCache;
        this.options = options;
    }

    /** Reads the chunk layout; throws IOException on a stream that is no PNG or is cut short. */
    public synchronized void prepare() throws IOException {
        frames.clear();
        reader.reset();
        byte[] signature = new byte[ApngFrame.PNG_SIGNATURE.length];
        if (reader.read(signature, 0, signature.length) != signature.length
                || !Arrays.equals(signature, ApngFrame.PNG_SIGNATURE)) {
            throw new IOException("not a png stream");
        }
        List<Chunk> headerChunks = new ArrayList<>();
        byte[] ihdrData = null;
        ApngFrame current = null;
        while (reader.available() > 0) {
            int offset = reader.position();
            int length = reader.readIntBE();
            int type = reader.readIntLE();
            if (length < 0) {
                throw new IOException("Invalid chunk length: " + length);
            }
            Chunk chunk;
            if (type == HeaderChunk.IHDR_TYPE) {
                chunk = new HeaderChunk();
            } else if (type == ActlChunk.ACTL_TYPE) {
                chunk = new ActlChunk();
            } else if (type == FrameControlChunk.FCTL_TYPE) {
                chunk = new FrameControlChunk();
            } else if (type == ImageDataChunk.IDAT_TYPE) {
                chunk = new ImageDataChunk();
            } else if (type == FrameDataChunk.FDAT_TYPE) {
                chunk = new FrameDataChunk();
            } else if (type == IendChunk.IEND_TYPE) {
                chunk = new IendChunk();
            } else {
                chunk = new Chunk();
            }
            chunk.offset = offset;
            chunk.length = length;
            int dataStart = reader.position();
            chunk.readData(reader);
            // The rest of the data, then the CRC.
            reader.skip(length - (reader.position() - dataStart) + 4L);

            if (chunk instanceof HeaderChunk) {
                HeaderChunk header = (HeaderChunk) chunk;
                imageRect.set(0, 0, header.width, header.height);
                ihdrData = header.headerFlags;
            } else if (chunk instanceof ActlChunk) {
                playCount = ((ActlChunk) chunk).playCount;
            } else if (chunk instanceof FrameControlChunk) {
                current = new ApngFrame(reader, (FrameControlChunk) chunk, this, bitmapFactory);
                current.headerChunks = headerChunks;
                current.ihdrData = ihdrData;
                frames.add(current);
            } else if (chunk instanceof ImageDataChunk || chunk instanceof FrameDataChunk) {
                // An IDAT with no fcTL before it is the default image, which is no frame.
                if (current != null) {
                    current.addChunk(chunk);
                }
            } else if (chunk instanceof IendChunk) {
                break;
            } else if (frames.isEmpty()) {
                headerChunks.add(chunk);
            }
        }
        if (ihdrData == null || frames.isEmpty()) {
            throw new IOException("no apng frames");
        }
    }

    /**
     * Draws [frame] onto [target]'s bitmap at its offset, decoding it into [scratch] (which this
     * call closes; [target] stays open). [sampleSize] above 1 is not applied: frames are drawn at full size.
     */
    public void renderFrame(ApngFrame frame, int sampleSize, CloseableReference<Bitmap> target,
                            CloseableReference<Bitmap> scratch) {
        // target is left open: closing it would release (recycle) the caller's bitmap.
        Canvas canvas = new Canvas(target.get());
        synchronized (this) {
            frame.drawFrame(canvas, paint, scratch);
        }
    }

    public void start() {
        if (!running) {
            running = true;
            listener.onStart();
        }
    }

    public void stop() {
        if (running) {
            running = false;
            listener.onStop();
        }
    }

    public boolean isRunning() {
        return running;
    }
}
