/*
 * Restores continuous focus after a tap: posted three seconds after a tap autofocus scan
 * completes, it cancels that scan and, where the device supports continuous-picture, switches back
 * to it and clears the tap's focus and metering areas.
 */
package camera;

import android.hardware.Camera;

import com.torveria.poizoncamera.log.CameraLog;

public final class FocusResetTask
  implements Runnable
{
  public final Camera1Controller controller;
  public final Camera camera;
  
  public FocusResetTask(Camera1Controller controller, Camera camera, boolean success)
  {
    this.controller = controller;
    this.camera = camera;
  }
  
  @Override
  public final void run()
  {
    if (this.camera != null)
    {
      this.camera.cancelAutoFocus();
      try
      {
        Camera.Parameters localParameters = this.camera.getParameters();
        if (localParameters != null)
        {
          // Nothing changes when already in continuous-picture; on devices without it the camera
          // stays in auto with the tap areas.
          if (!localParameters.getFocusMode().equalsIgnoreCase("continuous-picture")) {
            if (localParameters.getSupportedFocusModes().contains("continuous-picture"))
            {
              localParameters.setFocusMode("continuous-picture");
              localParameters.setFocusAreas(null);
              localParameters.setMeteringAreas(null);
              this.camera.setParameters(localParameters);
            }
          }
        }
      }
      catch (Exception localException)
      {
        CameraLog.e(Camera1Controller.TAG, "resetFocus, camera getParameters or setParameters fail", localException);
      }
    }
  }
}
