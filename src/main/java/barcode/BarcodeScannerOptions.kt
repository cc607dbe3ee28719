package barcode

/** Which barcode formats a scanner looks for: a bit set of Barcode.FORMAT_*, 0 for all of them. */
class BarcodeScannerOptions(@JvmField val formats: Int)
