/*
 * Forwards the preview output's ready event to the controller, attaching the texture and
 * reconfiguring parameters only while a camera is open.
 */
package camera;

import com.torveria.poizoncamera.PeldalioPreviewOutput;

public final class PreviewReadyListener
  implements PeldalioPreviewOutput.OutputListener
{
  public final Camera1Controller controller;
  
  public PreviewReadyListener(Camera1Controller controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onReady()
  {
    Camera1Controller controller = this.controller;
    if (controller.camera != null)
    {
      controller.setUpPreview();
      controller.configureParameters();
    }
  }
}
