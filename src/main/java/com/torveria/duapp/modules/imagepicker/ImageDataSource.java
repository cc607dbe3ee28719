/*
 * Builds the picker's folder and item lists from a MediaStore files cursor. A CursorLoader
 * delivers the cursor to onLoadComplete, which resets earlier results, makes it the current cursor
 * and starts a background load through CursorDataLoader. loadCursor turns the current cursor row
 * into an ImageItem and files it under its bucket's set, its video list, and a leading "all" set.
 * UpdateHandler then runs on the main looper and pushes the sets into the picker fragment's
 * adapter. onDestroy stops the loader, the background work and pending messages, and closes the
 * cursor under the same lock loadCursor holds.
 */
package com.torveria.duapp.modules.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.imagepicker.util.MediaMetaUtils;
import app.log2.AppLogger;

import com.torveria.duapp.modules.imagepicker.adapter.ImageAdapter;
import com.torveria.duapp.modules.imagepicker.bean.ExtractMetaData;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragmentHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageDataSource implements Loader.OnLoadCompleteListener {

    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    public static final String BUCKET_COLUMN = "bucket_display_name";

    /**
     * Hidden buckets (names starting with a dot) are excluded in every selection; the placeholders
     * take the ARGS arrays below, in order, where MediaStore.Files uses 1 for images and 3 for
     * videos.
     */
    public final static String SELECTION_MEDIA = BUCKET_COLUMN
            + " not like '.%' AND (media_type=? OR media_type=?) AND _size>100";

    public final static String SELECTION_IMAGE = BUCKET_COLUMN
            + " not like '.%' AND (media_type=?)";

    public final static String SELECTION_IMAGE_MIME = BUCKET_COLUMN
            + " not like '.%' AND (media_type=? OR (media_type=? AND (mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?))) AND _size>100";

    public final static String SELECTION_IMAGE_MIME_ALT = BUCKET_COLUMN
            + " not like '.%' AND (media_type=? OR (media_type=? AND (mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?))) AND _size>100";

    public final static String SELECTION_SINGLE_TYPE = BUCKET_COLUMN
            + " not like '.%' AND (media_type=?) AND _size>100";

    public final static String[] ARGS_IMAGE_VIDEO = {
            String.valueOf(1),
            String.valueOf(3)
    };

    public final static String[] ARGS_IMAGE = {
            String.valueOf(1)
    };

    /**
     * First value fills the video media_type slot; the second and the MIME strings fill the image
     * branch, so only images with these MIME types pass.
     */
    public final static String[] ARGS_IMAGE_MIME = {
            String.valueOf(3),
            String.valueOf(1),
            "image/png",
            "image/jpg",
            "image/jpeg",
            "image/heif",
            "image/heic"
    };

    public final static String[] ARGS_IMAGE_MIME_WEBP = {
            String.valueOf(3),
            String.valueOf(1),
            "image/png",
            "image/jpg",
            "image/jpeg",
            "image/heif",
            "image/heic",
            "image/webp",
    };

    public final static String[] ARGS_VIDEO = {
            String.valueOf(3)
    };

    public final WeakReference<Context> contextRef;

    public ImagePickerFragmentHolder fragmentHolder;
    public UpdateHandler handler;

    public CursorLoader cursorLoader;

    public Cursor dataCursor;

    /**
     * loadCursor looks every column up by name, so each column it reads must stay in this
     * projection.
     */
    public final String[] PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            BUCKET_COLUMN,
            MediaStore.Video.Media.DURATION,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns._ID};

    /**
     * After the first row of a load, index 0 holds the "all" set and later entries hold one set
     * per bucket.
     */
    public final ArrayList<ImageSet> imageSets = new ArrayList<>();
    /**
     * Holds ImageItem values; the "all" set shares this very list, so items added later appear in
     * it too.
     */
    public final ArrayList allItems = new ArrayList<>();
    public final ArrayList videoItems = new ArrayList<>();
    public boolean hasAllSet = false;
    public boolean destroyed = false;
    public final ImageType imageType;

    /**
     * The context is held weakly, so this source does not keep it alive; loadCursor and
     * onLoadComplete return early once it has been collected.
     */
    public ImageDataSource(@NotNull Context contextRef, @NotNull ImageType type) {
        this.contextRef = new WeakReference<>(contextRef);
        this.imageType = type;
    }

    /**
     * Reads only the row the cursor is currently positioned on, and only if it is still the cursor
     * last delivered to onLoadComplete, so rows from a replaced cursor are dropped.
     */
    public final synchronized void loadCursor(Cursor cursor) {
        Context context = contextRef.get();
        if (context == null) return;
        if (destroyed) return;

        if (cursor == null || cursor.isClosed()) return;
        if (cursor != dataCursor) return;

        // The destroyed checks between reads let a row stop early once onDestroy has started,
        // since that method sets the flag without waiting for this lock.
        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH));
         if (destroyed) return;

        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT));
         if (destroyed) return;

        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
         if (destroyed) return;

        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
         if (destroyed) return;

        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
         if (destroyed) return;

        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
         if (destroyed) return;

        String bucketName = cursor.getString(cursor.getColumnIndex(BUCKET_COLUMN));
         if (destroyed) return;

        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
         if (destroyed) return;

        if (TextUtils.isEmpty(bucketName)) return;
        File imageFile = new File(path);
        if (!imageFile.exists()) return;

        // The item time comes from the file's own last-modified milliseconds, not from the
        // cursor's date column.
        long dateTime = imageFile.lastModified();
        // For example "image/gif" gives TYPE_GIF, "video/mp4" gives TYPE_VIDEO, and "audio/mpeg"
        // gives TYPE_UNKNOWN, so that row is skipped.
        ImageType type = mimeType == null? ImageType.TYPE_UNKNOWN :
                mimeType.startsWith("video") ? ImageType.TYPE_VIDEO
                : mimeType.equals("image/gif") ? ImageType.TYPE_GIF
                : mimeType.startsWith("image") ? ImageType.TYPE_IMAGE
                : ImageType.TYPE_UNKNOWN;
        if (type == ImageType.TYPE_UNKNOWN) return;

        // When the store reports no size, width, height and duration are all replaced with values
        // read from the file itself.
        if (width == 0 && height == 0) {
            ExtractMetaData metaData = MediaMetaUtils.extractMetaData(path, type);
            width = metaData.width;
            height = metaData.height;
            duration = metaData.duration;
            AppLogger.info("ImageDataSource width: " + width + " ,height: " + height + " ,time: " + duration);
        }
        ImageItem imageItem = new ImageItem(path, name, dateTime);
        imageItem.duration = duration;

        if(destroyed) return;

        imageItem.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
        imageItem.type = type;
        imageItem.mimeType = mimeType;
        imageItem.width = width;
        imageItem.height = height;
        imageItem.id = id;

        allItems.add(imageItem);

        ImageSet imageSet = new ImageSet();
        imageSet.name = bucketName;
        imageSet.path = bucketName;
        imageSet.cover = imageItem;
        // contains and indexOf rely on ImageSet.equals to find a set already made for this bucket;
        // the new set's own cover is kept only when it is the first item.
        if (!imageSets.contains(imageSet)) {
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            imageItems.add(imageItem);
            imageSet.imageItems = imageItems;
            imageSets.add(imageSet);
        } else {
            imageSets.get(imageSets.indexOf(imageSet)).imageItems.add(imageItem);
        }

        // Runs once per load, on the first accepted row, so the "all" set's cover is that row's
        // item; onLoadComplete clears the flag for the next load.
        if (!hasAllSet) {
            ImageSet allSet = new ImageSet();
            if (imageType == ImageType.TYPE_IMAGE) {
                allSet.name = context.getResources().getString(R.string.dhm_all_image_str);
            } else if (imageType == ImageType.TYPE_VIDEO) {
                allSet.name = context.getResources().getString(R.string.dhm_all_video_str);
            } else if (imageType == ImageType.TYPE_ALL || imageType == ImageType.TYPE_ALL_NO_GIF || imageType == ImageType.TYPE_MEDIA_EDIT) {
                allSet.name = context.getResources().getString(R.string.dhm_all_str);
            }
            allSet.cover = (ImageItem) allItems.get(0);
            allSet.imageItems = allItems;
            allSet.path = "/";
            imageSets.add(0, allSet);
            hasAllSet = true;
        }

        if (imageItem.type == ImageType.TYPE_VIDEO) {
            videoItems.add(imageItem);
        }
    }

    /**
     * Calling this again only logs. Stopping the loader comes before closing the cursor, and the
     * close waits on the lock so it cannot happen mid-row.
     */
    public final void onDestroy() {
        AppLogger.info("ImageDataSource onDestroy");
        if (this.destroyed) {
            AppLogger.info("ImageDataSource already destroyed");
            return;
        }
        this.destroyed = true;

        if (this.loadDisposable != null) {
            this.loadDisposable.dispose();
        }
        if (this.cursorLoader != null && this.cursorLoader.isStarted()) {
            this.cursorLoader.unregisterListener(this);
            this.cursorLoader.stopLoading();
        }
        synchronized (this) {
            if (this.dataCursor != null && !dataCursor.isClosed()) {
                this.dataCursor.close();
            }
        }
        if (handler != null) {
            this.handler.removeMessages(UpdateHandler.TYPE_HANDLE_MESSAGE);
        }
    }

    /**
     * Bound to the main looper, so the fragment and adapter are updated on the UI thread; the
     * source is held weakly.
     */
    public static final class UpdateHandler extends Handler {

        private static final int TYPE_HANDLE_MESSAGE = 17;

        public WeakReference<ImageDataSource> sourceRef;

        public UpdateHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Updates the adapter only when there is at least one set, showing set 0, which is the
            // "all" set whenever a row was loaded.
            if (msg.what == TYPE_HANDLE_MESSAGE) {
                AppLogger.info("ImageDataSource handleMessage");
                if (sourceRef.get() != null) {
                    ImageDataSource source = sourceRef.get();
                    ImagePickerFragmentHolder fragmentHolder = source.fragmentHolder;
                    ArrayList<ImageSet> imageSets = source.imageSets;
                    if (!imageSets.isEmpty()) {
                        // push the loaded sets to the picker and show the first set's items
                        ImagePickerFragment fragment = fragmentHolder.fragment;
                        fragment.imageSets = imageSets;
                        ImageAdapter imageAdapter = fragment.imageAdapter;
                        List<ImageItem> firstItems = imageSets.get(0).imageItems;
                        ArrayList adapterItems = imageAdapter.items;
                        adapterItems.clear();
                        adapterItems.addAll(firstItems);
                        imageAdapter.notifyDataSetChanged();
                        if (fragment.getActivity() instanceof ImagePickerActivity) {
                            ((ImagePickerActivity) fragment.getActivity()).imageItems = imageSets.get(0).imageItems;
                        }
                    }
                    try {
                        // With no sets the count logged is 0.
                        int num = !imageSets.isEmpty() ? imageSets.get(0).imageItems.size(): 0;
                        AppLogger.info("ImageDataSource noticeUpdate set: " + imageSets.size() + ", first set number:" + num );
                    }catch (Exception e){
                        AppLogger.error("ImageDataSource error" + e);
                    }

                }
            }
        }
    }

    /**
     * Disposed both on a new load and in onDestroy, so no earlier background load keeps running
     * into fresh lists.
     */
    public Disposable loadDisposable;

    @Override
    public final void onLoadComplete(@NonNull Loader loader, @Nullable Object data) {
        Cursor cursor = (Cursor) data;
        AppLogger.info("ImageDataSource onLoadComplete");
        // Swapping the cursor and clearing all lists under the lock means loadCursor never sees a
        // new cursor with old results.
        synchronized (this) {
            this.dataCursor = cursor;
            if (this.loadDisposable != null) {
                this.loadDisposable.dispose();
            }
            imageSets.clear();
            allItems.clear();
            videoItems.clear();
            hasAllSet = false;
        }
        Context context = contextRef.get();
        if (context == null) return;

        if (cursor == null || cursor.isClosed()) {
            AppLogger.info("ImageDataSource onLoadComplete isCursorEnable false");
            return;
        }

        if (contextRef.get() == null) {
            return;
        }

        // Created lazily once, with the weak back-reference set before any message is sent.
        if (handler == null) {
            handler = new UpdateHandler(Looper.getMainLooper());
            handler.sourceRef = new WeakReference<>(this);
        }
        // An empty result skips the background work and posts the update directly; with no sets
        // the handler only logs.
        int count = cursor.getCount();
        if (count <= 0) {
            AppLogger.info("ImageDataSource onLoadComplete count: " + count);
            handler.sendMessage(handler.obtainMessage(UpdateHandler.TYPE_HANDLE_MESSAGE));
            return;
        }

        // Rows are read on an IO thread by CursorDataLoader; results go to OnLoadCompleteConsumer
        // on the main scheduler and errors to QueryErrorConsumer.
        loadDisposable= Observable.<Object>create(new CursorDataLoader(this, cursor)).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(new OnLoadCompleteConsumer(this), new QueryErrorConsumer());
    }
}
