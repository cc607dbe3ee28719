package render;

/**
 * Told the VR camera's angles (radians) when the view turns them.
 */
public interface AngleChangeListener {
    void onAngleChanged(float angleX, float angleY, float angleZ);
}
