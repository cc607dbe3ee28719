/*
 * One APNG frame that can be turned back into a standalone PNG and drawn. The constructor copies
 * geometry, blend and dispose values and the delay from a parsed fcTL chunk. Header chunks,
 * ihdrData and this frame's IDAT or fdAT chunks are supplied afterwards. encodePng rebuilds the
 * PNG in the frame's own buffer, rereading chunk bytes from the shared stream by offset. drawFrame
 * decodes that PNG into a caller-supplied bitmap and draws it at the frame offset. renderFrame
 * hands the work to the APNGDecoder. Each encode repositions the stream and overwrites the frame's
 * buffer.
 */
package com.torveria.duapp.libs.duimageloaderview.decoder.apng.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.jetbrains.annotations.NotNull;

public final class ApngFrame implements AnimatedImageFrame {
    /**
     * Fixed byte sequences copied as-is into every encoded frame: PNG_SIGNATURE first and
     * IEND_CHUNK last. They account for 8 and 12 bytes of the size computed in encodePng.
     */
    public static final byte[] IEND_CHUNK = {0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
    public static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};
    /**
     * One CRC32 per thread, reset before each use, so encodes on different threads do not share
     * checksum state.
     */
    public static final ThreadLocal<CRC32> crcHolder = new ThreadLocal<>();
    /**
     * This frame's IDAT and fdAT chunks; encodePng skips any other chunk type in this list.
     */
    public final ArrayList<Chunk> frameChunks = new ArrayList<>();
    /**
     * Chunks copied verbatim after IHDR in every frame's PNG; this class never fills it itself.
     */
    public List<Chunk> headerChunks = new ArrayList<>();
    /**
     * IHDR bytes that follow width and height. The declared length of 13 and the 17-byte CRC span
     * only line up when this array holds 5 bytes.
     */
    public byte[] ihdrData;
    public final byte blendOp;
    public final ApngByteBuffer buffer;
    public final PlatformBitmapFactory bitmapFactory;
    public final byte disposeOp;
    public final APNGDecoder decoder;
    public final int durationMs;
    public final int height;
    /**
     * Length of the buffer's backing array at the last drawFrame, which is its capacity, not the
     * encoded PNG size.
     */
    public long lastBufferSize;
    public final ApngStreamReader stream;
    public final int width;
    public final int xOffset;
    public final int yOffset;

    public ApngFrame(ApngStreamReader streamReader, FrameControlChunk chunk, APNGDecoder aPNGDecoder, PlatformBitmapFactory platformBitmapFactory) {
        ApngByteBuffer apngByteBuffer = new ApngByteBuffer();
        apngByteBuffer.url = "";
        // Preallocates 10240 bytes; encodePng grows the buffer when a frame needs more.
        apngByteBuffer.ensureCapacity(10240);
        this.buffer = apngByteBuffer;
        this.stream = streamReader;
        this.decoder = aPNGDecoder;
        this.bitmapFactory = platformBitmapFactory;
        this.blendOp = chunk.blendOp;
        this.disposeOp = chunk.disposeOp;
        // The delay is delayNum/delayDen seconds, and a zero denominator counts as 100, as APNG
        // specifies. Examples: 1/0 gives 1000/100 = 10 ms; 3/30 gives 100 ms; 1/3 truncates to 333
        // ms.
        this.durationMs = (chunk.delayNum * 1000) / (chunk.delayDen == 0 ? 100 : (int) chunk.delayDen);
        this.width = chunk.width;
        this.height = chunk.height;
        this.xOffset = chunk.xOffset;
        this.yOffset = chunk.yOffset;
    }

    /**
     * Synchronized so chunks added from several threads are not lost from the list.
     */
    public final synchronized void addChunk(Chunk chunk) {
        this.frameChunks.add(chunk);
    }

