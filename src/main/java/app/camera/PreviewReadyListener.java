/*
 * Lets the preview output notify Camera1Controller: when the preview becomes ready and a camera is
 * held, the texture is bound and all parameters are applied again.
 */
package app.camera;

import com.torveria.poizoncamera.PreviewOutput;

public final class PreviewReadyListener implements PreviewOutput.Listener {

    public final Camera1Controller controller;

    public PreviewReadyListener(Camera1Controller c) {
        controller = c;
    }

    @Override
    public void onPreviewReady() {
        if (controller.camera != null) {
            controller.setUpPreview();
            controller.configureParameters();
        }
    }
}
