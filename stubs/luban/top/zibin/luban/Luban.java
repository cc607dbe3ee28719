// Stand-in for the Luban image-compression library (top.zibin:Luban, which no registry here serves),
// written from XmpWriteHelper's use: a batch of images (paths, files or content Uris) compressed
// synchronously to JPEG files in the cache; images at or under the ignore size, and those the filter
// turns down, come back as they are. The output name comes from the rename listener when one is set.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.List;

public final class Luban {
    /** Longest side, in pixels, that a compressed image keeps. */
    static final int MAX_SIDE = 1920;
    static final int QUALITY = 75;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** One image to compress: where it is read from and the path it is known by. */
    interface Source {
        InputStream open() throws IOException;

        String getPath();
    }

    public static final class Builder {
        private final Context context;
        private final List<Source> sources = new ArrayList<>();
        private int ignoreKb = 100;
        private OnRenameListener renameListener;
        private CompressionPredicate predicate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(final String path) {
            sources.add(new Source() {
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                public String getPath() {
                    return path;
                }
            });
            return this;
        }

        public Builder load(File file) {
            return load(file.getAbsolutePath());
        }

        public Builder load(final Uri uri) {
            sources.add(new Source() {
                public InputStream open() throws IOException {
                    return context.getContentResolver().openInputStream(uri);
                }

                public String getPath() {
                    return uri.getPath();
                }
            });
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        /** Compresses every loaded image on the calling thread, in load order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (Source source : sources) {
                results.add(compress(source));
            }
            return results;
        }

        private File compress(Source source) throws IOException {
            String path = source.getPath();
            File original = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return original;
            }
            if (original.isFile() && original.length() <= ignoreKb * 1024L) {
                return original;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = source.open()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longest / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = source.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("can't decode " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(path) : null;
            if (name == null || name.isEmpty()) {
                name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
            }
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
