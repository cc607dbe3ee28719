// Stand-in for the mylhyl zxing scanner library's CameraFacing: which camera the scanner opens.
// Called members only.
package com.mylhyl.zxing.scanner.camera.open;

public enum CameraFacing {
    BACK
}
