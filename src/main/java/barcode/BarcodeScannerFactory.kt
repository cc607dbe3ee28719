package barcode

import com.google.mlkit.vision.barcode.internal.zzh

/** Makes the barcode scanners that the scan screens run on camera frames and picked pictures. */
object BarcodeScannerFactory {
    @JvmStatic
    fun create(options: BarcodeScannerOptions): zzh = zzh(options.formats)
}