    /**
     * Encodes this frame as a PNG, decodes it into the bitmap held by closeableReference and draws
     * that at the frame offset. When the reference is valid it is closed on every path, so the
     * caller gives up ownership. An invalid reference is left untouched and nothing is drawn.
     */
    public final void drawFrame(Canvas canvas, Paint paint, @NotNull CloseableReference closeableReference) {
        ApngByteBuffer apngByteBuffer = this.buffer;
        if (closeableReference.isValid()) {
            int i;
            try {
                i = encodePng(apngByteBuffer);
            } catch (Exception e) {
                e.printStackTrace();
                // On encode failure the caller's reference is still closed before returning.
                CloseableReference.closeSafely(closeableReference);
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            options.inMutable = true;
            CloseableReference cloned = null;
            try {
                // The clone keeps the bitmap alive after the caller's reference is closed in the
                // finally below. The clone itself is released after decoding.
                cloned = closeableReference.clone();
                options.inBitmap = (Bitmap) cloned.get();
            } finally {
                CloseableReference.closeSafely(closeableReference);
            }
            // The backing array can be larger than this PNG when an earlier, bigger frame sized
            // the buffer. Decoding therefore stops at the i bytes returned by encodePng.
            byte[] bytes = apngByteBuffer.buffer.array();
            this.lastBufferSize = (long) bytes.length;
            try {
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, i, options);
                float scale = 1;
                // The scale is fixed at 1, so the bitmap is drawn at the raw fcTL offsets.
                canvas.drawBitmap(decodeByteArray, ((float) this.xOffset) / scale, ((float) this.yOffset) / scale, paint);
            } catch (Exception e2) {
                // Decode or draw failures are only printed, and the clone is closed in finally
                // either way.
                e2.printStackTrace();
            } finally {
                CloseableReference.closeSafely(cloned);
            }
        }
    }

