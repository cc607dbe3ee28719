/*
 * Aspect class holding helpers that walk Fresco memory cache dump entries. buildBitmapDump looks
 * up each key in the bitmap cache and returns a text report of every bitmap entry's URI, width,
 * height and byte size. logEncodedDump looks up each key in the encoded cache, copies the encoded
 * bytes and decodes the image dimensions from them. The static threadTag gives each thread its own
 * string, and lastDump is a shared string that starts empty.
 */
package debug.aspect;

import android.util.Pair;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.ByteStreams;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.CountingMemoryCacheInspector;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imageutils.BitmapUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class FrescoCacheDumper {
    public static final ThreadLocal<String> threadTag = new ThreadLocal<String>();
    public static String lastDump = "";

    public FrescoCacheDumper() {
    }

    public static String buildBitmapDump(String header, List<CountingMemoryCacheInspector.DumpInfoEntry<CacheKey, CloseableImage>> entries) {
        // The report opens with a newline and the header, and each entry found adds one line.
        StringBuilder builder = new StringBuilder("\n".concat(header));
        for (CountingMemoryCacheInspector.DumpInfoEntry<CacheKey, CloseableImage> next : entries) {
            CacheKey cacheKey = next.key;
            // Each key is fetched again from the live bitmap cache rather than taken from the
            // entry. An entry evicted since the dump returns null.
            CloseableReference<CloseableImage> closeableReference = Fresco.getImagePipelineFactory().getBitmapCountingMemoryCache().get(cacheKey);
            // Missing entries and images that are not bitmaps are skipped without output.
            if (closeableReference != null && (closeableReference.get() instanceof CloseableBitmap)) {
                CloseableBitmap closeableBitmap = (CloseableBitmap) closeableReference.get();
                String uriString = cacheKey.getUriString();
                int width = closeableBitmap.getWidth();
                int height = closeableBitmap.getHeight();
                int count = closeableBitmap.getSizeInBytes();
                // Each bitmap line holds the URI, then "*", then its width, height and size in
                // bytes.
                builder.append("\n");
                builder.append(uriString);
                builder.append("*");
                builder.append(width);
                builder.append("");
                builder.append(height);
                builder.append("");
                builder.append(count);
            }
        }
        return builder.toString();
    }

    /**
     * The list is raw, so each element is cast to DumpInfoEntry and its key to CacheKey. Other
     * types throw ClassCastException.
     */
    public static void logEncodedDump(String header, List entries) {
        StringBuilder builder = new StringBuilder("\n".concat(header));
        try {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                CountingMemoryCacheInspector.DumpInfoEntry entry = (CountingMemoryCacheInspector.DumpInfoEntry) it.next();
                CacheKey cacheKey = (CacheKey) entry.key;
                CloseableReference<PooledByteBuffer> closeableReference = Fresco.getImagePipelineFactory().getEncodedCountingMemoryCache().get(cacheKey);
                if (closeableReference != null) {
                    // Copies the whole pooled encoded buffer into a new byte array for decoding.
                    byte[] byteArray = ByteStreams.toByteArray(new PooledByteBufferInputStream(closeableReference.get()));
                    // Dimensions come from the encoded image header. Null means the format could
                    // not be read, and the entry is skipped.
                    Pair<Integer, Integer> decodeDimensions = BitmapUtil.decodeDimensions(byteArray);
                    if (decodeDimensions != null) {
                        String uriString = cacheKey.getUriString();
                        int intValue = ((Integer) decodeDimensions.first).intValue();
                        int intValue2 = ((Integer) decodeDimensions.second).intValue();
                        int length = byteArray.length;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
