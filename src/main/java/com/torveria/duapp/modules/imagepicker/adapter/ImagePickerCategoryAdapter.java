/*
 * Shows one row per image folder in a RecyclerView, each with the folder's cover thumbnail, its
 * name, its item count, and a check mark when the row matches selectedPosition. onCreateViewHolder
 * builds each row and caches its child views in a CategoryViewHolder, and onBindViewHolder fills
 * them in. A tap on a row is passed to onItemClickListener together with the row's position and
 * folder. The adapter never moves the check mark itself, so the caller must update
 * selectedPosition and refresh the rows.
 */
package com.torveria.duapp.modules.imagepicker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dimension.DimensionHelper;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.ImageSet;

import app.camera.callback.ResultCallback;

import java.util.List;

public class ImagePickerCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Folders to show; when this is null the list is simply empty rather than failing.
     */
    public List<ImageSet> imageSets;
    public ResultCallback<ImageSet> onItemClickListener;
    /**
     * Position of the row that shows the check mark; nothing in this class changes it.
     */
    public int selectedPosition;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<ImageSet> list = this.imageSets;
        return list == null ? 0 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // Reads the holder's current position rather than the bind index; -1
        // (RecyclerView.NO_POSITION) means the holder has no position, so binding is skipped.
        final int adapterPosition = categoryViewHolder.getAdapterPosition();
        if (adapterPosition == -1) {
            return;
        }
        // getItemCount is nonzero only when imageSets is non-null, so the list exists whenever a
        // row is bound; a null entry returns before any view is touched.
        final ImageSet imageSet = this.imageSets.get(adapterPosition);
        if (imageSet == null) {
            return;
        }
        Context context = categoryViewHolder.itemView.getContext();
        // The listener captures the position and folder from this bind, so a tap reports the
        // values the row was last bound with.
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public final void onClick(View view) {
                ResultCallback<ImageSet> resultCallback = ImagePickerCategoryAdapter.this.onItemClickListener;
                if (resultCallback != null) {
                    resultCallback.onResult(adapterPosition, imageSet);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ImageItem imageItem = imageSet.cover;
        // When a folder has no cover, no image load is started for this row.
        if (imageItem != null) {
            DuDrawableOptions loadUrl = categoryViewHolder.coverView.loadUrl(imageItem.path);
            loadUrl.forceStaticImage = true;
            loadUrl.setScaleType(DuScaleType.CENTER_CROP);
            // 3dp corner radius, truncated to whole pixels
            float applyDimension = (int) TypedValue.applyDimension(1, 3.0f, context.getResources().getDisplayMetrics());
            // For example, at a display density of 2.75 the 3dp radius becomes 8.25, is stored as
            // 8, and is applied to all four corners.
            loadUrl.setCorners(applyDimension, applyDimension, applyDimension, applyDimension);
            loadUrl.setPlaceholder(context.getDrawable(2131100505));
            loadUrl.setLoadingResId(context, 2131100505);
            loadUrl.setSize(new ImageSize((int) DimensionHelper.applyDimension(context, 1, 60.0f), (int) DimensionHelper.applyDimension(context, 1, 60.0f)));
            loadUrl.bindView();
        }
        categoryViewHolder.nameView.setText(imageSet.name);
        // Shows the folder's item count followed by a string resource; a folder with 12 items
        // shows "12" followed by that text.
        categoryViewHolder.sizeView.setText(imageSet.imageItems.size() + context.getResources().getString(2131757389));
        // The check is visible (0) only on the selected row and gone (8) on every other row, so a
        // recycled row cannot keep an old check.
        if (adapterPosition == this.selectedPosition) {
            categoryViewHolder.checkView.setVisibility(0);
        } else {
            categoryViewHolder.checkView.setVisibility(8);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching the view, because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493487, viewGroup, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate);
        // The four child views are looked up once per holder and reused on every later bind.
        categoryViewHolder.coverView = (DuImageLoaderView) inflate.findViewById(R.id.ivCover);
        categoryViewHolder.nameView = (TextView) inflate.findViewById(R.id.tvName);
        categoryViewHolder.sizeView = (TextView) inflate.findViewById(R.id.tvSize);
        categoryViewHolder.checkView = (ImageView) inflate.findViewById(R.id.ivCheck);
        return categoryViewHolder;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public DuImageLoaderView coverView;
        public TextView nameView;
        public TextView sizeView;

        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}
