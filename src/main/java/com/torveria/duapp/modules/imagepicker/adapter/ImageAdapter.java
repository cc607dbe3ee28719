/*
 * Grid adapter for the media picker, placed by a three-column grid layout helper. An optional
 * camera cell takes position 0 and shifts every media item down by one, and getItemCount,
 * getItemViewType and getItem all account for that shift. A full bind sets up the thumbnail, video
 * duration, overlays, selection badge and click handlers. A partial bind with a string payload
 * only refreshes the badge or the live-photo icon. Selection state lives outside the adapter in
 * ImagePickerHelper, and taps reach itemClickListener with the adapter position, or -1 for the
 * camera cell.
 */
package com.torveria.duapp.modules.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

import app.camera.callback.ResultCallback;
import app.log2.AppLogger;
import dimension.DimensionHelper;
import app.imagepicker.util.ImagePickerHelper;
import app.imagepicker.util.ScreenUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for screen width, resources and selection lookups in partial binds, the layout helper
     * and the fallback loader, so it must be set before the first bind.
     */
    public Context context;
    /**
     * When true, position 0 is the camera cell and every media item sits one position later.
     */
    public boolean hasCameraItem;
    public ArrayList<ImageItem> items;
    /**
     * Receives (position, item) for accepted taps. When it is null, taps only reach the tracking
     * call.
     */
    public ResultCallback<ImageItem> itemClickListener;
    /**
     * The badge refuses to add an item when the selected count equals this value.
     */
    public int maxSelectCount;

    public static final class CameraViewHolder extends RecyclerView.ViewHolder {
        public CameraViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the child views of one media cell. The loaded flag records whether the current
     * thumbnail finished loading; each full bind resets it and a successful load sets it.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public boolean loaded;
        public final DuImageLoaderView thumb;
        public final FrameLayout selectLayout;
        public final TextView selectIndex;
        public final FrameLayout videoLayout;
        public final TextView duration;
        public final View cover;
        public final View gifFlag;
        public final ImageView livePhotoFlag;
        public final FrameLayout livePhotoLayout;

        public ImageViewHolder(@NonNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imgThumb);
            this.thumb = (DuImageLoaderView) findViewById;
            View findViewById2 = view.findViewById(R.id.flThumbSelect);
            this.selectLayout = (FrameLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.ivThumbSelect);
            this.selectIndex = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.flVideo);
            this.videoLayout = (FrameLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.imgVideoIcon);
            View findViewById6 = view.findViewById(R.id.tvDuration);
            this.duration = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.viewCover);
            this.cover = findViewById7;
            View findViewById8 = view.findViewById(R.id.tvGifFlag);
            this.gifFlag = findViewById8;
            View findViewById9 = view.findViewById(R.id.ivLivePhotoFlag);
            this.livePhotoFlag = (ImageView) findViewById9;
            View findViewById10 = view.findViewById(R.id.flLivePhotoFlag);
            this.livePhotoLayout = (FrameLayout) findViewById10;
        }
    }

    /**
     * Picks the live-photo icon from the badge's selected state. Unselected cells get a
     * non-clickable icon. Selected cells get a clickable icon whose image depends on whether
     * tempLivePhotoStatus is 1. Callers must update selectIndex's selected state before calling
     * this.
     */
    public static final void updateLivePhotoIcon(ImageViewHolder imageViewHolder, ImageItem imageItem) {
        if (!imageViewHolder.selectIndex.isSelected()) {
            imageViewHolder.livePhotoLayout.setClickable(false);
            imageViewHolder.livePhotoFlag.setImageResource(2131558605);
        } else if (imageItem.tempLivePhotoStatus == 1) {
            imageViewHolder.livePhotoLayout.setClickable(true);
            imageViewHolder.livePhotoFlag.setImageResource(2131558606);
        } else {
            imageViewHolder.livePhotoLayout.setClickable(true);
            imageViewHolder.livePhotoFlag.setImageResource(2131558604);
        }
    }

    /**
     * Adds one position for the camera cell; for example, 12 items with the camera cell give 13
     * positions.
     */
    @Override
    public final int getItemCount() {
        int size = this.items.size();
        int i = 1;
        if (!this.hasCameraItem) {
            i = 0;
        }
        return size + i;
    }

    /**
     * Type 1 is the camera cell and type 2 a media cell; onCreateViewHolder and the full bind
     * branch on these values.
     */
    @Override
    public final int getItemViewType(int i) {
        return (this.hasCameraItem && i == 0) ? 1 : 2;
    }

    /**
     * Maps an adapter position to an item. With the camera cell, position 0 returns null and
     * position 5 returns items[4]. Without it, positions map directly, and an out-of-range
     * position throws from ArrayList.get.
     */
    public final ImageItem getItem(int i) {
        if (this.hasCameraItem) {
            int i2 = i - 1;
            if (i2 < 0) {
                return null;
            }
            return this.items.get(i2);
        }
        return this.items.get(i);
    }

    /**
     * Partial rebind. With no payloads it falls through to the full bind; otherwise it uses only
     * the first payload, and only a String payload on a media cell has any effect.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List<Object> list) {
        if (list.isEmpty()) {
            super.onBindViewHolder(viewHolder, i, list);
            return;
        }
        Object payload = list.get(0);
        if (!(payload instanceof String)) {
            return;
        }
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            ImageItem item = getItem(i);
            // Video cells hide the badge and show the video layout. Image cells reset the badge
            // from the selection state and item.pos, then redraw the live-photo icon. That order
            // matters because the icon reads the badge's selected state.
            if (payload.equals("refresh")) {
                if (item == null) {
                    return;
                }
                if (item.isVideo()) {
                    imageViewHolder.selectLayout.setVisibility(8);
                    imageViewHolder.videoLayout.setVisibility(0);
                } else {
                    imageViewHolder.videoLayout.setVisibility(8);
                    boolean containsImage = ImagePickerHelper.containsImage(this.context, item);
                    TextView textView = imageViewHolder.selectIndex;
                    if (containsImage) {
                        textView.setSelected(true);
                        textView.setText(String.valueOf(item.pos));
                    } else {
                        textView.setSelected(false);
                        textView.setText("");
                    }
                    updateLivePhotoIcon(imageViewHolder, item);
                }
            } else if (payload.equals("statusChange") && !item.isVideo()) {
                updateLivePhotoIcon(imageViewHolder, item);
            }
        }
    }

    /**
     * Three columns with auto-expansion off. The gap comes from DimensionHelper for the value 2.0,
     * truncated to int.
     */
    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setGap((int) DimensionHelper.applyDimension(this.context, 1, 2.0f));
        return gridLayoutHelper;
    }

    /**
     * Type 1 inflates the camera layout and wraps it in a CameraViewHolder; any other type
     * inflates the media-cell layout and wraps it in an ImageViewHolder.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (i == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493486, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493488, viewGroup, false);
        }
        if (i == 1) {
            return new CameraViewHolder(view);
        }
        return new ImageViewHolder(view);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
    }

    // Loads the thumbnail from the file path; used as a fallback when the URI load fails.
    public static final void loadImage(ImageItem imageItem, final ImageViewHolder imageViewHolder, ImageAdapter imageAdapter) {
        // Uses the same size, scale type and placeholder as the URI load, so the fallback cell
        // looks the same. Its own failure only logs, so the retry happens once per failed primary
        // load.
        DuDrawableOptions duDrawableOptions = imageViewHolder.thumb.load(imageItem.path);
        duDrawableOptions.setScaleType(DuScaleType.CENTER_CROP);
        Context context = imageAdapter.context;
        // The decode size is a square one third of the screen width, one per grid column; for
        // example, a 1080 px wide screen gives 360 by 360.
        duDrawableOptions.setSize(new ImageSize(ScreenUtils.getScreenWidth(context) / 3, ScreenUtils.getScreenWidth(context) / 3));
        duDrawableOptions.setPlaceholder(context.getDrawable(2131100505));
        duDrawableOptions.setLoadingResId(context, 2131100505);
        duDrawableOptions.stringListener = new LoadListener() {
            @Override
            public void onFailure(String str) {
                AppLogger.warn("imageAdapter", "onFailed: " + str);
            }

            @Override
            public void onStart(String str) {
            }

            @Override
            public void onSuccess(Object obj) {
                // Marks the thumbnail as loaded so the item click handler stops refusing this
                // image.
                imageViewHolder.loaded = true;
            }
        };
        duDrawableOptions.setAutoPlay(true);
        duDrawableOptions.bindView();
    }

    /**
     * Full bind. A camera cell gets a label for the spec's media type and a tap that reports -1. A
     * media cell has its overlays and listeners reset, new handlers attached, its overlays and
     * badge set for the item, and its thumbnail load started.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CameraViewHolder) {
            CameraViewHolder cameraViewHolder = (CameraViewHolder) viewHolder;
            SelectionSpec instance = SelectionSpec.getInstance();
            TextView textView = (TextView) cameraViewHolder.itemView.findViewById(R.id.tv_item_camera);
            ImageType imageType = instance.imageType;
            ImageType imageType2 = ImageType.TYPE_IMAGE;
            // For any image type other than image or video, the label keeps whatever text it
            // already had.
            if (imageType == imageType2) {
                textView.setText(this.context.getString(2131757434));
            } else if (imageType == ImageType.TYPE_VIDEO) {
                textView.setText(this.context.getString(2131757435));
            }
            cameraViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public final void onClick(View view) {
                    ResultCallback<ImageItem> listener = ImageAdapter.this.itemClickListener;
                    if (listener != null) {
                        // Position -1 with a blank ImageItem tells the listener that the camera
                        // cell was tapped.
                        listener.onResult(-1, new ImageItem("", "", 0L));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return;
        }
        final ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        final Context itemContext = viewHolder.itemView.getContext();
        // Binds are skipped when the holder has no valid position (-1). The captured position is
        // reused later by the item click handler, so the handler reports the position from bind
        // time.
        final int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition != -1) {
            final ImageItem item = getItem(adapterPosition);
            if (item != null) {
                // Holders are reused, so every optional overlay, listener and flag is reset first;
                // later steps turn on only what this item needs.
                imageViewHolder.loaded = false;
                imageViewHolder.videoLayout.setVisibility(8);
                imageViewHolder.gifFlag.setVisibility(8);
                imageViewHolder.cover.setVisibility(8);
                imageViewHolder.selectLayout.setOnClickListener(null);
                imageViewHolder.selectLayout.setVisibility(8);
                imageViewHolder.livePhotoLayout.setVisibility(8);
                imageViewHolder.thumb.setTransitionName(item.path);
                imageViewHolder.livePhotoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public final void onClick(View view) {
                        // Toggles between 1 and 2. Any other value is left unchanged, but the icon
                        // is still redrawn.
                        int status = item.tempLivePhotoStatus;
                        if (status == 1) {
                            item.tempLivePhotoStatus = 2;
                        } else if (status == 2) {
                            item.tempLivePhotoStatus = 1;
                        }
                        ImageAdapter.updateLivePhotoIcon(imageViewHolder, item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // Starts non-clickable; updateLivePhotoIcon makes it clickable only when the badge
                // is selected.
                imageViewHolder.livePhotoLayout.setClickable(false);
                imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public final void onClick(View view) {
                        // An image item is accepted only after its thumbnail has loaded; other
                        // types skip this check. After that, items in cannotSelect are ignored,
                        // GIFs get a toast when GIF support is off, and everything else goes to
                        // the listener.
                        if (item.type != ImageType.TYPE_IMAGE || imageViewHolder.loaded) {
                            if (SelectionSpec.getInstance().cannotSelect.contains(item.path)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else if (item.isGif() && !SelectionSpec.getInstance().isSupportGif) {
                                ToastUtils.showToastResource(2131757422);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else {
                                ResultCallback<ImageItem> listener = ImageAdapter.this.itemClickListener;
                                if (listener != null) {
                                    listener.onResult(adapterPosition, item);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        } else {
                            // Shown when an image's thumbnail has not loaded, suggesting
                            // conversion to JPEG.
                            ToastUtils.showToast("暂不支持该格式，转成JPEG试试吧");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }
                });
                boolean isVideo = item.isVideo();
                String empty = "";
                if (isVideo) {
                    imageViewHolder.videoLayout.setVisibility(0);
                    long durationMs = item.duration;
                    // Formats milliseconds as mm:ss and zero-pads values below 10. For example,
                    // 125000 ms gives 2 minutes and 5 seconds, shown as "02:05". Minutes are not
                    // folded into hours, so 3723000 ms shows as "62:03".
                    long minutes = durationMs / 60000;
                    long seconds = (durationMs % 60000) / 1000;
                    String minutePrefix = minutes >= 10 ? empty : "0";
                    StringBuilder sb = new StringBuilder();
                    sb.append(minutePrefix);
                    sb.append(minutes);
                    sb.append(":");
                    String minutesText = sb.toString();
                    String secondsPrefix = seconds < 10 ? minutesText + "0" : minutesText;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(secondsPrefix);
                    sb3.append(seconds);
                    String durationText = sb3.toString();
                    imageViewHolder.duration.setText(durationText);
                    // The cover is shown over a video when any item is already selected or its
                    // duration falls outside the spec's minimum and maximum. For example, with a
                    // minimum of 3000, a 2000 ms clip is covered.
                    if (ImagePickerHelper.getSelectedCount(itemContext) > 0
                            || item.duration < SelectionSpec.getInstance().minVideoDuration
                            || item.duration > SelectionSpec.getInstance().maxVideoDuration) {
                        imageViewHolder.cover.setVisibility(0);
                    }
                } else {
                    if (item.isGif()) {
                        imageViewHolder.gifFlag.setVisibility(0);
                    }
                    // The badge appears only in multi-pick mode without cropping. Items in
                    // cannotSelect and GIFs without GIF support get the cover instead and lose the
                    // badge.
                    boolean z = !SelectionSpec.getInstance().isSupportCrop && !SelectionSpec.getInstance().isPickSingle;
                    if (SelectionSpec.getInstance().cannotSelect.contains(item.path) || (item.isGif() && !SelectionSpec.getInstance().isSupportGif)) {
                        imageViewHolder.cover.setVisibility(0);
                        z = false;
                    }
                    if (z) {
                        imageViewHolder.selectLayout.setVisibility(0);
                    }
                    // A tap on a selected badge removes the item. When the selected count equals
                    // maxSelectCount, adding is refused with a toast; for example, with a maximum
                    // of 9 and 9 selected, another tap only shows the toast. Otherwise the item is
                    // added. The badge view itself is not changed in this handler.
                    imageViewHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public final void onClick(View view) {
                            boolean isSelected = imageViewHolder.selectIndex.isSelected();
                            if (isSelected) {
                                ImagePickerHelper.removeImage(itemContext, item);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else if (ImagePickerHelper.getSelectedCount(itemContext) == ImageAdapter.this.maxSelectCount) {
                                ToastUtils.showToast("你最多只能选择" + ImageAdapter.this.maxSelectCount + "张图片");
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            } else {
                                ImagePickerHelper.addImage(itemContext, item);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }
                    });
                    // Selected items show item.pos as the badge text and unselected items show an
                    // empty badge.
                    if (ImagePickerHelper.containsImage(itemContext, item)) {
                        imageViewHolder.selectIndex.setSelected(true);
                        TextView textView3 = imageViewHolder.selectIndex;
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(item.pos);
                        empty = sb5.toString();
                        textView3.setText(empty);
                    } else {
                        imageViewHolder.selectIndex.setSelected(false);
                        TextView textView4 = imageViewHolder.selectIndex;
                        textView4.setText(empty);
                    }
                }
                // The primary load reads the item's content URI and passes its MIME type; the
                // path-based loadImage is used only on failure.
                DuDrawableOptions duDrawableOptions = imageViewHolder.thumb.load(item.getUri().toString());
                        duDrawableOptions.setScaleType(DuScaleType.CENTER_CROP);
                duDrawableOptions.setSize(new ImageSize(ScreenUtils.getScreenWidth(itemContext) / 3, ScreenUtils.getScreenWidth(itemContext) / 3));
                duDrawableOptions.setPlaceholder(itemContext.getDrawable(2131100505));
                duDrawableOptions.setLoadingResId(itemContext, 2131100505);
                duDrawableOptions.mimeType = item.mimeType;
                // On failure, retry loading from the file path.
                duDrawableOptions.stringListener = new LoadListener() {
                    @Override
                    public final void onFailure(String str) {
                        AppLogger.warn("imageAdapter", "onFailed: " + str);
                        ImageAdapter.loadImage(item, imageViewHolder, ImageAdapter.this);
                    }

                    @Override
                    public final void onStart(String str) {
                    }

                    @Override
                    public final void onSuccess(Object obj) {
                        // Sets the loaded flag that the item click handler checks before accepting
                        // an image tap.
                        imageViewHolder.loaded = true;
                    }
                };
                duDrawableOptions.setAutoPlay(true);
                // A second failure path: it logs the throwable's message and retries through
                // loadImage, as onFailure does.
                duDrawableOptions.failureCallback = new Function1() {
                    @Override
                    public final Object invoke(Object throwable) {
                        AppLogger.warn("imageAdapter", "setOnFailure" + ((Throwable) throwable).getMessage());
                        ImageAdapter.loadImage(item, imageViewHolder, ImageAdapter.this);
                        return null;
                    }
                };
                // Starts the load only after all options and callbacks are in place, so none of
                // them are missed.
                duDrawableOptions.bindView();
            }
        }
    }
}
