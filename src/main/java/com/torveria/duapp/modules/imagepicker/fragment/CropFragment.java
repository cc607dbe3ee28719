/*
 * Crop screen for a picked image. After the view is created, the fragment picks a width-to-height
 * ratio from SelectionSpec and reads the imageUrl argument. It then sizes the file by its EXIF
 * orientation, shrinks the target size for large images, and loads the image into a
 * CropBitmapConsumer bound to the CropFrameLayout. Resuming sends an exposure event. loadCropImage
 * runs CropResultSubscriber on the IO scheduler and delivers its result on the main thread to
 * CallbackAdapter. onDestroyView cancels that subscription and sets clearTakePhoto on the
 * activity-scoped model. Lifecycle overrides go through CropFragment$_boostWeave, which calls the
 * static helpers here, which reach super through the private bridges at the end.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.modules.du_mall_common.photo.CallbackAdapter;
import com.torveria.duapp.modules.imagepicker.enums.ImageRatio;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import com.torveria.duapp.modules.imagepicker.model.ImagePickerModel;
import com.torveria.duapp.modules.imagepicker.view.CropBitmapConsumer;
import com.torveria.duapp.modules.imagepicker.view.CropFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import rx.android.scheduler.MainThreadScheduler;
import app.imagepicker.util.ImagePickerSensor;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 图片裁切页面
 */
public class CropFragment extends Fragment {
    public CropFrameLayout cropImageView;
    public TextView cancelView;
    public TextView sureView;
    public Group loadingGroup;
    public View aiAvatarTipArea;
    public String imageUrl;
    /**
     * Crop width divided by height, for example 3f / 4f = 0.75 for THREE_TO_FOUR.
     */
    public float cropRatioValue;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; stays null until setupViews runs.
     */
    public ImagePickerModel imagePickerModel;
    public TextView aiAvatarTipText;
    /**
     * Subscription from the latest loadCropImage call, disposed in onDestroyView.
     */
    public Disposable disposable;

    /**
     * Static bridge so the weave class can reach the private superOnCreate; invokeOnStart below
     * works the same way.
     */
    public static void invokeOnCreate(CropFragment fragment, Bundle savedInstanceState) {
        fragment.superOnCreate(savedInstanceState);
    }

    public static void invokeOnStart(CropFragment fragment) {
        fragment.superOnStart();
    }

