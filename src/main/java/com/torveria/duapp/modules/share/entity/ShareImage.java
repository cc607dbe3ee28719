/*
 * Describes an image to share that can come from a file, a path string, a resource id, a byte
 * array or a bitmap. setSource wraps whichever it gets in one ImageSource, and getBytes, getBitmap
 * and getFile delegate to it, returning null when there is none. Each source derives the forms it
 * lacks on demand, and it reads, downloads, decodes or encodes again on every call without keeping
 * results. The encoding sources read compressFormat at call time, so it must be set before bytes
 * or a file are requested.
 */
package com.torveria.duapp.modules.share.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torveria.duapp.modules.imagepicker.PickerGlobals;
import com.torveria.duapp.modules.share.util.ShareCache;
import com.torveria.duapp.modules.share.util.ShareImageUtils;
import com.torveria.duapp.modules.share.util.ShareUrlDownloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class ShareImage extends ShareMedia {

    /* Kind of source: 1 file, 2 path, 3 resource, 4 bitmap, 5 byte array. */
    public int sourceType;

    /**
     * This stays null until setSource matches a supported type, and every public getter returns
     * null while it is.
     */
    public AbstractImageSource source;
    public CompressStyle compressStyle;
    /**
     * BitmapSource and ResourceSource read this each time they encode, so changing it later alters
     * their bytes and, for BitmapSource, the cache file's extension. Each constructor that takes
     * arguments sets it to JPEG.
     */
    public Bitmap.CompressFormat compressFormat;

    /**
     * getThumbnailImage returns this as it is; nothing in this class fills it.
     */
    public ShareImage thumbnail;

    /**
     * These are three views of one image. Each source derives the two it does not hold from the
     * one it does, and may return null when the data is missing or cannot be decoded.
     */
    public interface ImageSource {
        byte[] getBytes();

        Bitmap getBitmap();

        File getFile();
    }

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    /**
     * Leaves source, compressStyle and compressFormat null, so the getters return null until
     * setSource is called.
     */
    public ShareImage() {
    }

    @Override // com.torveria.duapp.modules.share.entity.ShareMedia
    public final ShareImage getThumbnailImage() {
        return this.thumbnail;
    }

    public final byte[] getBytes() {
        ImageSource imageSource = this.source;
        return imageSource == null ? null : imageSource.getBytes();
    }

    public final Bitmap getBitmap() {
        ImageSource imageSource = this.source;
        return imageSource == null ? null : imageSource.getBitmap();
    }

    public final File getFile() {
        ImageSource imageSource = this.source;
        return imageSource == null ? null : imageSource.getFile();
    }

    /**
     * The same string is passed to ShareMedia's constructor and becomes a PathSource url, so it is
     * fetched through ShareUrlDownloader whenever bytes, a bitmap or a file is requested.
     */
    public ShareImage(Context context, String str) {
        super(str);
        this.compressStyle = CompressStyle.SCALE;
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        setSource((Context) new WeakReference(context).get(), str);
    }

    /**
     * The int is boxed to Integer, which setSource turns into a ResourceSource bound to the
     * application context.
     */
    public ShareImage(Context context, int i) {
        this.compressStyle = CompressStyle.SCALE;
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        setSource(context, Integer.valueOf(i));
    }

    public ShareImage(Context context, Bitmap bitmap) {
        this.compressStyle = CompressStyle.SCALE;
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        setSource(context, bitmap);
    }

    public abstract static class AbstractImageSource implements ImageSource {
    }

    /**
     * Keeps the given bytes as they are. Null or empty bytes make getFile and getBitmap return
     * null without touching the cache.
     */
    public final class ByteArraySource extends AbstractImageSource {
        public byte[] bytes;

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final byte[] getBytes() {
            return this.bytes;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final File getFile() {
            byte[] bArr = this.bytes;
            if (bArr != null && bArr.length > 0) {
                return ShareImageUtils.bytesToCacheFile(bArr);
            }
            return null;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final Bitmap getBitmap() {
            byte[] bArr = this.bytes;
            if (bArr != null && bArr.length > 0) {
                // BitmapFactory returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            }
            return null;
        }
    }

    /**
     * Wraps a local file. getBytes reads it through ShareCache on every call, and getBitmap
     * decodes those bytes.
     */
    public final class FileSource extends AbstractImageSource {
        public File file;

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final byte[] getBytes() {
            ShareCache shareCache = ShareCache.getInstance();
            File file = this.file;
            return ShareCache.readFileBytes(file);
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final File getFile() {
            return this.file;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final Bitmap getBitmap() {
            byte[] bytes = getBytes();
            if (bytes == null || bytes.length <= 0) {
                return null;
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    /**
     * Keeps only the url, so getBytes, getFile and getBitmap each call
     * ShareUrlDownloader.downloadBytes again. Asking for a file and then a bitmap fetches the data
     * twice.
     */
    public final class PathSource extends AbstractImageSource {
        public String url;

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final byte[] getBytes() {
            return ShareUrlDownloader.downloadBytes(this.url);
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final File getFile() {
            byte[] downloadBytes = ShareUrlDownloader.downloadBytes(this.url);
            if (downloadBytes == null || downloadBytes.length <= 0) {
                return null;
            }
            return ShareImageUtils.bytesToCacheFile(downloadBytes);
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final Bitmap getBitmap() {
            byte[] downloadBytes = ShareUrlDownloader.downloadBytes(this.url);
            if (downloadBytes == null || downloadBytes.length <= 0) {
                return null;
            }
            return BitmapFactory.decodeByteArray(downloadBytes, 0, downloadBytes.length);
        }
    }

    /**
     * Encodes with the enclosing ShareImage's compressFormat at call time, so getBytes and getFile
     * follow a format changed after construction. getBitmap returns the stored bitmap untouched.
     */
    public final class BitmapSource extends AbstractImageSource {
        public final Bitmap bitmap;

        public BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final byte[] getBytes() {
            Bitmap bitmap = this.bitmap;
            Bitmap.CompressFormat compressFormat = ShareImage.this.compressFormat;
            return ShareImageUtils.bitmapToBytes(bitmap, compressFormat);
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final File getFile() {
            Bitmap bitmap = this.bitmap;
            Bitmap.CompressFormat compressFormat = ShareImage.this.compressFormat;
            File file = null;
            try {
                byte[] bitmapToBytes = ShareImageUtils.bitmapToBytes(bitmap, compressFormat);
                if (bitmapToBytes != null && bitmapToBytes.length > 0) {
                    String str;
                    // The extension follows the format: JPEG gives .jpg, PNG .png and WEBP .webp,
                    // and any other constant passes a null suffix to createCacheFile.
                    switch (compressFormat) {
                        case JPEG:
                            str = ".jpg";
                            break;
                        case PNG:
                            str = ".png";
                            break;
                        case WEBP:
                            str = ".webp";
                            break;
                        default:
                            str = null;
                            break;
                    }
                    File createCacheFile = ShareCache.getInstance().createCacheFile(str);
                    ShareImageUtils.writeBytesToFile(createCacheFile, bitmapToBytes);
                    // The file is assigned only after the write returns. An IOException from
                    // creating or writing the cache file is printed, and null is returned.
                    file = createCacheFile;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return file;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final Bitmap getBitmap() {
            return this.bitmap;
        }
    }

    /**
     * Decodes the raw resource and re-encodes it on every call. getFile and getBitmap both go
     * through getBytes, so getBitmap returns an image that was decoded, compressed at quality 100
     * and decoded again.
     */
    public final class ResourceSource extends AbstractImageSource {
        public final Context context;

        public final int resId;

        public ResourceSource(Context context, int i) {
            this.context = context;
            this.resId = i;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final byte[] getBytes() {
            Context context = this.context;
            int i = this.resId;
            Bitmap.CompressFormat compressFormat = ShareImage.this.compressFormat;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[0];
            // An empty array is returned when decoding yields no bitmap, when an Error is thrown,
            // or when opening or closing the stream fails. An unknown resId throws
            // Resources.NotFoundException, which neither catch handles.
            try (InputStream inputStream = context.getResources().openRawResource(i)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Asks the decoder for RGB_565, which uses two bytes per pixel, to reduce memory
                // during the decode.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                if (decodeStream != null) {
                    decodeStream.compress(compressFormat, 100, byteArrayOutputStream);
                }
                bytes = byteArrayOutputStream.toByteArray();
            } catch (Error e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            return bytes;
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final File getFile() {
            byte[] bytes = getBytes();
            if (bytes == null || bytes.length <= 0) {
                return null;
            }
            return ShareImageUtils.bytesToCacheFile(bytes);
        }

        @Override // com.torveria.duapp.modules.share.entity.ShareImage.ImageSource
        public final Bitmap getBitmap() {
            byte[] bytes = getBytes();
            if (bytes == null || bytes.length <= 0) {
                return null;
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    /**
     * Chooses the source by the object's runtime type, checked in the order File, String, Integer,
     * byte[], Bitmap, and records sourceType 1, 2, 3, 5 or 4 to match. Any other type, or null,
     * changes nothing and leaves an earlier source in place. For example, setSource(ctx, 42)
     * autoboxes to Integer and creates a ResourceSource with sourceType 3.
     */
    public final void setSource(Context context, Object obj) {
        // Sets the shared PickerGlobals.appContext once, from the first context seen. The context
        // must be non-null whenever appContext is still unset or obj is an Integer.
        if (PickerGlobals.appContext == null) {
            PickerGlobals.appContext = context.getApplicationContext();
        }
        if (obj instanceof File) {
            this.sourceType = 1;
            File file = (File) obj;
            FileSource fileSource = new FileSource();
            fileSource.file = file;
            this.source = fileSource;
            return;
        }
        if (obj instanceof String) {
            this.sourceType = 2;
            String str = (String) obj;
            PathSource pathSource = new PathSource();
            pathSource.url = str;
            this.source = pathSource;
            return;
        }
        if (obj instanceof Integer) {
            this.sourceType = 3;
            // The resource source keeps the application context rather than the passed one, so it
            // holds no reference to an Activity.
            Context applicationContext = context.getApplicationContext();
            this.source = new ResourceSource(applicationContext, ((Integer) obj).intValue());
            return;
        }
        if (obj instanceof byte[]) {
            this.sourceType = 5;
            byte[] bArr = (byte[]) obj;
            ByteArraySource byteArraySource = new ByteArraySource();
            byteArraySource.bytes = bArr;
            this.source = byteArraySource;
            return;
        }
        if (obj instanceof Bitmap) {
            this.sourceType = 4;
            this.source = new BitmapSource((Bitmap) obj);
        }
    }
}
