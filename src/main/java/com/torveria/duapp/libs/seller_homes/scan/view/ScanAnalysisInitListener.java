/*
 * Reacts to the result of installing FenririaEntry modules for the scan fragment. On error it
 * reports the message with a retry flag. On success it stores the install path of each known id in
 * static DuScanAspect fields. It then builds the barcode scanner and the ML Kit analyzer once and
 * attaches that analyzer to the fragment's camera service, applying the service's current
 * transform first. A failure during construction is reported and logged rather than thrown; it
 * leaves mlKitAnalyzer null, so nothing is attached.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.graphics.Matrix;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.core.content.ContextCompat;

import com.camera.service.libs.CameraService;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.fenriria.listener.FenririaListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import app.log2.AppLogger;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import scan.DuScanAspect;

import barcode.BarcodeScannerFactory;
import barcode.BarcodeScannerOptions;

public final class ScanAnalysisInitListener extends FenririaListener {
    public final DuScanCodeFragmentImpl fragment;

    public ScanAnalysisInitListener(DuScanCodeFragmentImpl duScanCodeFragmentImpl) {
        this.fragment = duScanCodeFragmentImpl;
    }

    @Override // com.torveria.duapp.libs.fenriria.listener.FenririaListener
    public final void onError(@NotNull String str) {
        HashMap hashMap = new HashMap();
        // A null message is turned into an empty string, so the report map never holds null.
        if (str == null) {
            str = "";
        }
        hashMap.put("msg", str);
        hashMap.put("isRetry", String.valueOf(1));
        BM.identify().report("scan_init_fenriria_error_info", hashMap);
    }

    @Override // com.torveria.duapp.libs.fenriria.listener.FenririaListener
    public final void onSuccess(@NotNull List<String> list, @NotNull List<FenririaEntry> entries) {
        // remember where each installed model was put
        for (FenririaEntry fenririaEntry : entries) {
            String featureExtractorPath = DuScanAspect.onedFeatureExtractorPath;
            String id = fenririaEntry.getId();
            String installPath = fenririaEntry.getInstallPath();
            // Entries without an id are skipped, and ids that match none of the three cases change
            // nothing.
            if (id != null) {
                int hashCode = id.hashCode();
                // The hash comparison only picks a candidate id; equals then confirms the exact
                // string, so two ids with the same hash cannot set the wrong path.
                if (hashCode != -1908572139) {
                    if (hashCode != -1027141868) {
                        if (hashCode == -1006094050 && id.equals("bdfb83dee2429c447fc01e772906189d")) {
                            DuScanAspect.onedFeatureExtractorPath = installPath;
                        }
                    } else if (id.equals("8d60144f8069c12b910a3b5d3c764e81")) {
                        DuScanAspect.onedAutoRegressorPath = installPath;
                    }
                } else if (id.equals("8e582df04920a34c3391404146b3d6b1")) {
                    DuScanAspect.barcodeSsdPath = installPath;
                }
            }
        }
        DuScanCodeFragmentImpl duScanCodeFragmentImpl = this.fragment;
        // The scanner and analyzer are built only on the first success; later successes reuse the
        // existing analyzer and only repeat the attach step.
        if (duScanCodeFragmentImpl.mlKitAnalyzer == null) {
            try {
                duScanCodeFragmentImpl.barcodeScanner = BarcodeScannerFactory.create(new BarcodeScannerOptions(0));
                // The analyzer delivers its results on the main-thread executor to
                // ScanResultConsumer, which reads them back with this same barcodeScanner.
                duScanCodeFragmentImpl.mlKitAnalyzer = new MlKitAnalyzer(CollectionsKt.listOf(duScanCodeFragmentImpl.barcodeScanner), 1, ContextCompat.getMainExecutor(duScanCodeFragmentImpl.getContext()), new ScanResultConsumer(duScanCodeFragmentImpl));
            } catch (Exception e) {
                // Any construction error, including one from the context lookup, ends up here
                // rather than stopping the callback.
                Exception exc = e;
                String str = "初始化异常：" + exc;
                HashMap hashMap = new HashMap();
                hashMap.put("msg", str);
                hashMap.put("isRetry", String.valueOf(1));
                BM.identify().report("scan_init_fenriria_error_info", hashMap);
                AppLogger.errorWithThrowable("DuScanCode initAnalysis 初始化异常：" + exc, exc);
            }
        }
        ImageAnalysis.Analyzer analyzer = duScanCodeFragmentImpl.mlKitAnalyzer;
        if (analyzer != null) {
            CameraService cameraService = duScanCodeFragmentImpl.cameraService;
            if (cameraService != null) {
                // Holding the service's lock makes the contains check and the add one step for all
                // code that also locks the service, so the same analyzer is not added twice.
                synchronized (cameraService) {
                    if (!cameraService.analyzers.contains(analyzer)) {
                        Matrix matrix = cameraService.transformMatrix;
                        if (matrix != null) {
                            // The transform is applied before the analyzer joins the list; if no
                            // matrix is known yet, the analyzer is added without one.
                            analyzer.updateTransform(matrix);
                        }
                        cameraService.analyzers.add(analyzer);
                    }
                }
            }
        }
    }
}
