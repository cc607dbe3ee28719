/*
 * Camera screen for photographing an ID card, with the side chosen by the position extra.
 * onCreate, onStart and onResume each go to the timing wrapper, then to a static hook, then
 * through a private super$ bridge to the superclass. initData wires the views and listeners and
 * registers the shared CameraCallback; resume starts the camera when permission is granted, and
 * pause stops it. A captured bitmap goes from CameraCallback to a SavePictureTask on the handler
 * thread, and a result with request code 1 returns the photo path and position to the caller.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.view.CameraController;
import androidx.core.content.ContextCompat;

import com.camera.service.libs.CameraService;
import com.melnetec.seller.R;
import com.torveria.duapp.common.base.core.BaseCoreActivity;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.update.dialog.MultiCaseClickListener;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsIdCardCameraRelativeLayout;
import com.torveria.duapp.modules.imagepicker.interfaces.ITakePhotoCallback;
import com.torveria.duapp.modules.imagepicker.view.LightCameraView;

import java.util.Iterator;

import logging.Logger2;
import app.resource.ResourceStrings;

public class FsIdCardCameraActivity extends BaseCoreActivity {
    public static final int DEFAULT_INDEX = 0;
    public FsIdCardCameraRelativeLayout cameraLayout;
    public ImageView closeButton;
    public ImageView flashButton;
    public ImageView captureButton;
    public LightCameraView cameraView;
    /**
     * Starts false; ViewClickListener flips it, and initData applies it to the controller when one
     * exists.
     */
    public boolean torchOn;
    public ImageView sampleImage;
    public TextView tipsText;
    /**
     * 0 or 1 picks the sample, tip and border shown; the value is also sent back with the result.
     */
    public int position;
    public ImageView borderImage;
    /**
     * Null until CameraCallback creates it on the first picture; onDestroy quits it and clears it.
     */
    public Handler handler;
    /**
     * One callback instance per activity, added to the camera view's callback list in initData.
     */
    public final CameraCallback callback = new CameraCallback(this);

    @Override
    public final int getLayoutRes() {
        return 2131492964;
    }

    @Override
    public final void setupStatusBar() {
        // Fullscreen immersive flags are set only on API level VANILLA_ICE_CREAM and above; older
        // versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData(Bundle bundle) {
        // A missing extra gives 0, so the position 0 sample, tip and border are shown.
        position = getIntent().getIntExtra("position", 0);
        cameraLayout = findViewById(R.id.rl_id_card_camera);
        closeButton = findViewById(R.id.iv_close);
        flashButton = findViewById(R.id.iv_flash);
        RelativeLayout toolsLayout = findViewById(R.id.rl_tools);
        captureButton = findViewById(R.id.iv_capture);
        cameraView = findViewById(R.id.cameraView);
        sampleImage = findViewById(R.id.iv_id_card_sample);
        tipsText = findViewById(R.id.tv_tips);
        borderImage = findViewById(R.id.iv_id_card_border);
        closeButton.setOnClickListener(new CloseClickListener(this));
        flashButton.setOnClickListener(new ViewClickListener(this, 0));
        captureButton.setOnClickListener(new MultiCaseClickListener(this, 1));

        cameraView.bindLifecycle(this);
        cameraView.setPreviewSize(new Size(1080, 1920));
        // resumeWithCamera walks this same callbacks list to send onCameraOpened, so the callback
        // gets that event only on resumes after it is added.
        cameraView.callbacks.add(callback);
        CameraService cameraService = cameraView.cameraService;
        CameraController cameraController = cameraService.cameraController;
        // The controller may not exist yet; in that case the torch state is not applied here.
        if (cameraController != null) {
            cameraController.enableTorch(torchOn);
        }

        // Any position other than 0 or 1 leaves the layout's own images and text unchanged; 0
        // passed to setVisibility is View.VISIBLE.
        if (position == 0) {
            cameraLayout.setVisibility(0);
            sampleImage.setImageResource(2131558488);
            tipsText.setText(ResourceStrings.getString(2131755588));
            borderImage.setImageResource(2131558461);
        } else if (position == 1) {
            cameraLayout.setVisibility(0);
            sampleImage.setImageResource(2131558486);
            tipsText.setText(ResourceStrings.getString(2131755589));
            borderImage.setImageResource(2131558459);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 1 with data is relayed. The position is added so the caller knows
        // which position the path belongs to. With null data, the screen stays open.
        if (requestCode == 1 && data != null) {
            String imagePath = data.getStringExtra("path");
            Intent intent = new Intent();
            intent.putExtra("path", imagePath);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            ActivityAop.onPreFinish(this,
                    "com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity",
                    "onActivityResult");
            finish();
        }
    }

    @Override
    public final void onPause() {
        // A failing stop is only logged so that super.onPause still runs, which Android requires
        // of every onPause override.
        try {
            CameraService cameraService = cameraView.cameraService;
            cameraService.stopCamera();
        } catch (Exception e) {
            Logger2.tag("FsIdCardCameraActivity").logError("stop camera fail", e);
        }
        super.onPause();
    }

    // Body of onCreate, run by the woven onCreate
    public static void createHook(FsIdCardCameraActivity activity, Bundle bundle) {
        activity.super$onCreate(bundle);
    }

    // Body of onStart, run by the woven onStart
    public static void startHook(FsIdCardCameraActivity activity) {
        activity.super$onStart();
    }

    // Body of onResume, run by the woven onResume: starts the camera when permission is granted
    public static void resumeWithCamera(FsIdCardCameraActivity activity) {
        // Without camera permission nothing is started and no error is raised. Permission is
        // checked against the activity before initPreviewView and again against the view's context
        // before startCamera. Callbacks get onCameraOpened only when startCamera returns without
        // throwing.
        activity.super$onResume();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                LightCameraView cameraView = activity.cameraView;
                cameraView.initPreviewView();
                String permission = Manifest.permission.CAMERA;
                if (ContextCompat.checkSelfPermission(cameraView.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    CameraService cameraService = cameraView.cameraService;
                    cameraService.startCamera();
                    Iterator iterator = cameraView.callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((ITakePhotoCallback) iterator.next()).onCameraOpened();
                    }
                }
            } catch (Exception e) {
                // 未知异常导致相机无法启动
                Logger2.tag("FsIdCardCameraActivity").logError("start camera fail", e);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages already due, such as a pending save, run before the thread
        // stops. Clearing the field means a later picture would start a new thread.
        if (handler != null) {
            handler.getLooper().quitSafely();
            handler = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // onCreate, onResume and onStart all route through the timing wrapper instead of calling
        // super directly.
        FsIdCardCameraActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final void onResume() {
        FsIdCardCameraActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        FsIdCardCameraActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    /**
     * These private bridges are how the static hooks reach the superclass methods, which a static
     * method cannot call through super.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }
}