    /**
     * Final, and it only delegates; the layout is inflated inside the weave method.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return CropFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    /**
     * Runs as the body of onViewCreated, called from the weave class with the fragment passed in
     * explicitly.
     */
    public static void setupViews(CropFragment fragment, View view, Bundle savedInstanceState) {
        fragment.superOnViewCreated(view, savedInstanceState);
        fragment.imagePickerModel = new ViewModelProvider(fragment.requireActivity()).get(ImagePickerModel.class);
        ImageRatio cropRatio = SelectionSpec.getInstance().cropRatio;
        // Starts at 1 so a null ratio or any value not listed below gives a square crop.
        fragment.cropRatioValue = 1;
        if (cropRatio == ImageRatio.ONE_TO_ONE) {
            fragment.cropRatioValue = 1f;
        } else if (cropRatio == ImageRatio.TWO_TO_THREE) {
            fragment.cropRatioValue = 2f / 3f;
        } else if (cropRatio == ImageRatio.THREE_TO_TWO) {
            fragment.cropRatioValue = 3f / 2f;
        } else if (cropRatio == ImageRatio.THREE_TO_FOUR) {
            fragment.cropRatioValue = 3f / 4f;
        } else if (cropRatio == ImageRatio.FOUR_TO_THREE) {
            fragment.cropRatioValue = 4f / 3f;
        } else if (cropRatio == ImageRatio.SIXTEEN_TO_NINE) {
            fragment.cropRatioValue = 16f / 9f;
        } else if (cropRatio == ImageRatio.NINE_TO_SIXTEEN) {
            fragment.cropRatioValue = 9f / 16f;
        }

        // Without arguments imageUrl stays null, which the size check below treats as an empty
        // path.
        if (fragment.getArguments() != null) {
            fragment.imageUrl = fragment.getArguments().getString("imageUrl");
        }
        fragment.cropImageView = view.findViewById(R.id.cropImageView);
        fragment.cancelView = view.findViewById(R.id.tvCancel);
        fragment.sureView = view.findViewById(R.id.tvSure);
        fragment.loadingGroup = view.findViewById(R.id.groupLoading);
        fragment.aiAvatarTipArea = view.findViewById(R.id.aiAvatarTipArea);
        DuImageLoaderView aiAvatarTipIcon = view.findViewById(R.id.aiAvatarTipIcon);
        fragment.aiAvatarTipText = view.findViewById(R.id.aiAvatarTipText);

        fragment.cancelView.setOnClickListener(new CropBackClickListener(fragment));
        fragment.sureView.setOnClickListener(new CropConfirmClickListener(fragment));

        CropFrameLayout cropImageView = fragment.cropImageView;
        String imageUrl = fragment.imageUrl;
        float cropRatioValue = fragment.cropRatioValue;
        // 按 EXIF 方向取图片实际宽高
        Size size;
        // An empty or null path gives 0x0. The scale below then becomes 1080/0 = Infinity, which
        // fails the scale < 1 test, so the target stays 0x0.
        if (TextUtils.isEmpty(imageUrl)) {
            size = new Size(0, 0);
        } else {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // Only the header is read and no bitmap is allocated, which fills outWidth and
            // outHeight cheaply.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageUrl, decodeOptions);
            int outWidth = decodeOptions.outWidth;
            int outHeight = decodeOptions.outHeight;
            int orientation;
            try {
                // Any failure reading EXIF falls back to 1, the normal orientation, keeping the
                // stored width and height.
                orientation = new ExifInterface(imageUrl).getAttributeInt("Orientation", 1);
            } catch (Exception e) {
                e.printStackTrace();
                orientation = 1;
            }
            // Orientations 6 and 8 are the 90° and 270° rotations, so width and height swap: a
            // 4000x3000 file tagged 6 becomes 3000x4000.
            size = orientation != 6 && orientation != 8 ? new Size(outWidth, outHeight)
                    : new Size(outHeight, outWidth);
        }
        // 大图按 1080x1920 缩小后再加载
        float width = size.getWidth();
        float height = size.getHeight();
        // The larger ratio is used, so the image shrinks only until one side reaches its bound.
        // For 3000x4000 the ratios are 0.36 and 0.48, and 0.48 gives 1440x1920.
        float scale = Math.max(1080.0F / width, 1920.0F / height);
        Matrix matrix = new Matrix();
        Size targetSize;
        // A scale of 1 or more means the image already fits, so it is never enlarged; 800x600
        // keeps its own size.
        if (scale < 1.0F && scale > 0.0F) {
            matrix.setScale(scale, scale);
            targetSize = new Size((int) (width * scale), (int) (scale * height));
        } else {
            targetSize = new Size((int) width, (int) height);
        }
        DuRequestOptions options = DuImage.Companion.load(imageUrl);
        // A local file: its path is not rewritten for the CDN.
        options.urlConvertEnabled = false;
        Context context = cropImageView.getContext();
        // The view's context is held through a WeakReference, so the request does not keep a
        // strong reference to it.
        options.setContextRef(new WeakReference<>(context));
        options.size = new ImageSize(targetSize.getWidth(), targetSize.getHeight());
        // The decoded bitmap is handed to the consumer together with the crop view and the ratio
        // worked out above.
        options.bitmapConsumer = new CropBitmapConsumer(cropImageView, cropRatioValue);
        options.load();

        // The tip area starts hidden; its click listener is attached anyway for when it is shown
        // later.
        fragment.aiAvatarTipArea.setVisibility(View.GONE);
        fragment.aiAvatarTipArea.setOnClickListener(new CropSelectClickListener(fragment));
    }

    /**
     * Body of onResume: super.onResume runs first, then the exposure event is built and sent.
     */
    public static void reportPageExposure(CropFragment fragment) {
        fragment.superOnResume();
        HashMap<String, String> commonParams = ImagePickerSensor.keyMapping;
        ArrayMap params = com.facebook.imagepipeline.producers.a_2.a(8, "current_page", "2602");
        // Adds the source scene and the caller's reportData from SelectionSpec before tracking the
        // event.
        params.put("source_scene", SelectionSpec.getInstance().sourceScene);
        ImagePickerSensor.putJsonParams(params, SelectionSpec.getInstance().reportData);
        ImagePickerSensor.trackEvent(params, "common_block_content_exposure");
    }

    /**
     * The crop work runs on the IO scheduler and its result is observed on the main thread. The
     * Disposable is kept so onDestroyView can cancel it.
     */
    public final void loadCropImage(CropFrameLayout frameLayout, boolean isLoading) {
        disposable = Observable.create(new CropResultSubscriber(this, frameLayout, isLoading))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(new CallbackAdapter(this, 2));
    }

    @Override
    public final void onDestroyView() {
        // The model is null if setupViews never ran. Disposing the subscription stops a pending
        // crop result from reaching a destroyed view.
        super.onDestroyView();
        if (imagePickerModel != null) {
            imagePickerModel.clearTakePhoto.setValue(true);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Read only by the weave class's onCreateView.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CropFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sensors tracking runs after the superclass has handled the change.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The weave call runs super.onResume and the exposure report; page tracking follows.
        CropFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        // Final, and it only delegates; super.onStart runs through invokeOnStart.
        CropFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The whole view setup runs inside the weave call, before Sensors is told the view exists.
        CropFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Private bridges exist because the static helpers cannot call super on another instance; each
     * helper calls its matching bridge.
     */
    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnStart() {
        super.onStart();
    }
}
