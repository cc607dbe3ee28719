/*
 * AspectJ aspect that intercepts AssetManager.open calls. For the three known barcode model files
 * under mlkit_barcode_models, it returns a stream on a file path set at runtime in the companion
 * fields. A null result from openModelFile passes the call on to the original open. The companion
 * builds the single aspect instance at class load and keeps any construction error for
 * getInstance. The path fields must be set before a model is requested, or the miss is reported
 * and the APK asset is used.
 */
package scan

import com.torveria.duapp.libs.bpm.BM
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

@Aspect
class DuScanAspect {

    companion object {
        @JvmField
        val instance: DuScanAspect?
        @JvmField
        val initError: Throwable?

        @JvmStatic
        fun getInstance(): DuScanAspect {
            // A failed construction surfaces here as NoAspectBoundException carrying the stored
            // cause.
            return instance ?: throw NoAspectBoundException("com.torveria.duapp.libs.seller_homes.scan.utils.DuScanAspect", initError)
        }

        /**
         * Local file paths of the models. An empty value makes openModelFile report a miss and
         * return null.
         */
        @JvmField
        var onedFeatureExtractorPath = ""
        @JvmField
        var onedAutoRegressorPath = ""
        @JvmField
        var barcodeSsdPath = ""

        init {
            var createdInstance: DuScanAspect? = null
            var failureCause: Throwable? = null
            try {
                createdInstance = DuScanAspect()
            } catch (th: Throwable) {
                failureCause = th
            }
            instance = createdInstance
            initError = failureCause
        }

        // Serves the barcode model assets from the downloaded files instead of the APK assets
        @JvmStatic
        fun openModelFile(target: DuScanAspect, path: String): FileInputStream? {
            // Splits on "/" and drops trailing empty segments, so "mlkit_barcode_models/x.tflite/"
            // gives two parts. Only the second segment is used as the file name.
            val file = path.split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray()
            var result: FileInputStream? = null
            if (file.size >= 2 && file[0] == "mlkit_barcode_models") {
                // Each known model name maps to a fixed key string, which the next when turns into
                // its path field. Unknown names get null.
                val fileSsMth = when (file[1]) {
                    "oned_feature_extractor_mobile.tflite" -> "bdfb83dee2429c447fc01e772906189d"
                    "oned_auto_regressor_mobile.tflite" -> "8d60144f8069c12b910a3b5d3c764e81"
                    "barcode_ssd_mobilenet_v1_dmp25_quant.tflite" -> "8e582df04920a34c3391404146b3d6b1"
                    else -> null
                }
                // Unknown names under the model folder are reported with the name, and the caller
                // falls back to the asset.
                if (fileSsMth == null) {
                    val data = HashMap<String, String>()
                    data["error_code"] = "1"
                    data["error_msg"] = file[1]
                    BM.identify().report("mlk_scan_result_exception_handling", data)
                } else {
                    val asset = when (fileSsMth) {
                        "bdfb83dee2429c447fc01e772906189d" -> onedFeatureExtractorPath
                        "8d60144f8069c12b910a3b5d3c764e81" -> onedAutoRegressorPath
                        "8e582df04920a34c3391404146b3d6b1" -> barcodeSsdPath
                        else -> ""
                    }
                    if (asset.isEmpty()) {
                        val data = HashMap<String, String>()
                        data["error_code"] = "1"
                        data["error_msg"] = "file not found"
                        BM.identify().report("mlk_scan_result_exception_handling", data)
                    } else {
                        // The caller of AssetManager.open owns the returned stream and must close
                        // it. A missing file is reported and yields null.
                        try {
                            result = FileInputStream(asset)
                        } catch (e: FileNotFoundException) {
                            val data = HashMap<String, String>()
                            data["error_code"] = "1"
                            data["error_msg"] = "file not found"
                            BM.identify().report("mlk_scan_result_exception_handling", data)
                        }

                    }
                }
            }
            return result
        }
    }

    /**
     * The pointcut matches call sites of AssetManager.open with any arguments, so every asset read
     * in woven code passes through here.
     */
    @Around("call(* android.content.res.AssetManager.open(..))")
    fun aroundAssetOpen(joinPoint: ProceedingJoinPoint): InputStream? {
        var proceed : InputStream?
        try {
            val args = joinPoint.args
            // args[0] is the asset path, and openModelFile returns null for any path it does not
            // serve.
            if (args.size > 0) {
                proceed = openModelFile(this, args[0].toString())
                if(proceed != null){
                    return proceed
                }
            }
            proceed = joinPoint.proceed() as InputStream?
        } catch (e: Exception) {
            proceed = joinPoint.proceed() as InputStream?
        }
        return proceed
    }
}
