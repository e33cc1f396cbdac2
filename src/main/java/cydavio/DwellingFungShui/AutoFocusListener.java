/*
 * Autofocus callback tied to one CameraSurfaceCallback: a successful focus reapplies that
 * callback's camera settings and then cancels the autofocus run.
 */
package cydavio.DwellingFungShui;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback
{
	final CameraSurfaceCallback callback;

	AutoFocusListener(CameraSurfaceCallback cameraSurfaceCallback)
	{
        this.callback = cameraSurfaceCallback;
	} // AutoFocusListener

    public void onAutoFocus(boolean success, Camera camera)
	{
        if (success)
		{
            callback.applyCameraSettings();
            camera.cancelAutoFocus();
		}
	} // onAutoFocus
}
