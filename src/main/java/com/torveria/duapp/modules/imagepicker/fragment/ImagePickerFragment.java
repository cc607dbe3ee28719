/*
 * Shows the picker's gallery screen: a header with close, album-name, arrow and complete controls,
 * a category panel that slides over the grid, a tip banner, and a grid fed by a CursorLoader over
 * media files. The lifecycle overrides pass into the timing wrappers of
 * ImagePickerFragment$_boostWeave. Those wrappers call the static helpers here, and each helper
 * runs the base method first through a private super$ bridge. The SelectionSpec singleton supplies
 * crop and single-pick mode, the selection limit, the media type, the scene and the tip text.
 * initViews binds the views before loadImages starts the query, and onDestroyView releases the
 * data source.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.imagepicker.ImageDataSource;
import com.torveria.duapp.modules.imagepicker.ImageSet;
import com.torveria.duapp.modules.imagepicker.adapter.ImageAdapter;
import com.torveria.duapp.modules.imagepicker.adapter.ImagePickerCategoryAdapter;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissionType;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissions;
import com.torveria.duapp.modules.imagepicker.model.ImagePickerModel;
import com.torveria.duapp.modules.imagepicker.view.CategorySelectListener;
import com.torveria.duapp.modules.imagepicker.view.ImagePickerCategoryView;
import app.imagepicker.util.ImagePickerHelper;
import app.imagepicker.util.ImagePickerSensor;
import app.log2.AppLogger;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerFragment extends Fragment {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks gets this same
     * instance. Its count and live-photo status feed the observers bound in initViews.
     */
    public ImagePickerModel imagePickerModel;
    public ImagePickerCategoryView categoryView;
    public ImageView closeButton;
    public TextView galleryNameText;
    public ImageView arrowView;
    public TextView completeText;
    public RecyclerView recyclerView;
    public ImageAdapter imageAdapter;
    public VirtualLayoutManager layoutManager;
    public ImageDataSource imageDataSource;
    /**
     * Holds the last arrow rotation started and stays null until the first one. Click handlers
     * check isRunning to ignore taps mid-rotation, and onDestroyView cancels it.
     */
    public ObjectAnimator arrowAnimator;
    public static final int defaultIndex = 0;
    /**
     * Album groups for the category panel. While this is null, toggleCategoryPanel does nothing.
     */
    public List<ImageSet> imageSets;
    /**
     * Index of the chosen album, copied into the category adapter each time the panel opens.
     */
    public int selectedPosition;

    /**
     * Views and listeners are bound only while an activity is attached. loadImages runs in every
     * case and returns early by itself when there is no context.
     */
    public static void initViews(ImagePickerFragment fragment, View view, Bundle bundle) {
        fragment.super$onViewCreated(view, bundle);
        if (fragment.getActivity() != null) {
            fragment.closeButton = (ImageView) view.findViewById(R.id.ivClose);
            fragment.galleryNameText = (TextView) view.findViewById(R.id.tvGalleryName);
            fragment.arrowView = (ImageView) view.findViewById(R.id.ivArrow);
            fragment.completeText = (TextView) view.findViewById(R.id.tvComplete);
            fragment.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            fragment.categoryView = (ImagePickerCategoryView) view.findViewById(R.id.categoryView);
            fragment.mGalleryTipsLayout = view.findViewById(R.id.clGalleryTips);
            fragment.mGalleryTipText = (TextView) view.findViewById(R.id.tvGalleryTip);
            fragment.mGotoSettingsView = (ImageView) view.findViewById(R.id.ivGalleryGoto);

            fragment.closeButton.setOnClickListener(new ImagePickerFragment$1(fragment));
            fragment.galleryNameText.setOnClickListener(new ImagePickerFragment$2(fragment));
            fragment.arrowView.setOnClickListener(new ImagePickerFragment$3(fragment));
            fragment.completeText.setOnClickListener(new ImagePickerFragment$4(fragment));

            // The complete button shows only when neither crop nor single-pick mode is set. For
            // example, isSupportCrop=false with isPickSingle=true gives GONE.
            if (SelectionSpec.getInstance().isSupportCrop || SelectionSpec.getInstance().isPickSingle) {
                fragment.completeText.setVisibility(View.GONE);
            } else {
                fragment.completeText.setVisibility(View.VISIBLE);
            }
            fragment.categoryView.setOnSelectListener(new CategorySelectListener(fragment));

            // Observers tied to the view lifecycle owner are removed when the view is destroyed.
            // The next view creation binds them again.
            fragment.imagePickerModel = new ViewModelProvider(fragment.getActivity()).get(ImagePickerModel.class);
            fragment.imagePickerModel.count.observe(fragment.getViewLifecycleOwner(), new SelectedCountObserver(fragment));
            fragment.imagePickerModel.LivePhotoStatus.observe(fragment.getViewLifecycleOwner(),
                    new LivePhotoStatusObserver(fragment));

            // This runs after binding because updateGalleryTips writes straight into the tip
            // views.
            fragment.updateGalleryTips();
        }
        fragment.loadImages();
    }

    /**
     * Runs the base onResume, then sends a block click built from a SceneReportFunction and a
     * content exposure that carries the scene and the report data.
     */
    public static void reportResumeExposure(ImagePickerFragment fragment) {
        fragment.super$onResume();
        ImagePickerSensor.trackBlockClick(new SceneReportFunction("\u76f8\u518c"), "2259", "1592");
        ArrayMap map = new ArrayMap<>(8);
        map.put("current_page", "2259");
        map.put("source_scene", SelectionSpec.getInstance().sourceScene);
        ImagePickerSensor.putJsonParams(map, SelectionSpec.getInstance().reportData);
        ImagePickerSensor.trackEvent(map, "common_block_content_exposure");
    }

    public static void runOnCreate(ImagePickerFragment fragment, Bundle bundle) {
        fragment.super$onCreate(bundle);
    }

    public static void runOnStart(ImagePickerFragment fragment) {
        fragment.super$onStart();
    }

    /**
     * Replaces arrowAnimator with a new 400 ms rotation. Opening uses 0 to 180 and closing uses
     * 180 to 360, so a closed arrow rests at 360, which looks the same as 0.
     */
    public final void animateArrow(int from, int to) {
        arrowAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", from, to);
        arrowAnimator.setDuration(400L);
        arrowAnimator.start();
    }

    /**
     * Opens the panel if it is hidden and closes it if it is visible. It does nothing before
     * imageSets is loaded or while an arrow rotation runs.
     */
    public static void toggleCategoryPanel(ImagePickerFragment fragment) {
        if (fragment.imageSets == null) {
            return;
        }
        if (fragment.arrowAnimator != null && fragment.arrowAnimator.isRunning()) {
            return;
        }
        if (fragment.categoryView.getVisibility() == View.VISIBLE) {
            fragment.animateArrow(180, 360);
            fragment.categoryView.slideOut();
        } else {
            fragment.animateArrow(0, 180);
            ImagePickerCategoryView categoryView = fragment.categoryView;
            // The grid height is read before the panel is shown, and the panel starts that far
            // above its final place. For example, a 1200 px grid gives translationY from -1200 to
            // 0 over 300 ms.
            int measuredHeight = fragment.recyclerView.getMeasuredHeight();
            categoryView.setVisibility(View.VISIBLE);
            ImagePickerCategoryAdapter categoryAdapter = categoryView.adapter;
            // Each opening pushes the current album list and selection into the adapter, and all
            // rows are then rebound.
            categoryAdapter.selectedPosition = fragment.selectedPosition;
            categoryAdapter.imageSets = fragment.imageSets;
            categoryAdapter.notifyDataSetChanged();
            // Slide the category list down from above the image grid
            categoryView.slideAnimator = ObjectAnimator.ofFloat(categoryView, "translationY", -measuredHeight, 0.0F);
            categoryView.slideAnimator.setDuration(300L);
            categoryView.slideAnimator.start();
        }
    }

    /**
     * The selection is copied into a new list before it goes into the arguments, so later changes
     * to the caller's list do not alter the bundle. The confirm screen is shown under the tag
     * "ImageConfirmFragment".
     */
    public static void openConfirmFragment(ImagePickerFragment fragment, ArrayList selectedImages) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("bundle_image_item_list", new ArrayList<>(selectedImages));

        Fragment confirmFragment = new ImageConfirmFragment();
        confirmFragment.setArguments(bundle);
        ImagePickerHelper.switchFragment(fragment, confirmFragment, fragment.getActivity(), "ImageConfirmFragment");
    }

    /**
     * True only when the tips config exists and its top-tip text is neither null nor empty. Each
     * check reads the singleton again.
     */
    public static boolean hasGalleryTopTips() {
        return SelectionSpec.getInstance().pickerTipsConfig != null
                && SelectionSpec.getInstance().pickerTipsConfig.getGalleryTopTips() != null
                && !SelectionSpec.getInstance().pickerTipsConfig.getGalleryTopTips().isEmpty();
    }

    /**
     * Logs an exposure for a tip, using its displayed text as button_title.
     */
    public static void reportTipButtonExposure(String buttonTitle) {
        ArrayMap map = ViewHelper.createArrayMap(8, "current_page", "2259", "block_type", "5702");
        map.put("source_scene", SelectionSpec.getInstance().sourceScene);
        map.put("button_title", buttonTitle);
        ImagePickerSensor.putJsonParams(map, SelectionSpec.getInstance().reportData);
        ImagePickerSensor.trackEvent(map, "common_block_content_exposure");
    }

    /**
     * The data source field is cleared after onDestroy, so a later loadImages does not destroy the
     * same instance again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
        }
        if (imageDataSource != null) {
            imageDataSource.onDestroy();
            imageDataSource = null;
        }
    }

    /**
     * Builds a fresh layout manager, adapter and data source on every call, so a call after a
     * permission change restarts the whole query. It has no effect without a context.
     */
    public final void loadImages() {
        if (getContext() == null) {
            return;
        }
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        Context context = getContext();
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.items = new ArrayList<>();
        imageAdapter.context = context;
        // The limit is read from the selection spec now. Later changes to the spec reach the
        // adapter only on the next call.
        imageAdapter.maxSelectCount = SelectionSpec.getInstance().maxImageCount;
        this.imageAdapter = imageAdapter;
        // Taps on grid items go to ImageItemClickListener, which holds this fragment.
        imageAdapter.itemClickListener = new ImageItemClickListener(this);

        delegateAdapter.addAdapter(imageAdapter);

        recyclerView.setAdapter(delegateAdapter);

        AppLogger.info("ImageDataSource image");
        // The previous source is released before a new one replaces it.
        if (imageDataSource != null) {
            imageDataSource.onDestroy();
        }
        imageDataSource = new ImageDataSource(getContext(), SelectionSpec.getInstance().imageType);
        imageDataSource.fragmentHolder = new ImagePickerFragmentHolder(this);
        Reference contextRef = imageDataSource.contextRef;
        // contextRef is a Reference. If its referent has already been cleared, no loader is
        // created and the grid stays empty.
        if (contextRef.get() != null) {
            Context activityContext = (Context) contextRef.get();
            // A non-FragmentActivity context throws here, after the data source has already been
            // assigned.
            if (!(activityContext instanceof FragmentActivity)) {
                throw new RuntimeException("your activity must be instance of FragmentActivity");
            }
            new Bundle();
            // Pick the query matching the configured media type
            ImageType imageType = imageDataSource.imageType;
            // Every branch queries the same FILES_URI and projection, newest first by
            // date_modified. Only the selection and its arguments change with the media type, and
            // any type not listed falls to the combined image and video query.
            CursorLoader loader;
            if (imageType == ImageType.TYPE_IMAGE) {
                loader = new CursorLoader(activityContext, ImageDataSource.FILES_URI, imageDataSource.PROJECTION,
                        ImageDataSource.SELECTION_IMAGE, ImageDataSource.ARGS_IMAGE, "date_modified DESC");
            } else if (imageType == ImageType.TYPE_VIDEO) {
                loader = new CursorLoader(activityContext, ImageDataSource.FILES_URI, imageDataSource.PROJECTION,
                        ImageDataSource.SELECTION_SINGLE_TYPE, ImageDataSource.ARGS_VIDEO, "date_modified DESC");
            } else if (imageType == ImageType.TYPE_ALL_NO_GIF) {
                loader = new CursorLoader(activityContext, ImageDataSource.FILES_URI, imageDataSource.PROJECTION,
                        ImageDataSource.SELECTION_IMAGE_MIME, ImageDataSource.ARGS_IMAGE_MIME,
                        "date_modified DESC");
            } else if (imageType == ImageType.TYPE_MEDIA_EDIT) {
                loader = new CursorLoader(activityContext, ImageDataSource.FILES_URI, imageDataSource.PROJECTION,
                        ImageDataSource.SELECTION_IMAGE_MIME_ALT, ImageDataSource.ARGS_IMAGE_MIME_WEBP,
                        "date_modified DESC");
            } else {
                loader = new CursorLoader(activityContext, ImageDataSource.FILES_URI, imageDataSource.PROJECTION,
                        ImageDataSource.SELECTION_MEDIA, ImageDataSource.ARGS_IMAGE_VIDEO, "date_modified DESC");
            }
            imageDataSource.cursorLoader = loader;
            // The data source is registered as the completion listener with id 1 before
            // startLoading, so it receives the first result.
            loader.registerListener(1, imageDataSource);
            imageDataSource.cursorLoader.startLoading();
            AppLogger.info("ImageDataSource startLoading: " + Thread.currentThread().getName());
        }
    }

    /**
     * Sets the tip banner in three passes, and a later pass can override an earlier one: the
     * configured top tip, then the aiprofile scene, then the missing-permission tip. Each text
     * shown gets its own exposure, so one call can report up to two. The method does nothing for a
     * missing or finishing activity.
     */
    public final void updateGalleryTips() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (hasGalleryTopTips()) {
                mGalleryTipsLayout.setVisibility(View.VISIBLE);
                final String tipText = SelectionSpec.getInstance().pickerTipsConfig.getGalleryTopTips();
                mGalleryTipText.setText(tipText);
                reportTipButtonExposure(tipText);
            } else {
                mGalleryTipsLayout.setVisibility(View.GONE);
            }

            // For the aiprofile scene the go-to icon appears. The scene's own tip is used only
            // when no configured tip exists, and a tap on the banner reports its text.
            if ("aiprofile".equals(SelectionSpec.getInstance().sourceScene)) {
                mGotoSettingsView.setVisibility(View.VISIBLE);
                if (!hasGalleryTopTips()) {
                    mGalleryTipsLayout.setVisibility(View.VISIBLE);
                    final String tipText = getResources().getString(R.string.du_imagepicker_ai_profile_source_tip);
                    mGalleryTipText.setText(tipText);
                    reportTipButtonExposure(tipText);
                }

                mGalleryTipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public final void onClick(View view) {
                        // The text is read at tap time, so the report names whatever tip is
                        // showing then.
                        final String buttonTitle = ImagePickerFragment.this.mGalleryTipText.getText().toString();
                        ImagePickerSensor.trackBlockClick(new SceneReportFunction(buttonTitle), "2259", "5702");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                mGotoSettingsView.setVisibility(View.GONE);
            }

            final Context context = getContext();
            if (context != null) {
                boolean hasPermission = ImagePickerStoragePermissions.hasMediaPermissions(
                        context,
                        ImagePickerStoragePermissionType.MEDIA_IMAGES,
                        ImagePickerStoragePermissionType.MEDIA_VIDEO
                );

                // On API 29 and below, write storage is also required. For example, media granted
                // but write denied gives false.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    hasPermission = hasPermission &&
                            ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED;
                }

                // The permission tip overwrites the earlier text and swaps the banner's click
                // listener for the request handler in ImagePickerFragment$9.
                if (!hasPermission && ImagePickerStoragePermissions.shouldShowSettingsDialog(context)) {
                    AppLogger.info("hasReadUserSelectedPermissions checkUserSelectedPermission");
                    mGalleryTipsLayout.setVisibility(View.VISIBLE);
                    mGotoSettingsView.setVisibility(View.VISIBLE);
                    final String tipText = getResources().getString(R.string.du_imagepicker_storage_permissions_tip_had_user_selected);
                    mGalleryTipText.setText(tipText);
                    reportTipButtonExposure(tipText);
                    mGalleryTipsLayout.setOnClickListener(new ImagePickerFragment$9(this));
                }
            }

        }
    }

    /**
     * Lifecycle overrides pass into the timing wrappers, which reach the base Fragment method
     * through the super$ bridges.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ImagePickerFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return ImagePickerFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, group, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * The wrapper runs the base onResume and the exposure events before page-resume tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        ImagePickerFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        ImagePickerFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        ImagePickerFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Private bridges let the static helpers call the base Fragment methods, which a static method
     * cannot reach with super.
     */
    private void super$onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }

    /**
     * Tip banner views, assigned in initViews only when an activity was attached.
     * updateGalleryTips reads them directly.
     */
    public TextView mGalleryTipText;
    public View mGalleryTipsLayout;
    public ImageView mGotoSettingsView;
}
