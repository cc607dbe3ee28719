/*
 * Scan screen that reads a QR code or barcode and returns the text to its caller; it can also
 * decode an image picked from the album. initData reads intent flags and wires the views,
 * initView2 configures the scanner view, and onResume requests the camera permission once per flag
 * reset. An album decode ends in handleScanResult via ScanResultCallback, which either finishes
 * with the content as an OK result or hands control back to the scanner view. Shared flags such as
 * isDecodingImage, isScanReady and isScanSuccess decide what trackScanResult reports when the
 * screen pauses.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetec.seller.R;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.mylhyl.zxing.scanner.OuterScannerView;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.camera.open.CameraFacing;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.ViewActionClickListener;
import com.torveria.duapp.common.dialog.ViewClickDispatcher;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.ui.BaseLeftBackActivity;
import com.torveria.duapp.common.utils.RxPermissionsHelper;
import com.torveria.duapp.libs.fenriria.Fenriria;
import com.torveria.duapp.libs.fenriria.listener.FenririaListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.router.service.IIdentifyService;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import barcode.BarcodeScannerFactory;
import barcode.BarcodeScannerOptions;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.display.ScreenUtils;
import app.router.ServiceLocator;
import scanformat.ScanFormats;
import tracking.DataStatistics;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@Route(path = "/common/ScanCodePage")
public class BaseScanCodeActivity extends BaseLeftBackActivity {
    public static final int NO_VALUE = 0;
    public OuterScannerView scannerView;
    public ImageView lightButton;
    public TextView descriptionView;
    public TextView arTipsView;
    public boolean isScanFinished;
    public boolean isSupportAlbum;
    /**
     * Set true once an album image starts decoding; while it is true, trackScanResult sends
     * nothing.
     */
    public boolean isDecodingImage;
    /**
     * The running album decode; it is disposed before a new decode starts and again in onDestroy.
     */
    public LambdaSubscriber decodeSubscriber;
    /**
     * null in QR mode and "ONE_D_MODE" otherwise; initView2 maps it to the barcode format set
     * handed to the scanner options.
     */
    public String scanMode;
    public long resumeTime;
    /** When scanning started (OuterScannerView.a() writes it); trackScanResult measures totalDur from it. */
    public long startTime;
    public boolean isScanReady;
    /**
     * Keeps onResume from asking for the camera permission again; DialogDismissListener clears it
     * when the permission dialog closes.
     */
    public boolean isPermissionRequested;
    /**
     * Created on the first album decode; it holds the barcode scanner that ScanDecodeFunction
     * analyzes with and that onDestroy closes.
     */
    public ScanState scanState;
    public TextView albumView;
    /**
     * When true, results of any length are accepted; when false, handleScanResult only accepts 6
     * to 20 characters. It is read from the intent in initData.
     */
    public boolean isScanQrCode = true;
    /**
     * Set by ScanResultCallback after a decoded result is handled; trackScanResult reports it as
     * result "1" or "0".
     */
    public final AtomicBoolean isScanSuccess = new AtomicBoolean(false);

    /**
     * Real onResume body, run inside the timed wrapper. scannerView.c() runs before
     * super.onResume. The permission request then fires only while the flag is clear:
     * CameraPermissionTask kind 0 is registered with the camera permission, and ScanResumeTask
     * kind 1 is set as the helper's onComplete.
     */
    public static void performOnResume(BaseScanCodeActivity activity) {
        activity.scannerView.c();
        activity.resumeTime = System.currentTimeMillis();
        activity.super$onResume();
        if (!activity.isPermissionRequested) {
            activity.isPermissionRequested = true;
            RxPermissionsHelper helper = new RxPermissionsHelper(activity);
            helper.addPermission(new CameraPermissionTask(activity, 0), "android.permission.CAMERA");
            helper.onComplete = new ScanResumeTask(activity, 1);
            helper.requestAll();
        }
    }

    /**
     * Real onCreate body for the timed wrapper; it only calls super.onCreate.
     */
    public static void performOnCreate(BaseScanCodeActivity activity, Bundle bundle) {
        activity.super$onCreate(bundle);
    }

    public static void performOnStart(BaseScanCodeActivity activity) {
        activity.super$onStart();
    }

    /**
     * Sends the community_scan_qr_click event with current_page 471 and the given button code.
     * ScanResultCallback passes "1" after each album decode result.
     */
    public static void trackScanClick(String buttonCode) {
        ArrayMap arrayMap = new ArrayMap(8);
        String currentPage = "471";
        if (currentPage.length() > 0) {
            arrayMap.put("current_page", currentPage);
        }
        String blockType = "";
        if (blockType.length() > 0) {
            arrayMap.put("block_type", blockType);
        }
        arrayMap.put("community_scan_qr_click", buttonCode);
        PeldalioAnalyzeFactory.Companion.track("community_scan_qr_click", arrayMap);
    }

    /**
     * Accepts any result in QR mode, but in barcode mode only lengths 6 through 20. Example: a
     * 5-character barcode fails the check, so scannerView.d() is called and the screen stays open.
     * A 12-character one is returned as RESULT_OK (-1) with the text under "content", and the
     * screen finishes.
     */
    public final void handleScanResult(String result) {
        int length = result.length();
        boolean lengthValid = true;
        if (length < 6 || length > 20) {
            lengthValid = false;
        }
        if (isScanQrCode || lengthValid) {
            Intent intent = new Intent();
            intent.putExtra("content", result);
            setResult(-1, intent);
            // ActivityAop is told which class and method is finishing before finish() runs.
            ActivityAop.onPreFinish(this, "com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity", "handlerResult");
            finish();
            return;
        }
        this.scannerView.d();
    }

    /**
     * Reports one scan session to event 507000 unless an album image is decoding, the scan is
     * finished, or the scanner is not ready. type and dur are the caller's values, and onPause
     * passes -1 for both. A null crop area is sent as -1 on all four sides.
     */
    public final void trackScanResult(int scanType, long scanDuration) {
        if (!this.isDecodingImage && !this.isScanFinished && this.isScanReady) {
            Rect cropArea = this.scannerView.getCropArea();
            if (cropArea == null) {
                cropArea = new Rect(-1, -1, -1, -1);
            }
            HashMap hashMap = new HashMap();
            hashMap.put("type", String.valueOf(scanType));
            hashMap.put("result", this.isScanSuccess.get() ? "1" : "0");
            hashMap.put("dur", String.valueOf(scanDuration));
            hashMap.put("version", "0");
            // Measured from startTime, when scanning started.
            hashMap.put("totalDur", String.valueOf(System.currentTimeMillis() - this.startTime));
            // true when the configuration orientation is 1, which is portrait in Android's
            // Configuration constants.
            hashMap.put("screenOrientation", String.valueOf(getResources().getConfiguration().orientation == 1));
            hashMap.put("screenWidth", String.valueOf(ScreenUtils.screenWidth));
            hashMap.put("screenHeight", String.valueOf(ScreenUtils.screenHeight));
            hashMap.put("cropLeft", String.valueOf(cropArea.left));
            hashMap.put("cropTop", String.valueOf(cropArea.top));
            hashMap.put("cropRight", String.valueOf(cropArea.right));
            hashMap.put("cropBottom", String.valueOf(cropArea.bottom));
            DataStatistics.trackClick("507000", "1", hashMap);
        }
    }

    /**
     * Click handler that closes the screen without setting a result, notifying ActivityAop first.
     */
    public void close(View view) {
        ActivityAop.onPreFinish(this, "com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity", "close");
        finish();
    }

    /**
     * Album pick result: request code 100 with RESULT_OK (-1). Only the first picked image is
     * decoded and an empty list does nothing. If Fenriria.load reports an error, the screen closes.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 100 && i2 == -1) {
            ArrayList imageList = intent.getParcelableArrayListExtra("imageList");
            if (!imageList.isEmpty()) {
                Fenriria.load(false, this, new FenririaListener() {
                    @Override
                    public final void onError(String errorMsg) {
                        BaseActivity activity = BaseScanCodeActivity.this;
                        ActivityAop.onPreFinish(activity, "com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity$1",
                                "onError");
                        activity.finish();
                    }

                    @Override
                    public final void onSuccess(List<String> failIds, List<FenririaEntry> successEntries) {
                        BaseScanCodeActivity scanCodeActivity = BaseScanCodeActivity.this;
                        // scanState is created lazily on the first successful load and reused for
                        // later picks.
                        if (scanCodeActivity.scanState == null) {
                            scanCodeActivity.scanState = new ScanState();
                        }
                        ScanState state = scanCodeActivity.scanState;
                        // A previous decode is disposed and its scanner closed before a new
                        // scanner is made, so a second pick does not leave the earlier decode or
                        // scanner open.
                        if (scanCodeActivity.decodeSubscriber != null) {
                            scanCodeActivity.decodeSubscriber.dispose();
                        }
                        if (state.barcodeScanner != null) {
                            state.barcodeScanner.close();
                            state.barcodeScanner = null;
                        }
                        // If creation throws, barcodeScanner stays null and the decode below still
                        // starts.
                        try {
                            state.barcodeScanner = BarcodeScannerFactory.create(new BarcodeScannerOptions(0));
                        } catch (Exception ignored) {
                            // the scanner simply stays unset
                        }
                        // Marks the album path so trackScanResult skips reporting while this flag
                        // is set.
                        scanCodeActivity.isDecodingImage = true;
                        String path = ((ImageItem) imageList.get(0)).path;
                        int bufferSize = Flowable.bufferSize();
                        // The path flows through ScanDecodeFunction on an io thread, and emitted
                        // items are observed on the main thread by ScanCodeLogger. No error
                        // handler is supplied beyond RxJava's default consumer, and the subscriber
                        // requests without limit.
                        Flowable source = new FlowableJust<>(path).flatMap(new ScanDecodeFunction(scanCodeActivity));
                        Scheduler scheduler = Schedulers.io();
                        Flowable observed = source.subscribeOn(scheduler).observeOn(MainThreadScheduler.getMainScheduler());
                        ScanCodeLogger onNext = new ScanCodeLogger();
                        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                        Action onComplete = Functions.EMPTY_ACTION;
                        FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
                        LambdaSubscriber subscriber = new LambdaSubscriber<>(onNext, onError, onComplete, requestMax);
                        observed.subscribe(subscriber);
                        // Kept so that onDestroy or the next pick can dispose it.
                        scanCodeActivity.decodeSubscriber = subscriber;
                    }
                }, "bdfb83dee2429c447fc01e772906189d", "8d60144f8069c12b910a3b5d3c764e81",
                        "8e582df04920a34c3391404146b3d6b1", "33bbecbb1fa453d7691f52d890f54ab0");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // After super.onDestroy, disposes the album decode and closes the barcode scanner if
        // either exists; both stay null if no album image was loaded.
        super.onDestroy();
        Disposable disposable = decodeSubscriber;
        if (disposable != null) {
            disposable.dispose();
        }
        ScanState state = scanState;
        if (state != null) {
            zzh barcodeScanner = state.barcodeScanner;
            if (barcodeScanner != null) {
                barcodeScanner.close();
            }
        }
    }

    @Override
    public final void onPause() {
        // Reports the session before scannerView.b() and super.onPause run; type and dur are sent
        // as -1.
        trackScanResult(-1, -1L);
        this.scannerView.b();
        super.onPause();
    }

    /**
     * Flips the light button's selected state and passes the new state to scannerView.e. Example:
     * an unselected button becomes selected and e(true) is called.
     */
    public void openLighting(View view) {
        ImageView imageView = this.lightButton;
        boolean selected = false;
        if (imageView.isSelected()) {
            selected = true;
        }
        imageView.setSelected(!selected);
        this.scannerView.e(this.lightButton.isSelected());
    }

    @Override
    public final int getLayoutId() {
        return 2131493046;
    }

    @Override
    public final void initView2() {
        // 8 is View.GONE, so the description is hidden on this screen.
        descriptionView.setVisibility(8);
        // Fields e, f, l, n and t are each set twice in this method; the later values are the ones
        // the view receives.
        ScannerOptions options = new ScannerOptions();
        ScannerOptions.LaserStyle style = options.a = ScannerOptions.LaserStyle.COLOR_LINE;
        options.b = -16711936;
        options.d = 2;
        options.e = 6;
        options.f = -1;
        options.g = 1.0F;
        options.j = -16711936;
        options.k = 15;
        options.l = 2;
        options.n = "将二维码放入框内，即可自动扫描";
        options.o = -1;
        options.p = 15;
        options.q = 20;
        options.s = CameraFacing.BACK;
        options.t = 1610612736;
        // Switches to RES_GRID; the resource id lands in b only if the style already was RES_GRID
        if ((options.a = ScannerOptions.LaserStyle.RES_GRID) == style) {
            options.b = 2131231648;
        } else {
            options.c = 2131231648;
        }
        String mode = scanMode;
        EnumSet baseFormats = ScanFormats.BASE_FORMATS;
        // r is null when scanMode is null or empty; otherwise it is the format set that
        // FORMATS_FOR_MODE maps the mode to.
        options.r = !TextUtils.isEmpty(mode) ? (Set) ScanFormats.FORMATS_FOR_MODE.get(mode) : null;
        options.t = ContextCompat.getColor(this, 2131100690);
        options.n = "";
        options.m = 114;
        options.e = 8;
        options.l = 0;
        options.f = ContextCompat.getColor(this, 2131100690);
        // Both values come from the screen width, so h and i receive the same dp value.
        int frameWidth = ScreenUtils.pxToDp(ScreenUtils.screenWidth);
        int frameHeight = ScreenUtils.pxToDp(ScreenUtils.screenWidth);
        options.h = frameWidth;
        options.i = frameHeight;
        this.scannerView.setScannerOptions(options);
        OuterScannerView outerScannerView = this.scannerView;
        // Both callbacks keep a reference to this activity.
        outerScannerView.d = new ScannerCallback(this);
        outerScannerView.callback = new ScanReadyCallback(this);
    }

    @Override
    public final void initData(Bundle bundle) {
        // super.initData runs first. The view lookups must come before anything below sets their
        // text or visibility.
        super.initData(bundle);
        albumView = (TextView) findViewById(R.id.iv_photo);
        scannerView = (OuterScannerView) findViewById(R.id.scanner_view);
        lightButton = (ImageView) findViewById(R.id.iv_light);
        lightButton.setOnClickListener(new ScanClickListener(this, 0));
        findViewById(R.id.iv_close).setOnClickListener(new ViewActionClickListener(this, 1));
        albumView.setOnClickListener(new ViewClickDispatcher(this, 1));
        descriptionView = (TextView) findViewById(R.id.tv_description);
        arTipsView = (TextView) findViewById(R.id.arTips);
        Intent intent = getIntent();
        // Absent extras keep the field defaults: album support off and QR mode on.
        isSupportAlbum = intent.getBooleanExtra("isSupportAlbum", isSupportAlbum);
        isScanQrCode = intent.getBooleanExtra("isScanQrCode", isScanQrCode);
        String stringExtra = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(stringExtra)) {
            setTitle((CharSequence) stringExtra);
        } else {
            setTitle((CharSequence) "二维码/条码");
        }
        if (isScanQrCode) {
            descriptionView.setText("扫描二维码/条码");
        } else {
            descriptionView.setText("扫描条码");
        }
        // With album support, the light button is hidden (8, GONE) and the album entry is shown
        // (0, VISIBLE).
        if (isSupportAlbum) {
            lightButton.setVisibility(8);
            albumView.setVisibility(0);
        } else {
            albumView.setVisibility(8);
        }
        // QR mode clears scanMode. Barcode mode sets "ONE_D_MODE", and because that string is not
        // empty, isScanQrCode stays false.
        if (isScanQrCode) {
            scanMode = null;
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
            isScanQrCode = true;
        } else {
            scanMode = "ONE_D_MODE";
            isScanQrCode = TextUtils.isEmpty("ONE_D_MODE");
        }
        // In QR mode, identified users get a different description and the AR tips line.
        if (isScanQrCode) {
            Object service = ServiceLocator.getService(IIdentifyService.class);
            if (((IIdentifyService) service).isIdentified()) {
                descriptionView.setText("可扫示例鉴别证书、好友名片二维码");
                arTipsView.setVisibility(0);
                arTipsView.setText("AR证书等你来体验");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The lifecycle overrides delegate to the timing wrappers, which call back into
        // performOnCreate and so reach super.onCreate through super$onCreate.
        BaseScanCodeActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final void onResume() {
        BaseScanCodeActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        BaseScanCodeActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    /**
     * These private bridges let the static perform methods reach the superclass implementations.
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
