// Stand-in for CameraX's SurfaceProcessorNode (its step b by the app build's short name): when the camera's
// transformation changes, each output edge of the node learns the new rotation. CameraX is not served
// here. Called members only.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.Map;

public class SurfaceProcessorNode {
    /** outputs maps each output config to the rotation (Integer) that its edge applies. */
    @SuppressWarnings("unchecked")
    public static void b(Map outputs, SurfaceRequest.TransformationInfo info) {
        for (Object entry : outputs.entrySet()) {
            ((Map.Entry<Object, Object>) entry).setValue(info.getRotationDegrees());
        }
    }
}
