// Stand-in for the mylhyl zxing scanner library's CameraSurfaceView: the surface the camera preview
// would draw on. With no camera it stays empty. Called members only.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView {
    public CameraSurfaceView(Context context) {
        super(context);
    }
}
