/*
 * Session subclass marked for API 23 that adds no behavior; its constructor passes the engine
 * listener, preview output and context unchanged to the base session.
 */
package app.camera.session;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.torveria.poizoncamera.PreviewOutput;

import camera.CameraBase2;

import session.BaseCameraSession;

@TargetApi(Build.VERSION_CODES.M)
public final class MarshmallowCameraSession extends BaseCameraSession {
	public MarshmallowCameraSession(CameraBase2.CameraEngineListener cameraEngineListener, PreviewOutput previewOutput, Context context) {
		super(cameraEngineListener, previewOutput, context);
	}
}
