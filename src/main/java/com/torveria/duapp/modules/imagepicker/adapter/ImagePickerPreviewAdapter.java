/*
 * Supplies the full-screen pages of a ViewPager preview, one page per entry in items.
 * instantiateItem builds each page as either a zoomable SubsamplingScaleImageView or a plain
 * loader view inside a frame, adds it to the pager, and returns the page view itself as the key.
 * isViewFromObject and destroyItem rely on that key. Tapping any page flips the shared barsVisible
 * flag and reports the new value to listener, and setPrimaryItem keeps a reference to the page
 * currently shown.
 */
package com.torveria.duapp.modules.imagepicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.fragment.SelectionCallback;
import com.torveria.duapp.modules.imagepicker.view.PreviewImageViewContainer;

import java.util.List;

public class ImagePickerPreviewAdapter extends PagerAdapter {
    /**
     * One flag for the whole pager rather than one per page, so a tap on any page toggles the same
     * value.
     */
    public boolean barsVisible;
    /**
     * Must be set before the pager asks for a count, because getCount reads its size directly.
     */
    public List<ImageItem> items;
    public SelectionCallback listener;
    public View primaryView;

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        // The key object is the page view itself, so it can be removed from the container
        // directly.
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        View view;
        Context context = viewGroup.getContext();
        ImageItem imageItem = this.items.get(i);
        // Videos always take the first branch, and so do images that are not GIFs; only a GIF that
        // is not a video gets the loader view. For example, an item that is both a video and a GIF
        // still goes to the first branch.
        if (imageItem.isVideo() || !imageItem.isGif()) {
            PreviewImageViewContainer previewImageViewContainer = new PreviewImageViewContainer(context);
            previewImageViewContainer.setBackgroundColor(-16777216);
            previewImageViewContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            previewImageViewContainer.imageView = new SubsamplingScaleImageView(previewImageViewContainer.getContext());
            previewImageViewContainer.imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            // The image source is built from the item's path, treated as a URI.
            previewImageViewContainer.imageView.setImage(ImageSource.uri(imageItem.path));
            previewImageViewContainer.addView(previewImageViewContainer.imageView);
            // In this branch the tap listener sits on the inner image view, while in the GIF
            // branch it sits on the outer frame.
            previewImageViewContainer.imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                @SensorsDataInstrumented
                public final void onClick(View view2) {
                    ImagePickerPreviewAdapter imagePickerPreviewAdapter = ImagePickerPreviewAdapter.this;
                    // Example: with the flag true, a tap sets it to false, and false is the value
                    // the listener receives.
                    boolean z = !imagePickerPreviewAdapter.barsVisible;
                    imagePickerPreviewAdapter.barsVisible = z;
                    SelectionCallback selectionCallback = imagePickerPreviewAdapter.listener;
                    if (selectionCallback != null) {
                        selectionCallback.onBarsVisibilityChanged(z);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }
            });
            view = previewImageViewContainer;
        } else {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setBackgroundColor(-16777216);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            DuImageLoaderView duImageLoaderView = new DuImageLoaderView(context);
            duImageLoaderView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            DuDrawableOptions loadUrl = duImageLoaderView.loadUrl(imageItem.path);
            loadUrl.forceStaticImage = true;
            loadUrl.bindView();
            frameLayout.addView(duImageLoaderView);
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                @SensorsDataInstrumented
                public final void onClick(View view2) {
                    ImagePickerPreviewAdapter imagePickerPreviewAdapter = ImagePickerPreviewAdapter.this;
                    boolean z = !imagePickerPreviewAdapter.barsVisible;
                    imagePickerPreviewAdapter.barsVisible = z;
                    SelectionCallback selectionCallback = imagePickerPreviewAdapter.listener;
                    if (selectionCallback != null) {
                        selectionCallback.onBarsVisibilityChanged(z);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }
            });
            view = frameLayout;
        }
        // The page is added to the container before it is returned, as the PagerAdapter contract
        // expects.
        viewGroup.addView(view);
        return view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Comparing by identity works because instantiateItem returns the page view as its own key
        // object.
        return view == obj;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        super.setPrimaryItem(viewGroup, i, obj);
        // Only keys that are Views are stored; the check guards the cast.
        if (obj instanceof View) {
            this.primaryView = (View) obj;
        }
    }
}