    /**
     * Writes a standalone PNG for this frame into the buffer: signature, IHDR, header chunks,
     * the frame's IDAT chunks (fdAT chunks rewritten as IDAT) and IEND. Returns the total size.
     */
    public final int encodePng(ApngByteBuffer buffer) throws Exception {
        // Fixed part: an 8-byte signature plus IHDR as 4 length + 4 type + 13 data + 4 CRC, which
        // is 33 bytes.
        long total = 33;
        for (Chunk chunk : this.headerChunks) {
            if (chunk.length < 0) {
                throw new IOException("Invalid chunk length: " + chunk.length);
            }
            // A copied chunk is 4 length + 4 type + data + 4 CRC, hence length + 12. Summing in
            // long keeps large lengths from overflowing int.
            total += chunk.length + 12L;
        }
        for (Chunk chunk : this.frameChunks) {
            long chunkSize;
            if (chunk instanceof ImageDataChunk) {
                if (chunk.length < 0) {
                    throw new IOException("Invalid chunk length: " + chunk.length);
                }
                chunkSize = chunk.length + 12L;
            } else {
                if (!(chunk instanceof FrameDataChunk)) {
                    continue;
                }
                // fdAT data begins with a 4-byte sequence number, so a shorter length cannot hold
                // one.
                if (chunk.length < 4) {
                    throw new IOException("Invalid chunk length: " + chunk.length);
                }
                // Rewritten as IDAT it takes 4 length + 4 type + (length − 4) data + 4 CRC =
                // length + 8. Example: an fdAT of length 104 becomes a 112-byte IDAT with 100 data
                // bytes.
                chunkSize = chunk.length + 8L;
            }
            total = chunkSize + total;
        }
        // IEND_CHUNK adds 12 bytes.
        total += 12;
        // Sizes beyond int range are rejected before the cast, because the buffer is sized and
        // indexed by int.
        if (total > Integer.MAX_VALUE) {
            throw new IOException("Frame size too large: " + total);
        }
        int size = (int) total;
        buffer.ensureCapacity(size);
        buffer.buffer.put(PNG_SIGNATURE);
        // IHDR length 13 = width 4 + height 4 + 5 bytes of ihdrData.
        buffer.putIntBE(13);
        // Position of the type field; the CRC starts here and leaves out the length.
        int ihdrStart = buffer.buffer.position();
        buffer.putIntLE(HeaderChunk.IHDR_TYPE);
        buffer.putIntBE(this.width);
        buffer.putIntBE(this.height);
        buffer.buffer.put(this.ihdrData);
        CRC32 crc = crcHolder.get();
        if (crc == null) {
            crc = new CRC32();
            crcHolder.set(crc);
        }
        crc.reset();
        // The CRC covers type, width, height and ihdrData: 4 + 4 + 4 + 5 = 17 bytes.
        crc.update(buffer.buffer.array(), ihdrStart, 17);
        // The unsigned CRC fits in 32 bits; the int cast keeps those bits and putIntBE writes them
        // big-endian.
        buffer.putIntBE((int) crc.getValue());
        ApngStreamReader stream = this.stream;
        for (Chunk chunk : this.headerChunks) {
            // Any IEND among the header chunks is skipped, since IEND_CHUNK is appended at the
            // very end.
            if (chunk instanceof IendChunk) {
                continue;
            }
            // Each chunk is found by resetting the stream and skipping chunk.offset bytes, then
            // length + 12 bytes are copied. For that to work, offset must point at the chunk's
            // length field.
            stream.delegate.reset();
            stream.delegate.skip(chunk.offset);
            // stream.read fills the backing array directly without moving the ByteBuffer position,
            // so the position is advanced by hand right after.
            stream.read(buffer.buffer.array(), buffer.buffer.position(), chunk.length + 12);
            ByteBuffer byteBuffer = buffer.buffer;
            ((Buffer) byteBuffer).position(byteBuffer.position() + chunk.length + 12);
        }
        for (Chunk chunk : this.frameChunks) {
            // IDAT chunks are copied whole, CRC included, because their bytes do not change.
            if (chunk instanceof ImageDataChunk) {
                stream.delegate.reset();
                stream.delegate.skip(chunk.offset);
                stream.read(buffer.buffer.array(), buffer.buffer.position(), chunk.length + 12);
                ByteBuffer byteBuffer = buffer.buffer;
                ((Buffer) byteBuffer).position(byteBuffer.position() + chunk.length + 12);
                continue;
            }
            if (chunk instanceof FrameDataChunk) {
                // fdAT carries a 4-byte sequence number before the data; write it back as IDAT
                buffer.putIntBE(chunk.length - 4);
                int idatStart = buffer.buffer.position();
                buffer.putIntLE(ImageDataChunk.IDAT_TYPE);
                stream.delegate.reset();
                // Skipping 12 bytes passes length, type and sequence number, landing on the image
                // data.
                stream.delegate.skip(chunk.offset + 12);
                stream.read(buffer.buffer.array(), buffer.buffer.position(), chunk.length - 4);
                ByteBuffer byteBuffer = buffer.buffer;
                ((Buffer) byteBuffer).position(byteBuffer.position() + chunk.length - 4);
                crc.reset();
                // The CRC covers the new type plus the data: 4 + (length − 4) = chunk.length
                // bytes.
                crc.update(buffer.buffer.array(), idatStart, chunk.length);
                buffer.putIntBE((int) crc.getValue());
            }
        }
        buffer.buffer.put(IEND_CHUNK);
        // Returns the precomputed size, which drawFrame uses as the number of bytes to decode.
        return size;
    }

    @Override
    public final int getDurationMs() {
        return this.durationMs;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getXOffset() {
        return this.xOffset;
    }

    @Override
    public final int getYOffset() {
        return this.yOffset;
    }

    @Override
    public final void renderFrame(int targetWidth, int targetHeight, Bitmap bitmap) {
        // A fresh ARGB_8888 bitmap of the requested size comes from bitmapFactory. It goes to
        // decoder.renderFrame together with the wrapped source bitmap, with 0 as the second
        // argument.
        CloseableReference<Bitmap> reference = this.bitmapFactory.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        CloseableStaticBitmap originBitmapReference = new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(),
                ImmutableQualityInfo.FULL_QUALITY, 0);
        try {
            this.decoder.renderFrame(this, 0, originBitmapReference.convertToBitmapReference(), reference);
        } catch (Exception e) {
            // Errors are logged with whether the source bitmap was already recycled, and are not
            // rethrown.
            FLog.e("APNGFrame", "renderFrame error,bitmap isRecycled:" + bitmap.isRecycled(), e);
        }
    }

    @Override
    public final void dispose() {
    }
}
