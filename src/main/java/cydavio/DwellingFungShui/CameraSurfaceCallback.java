/*
 * Drives the camera of an actSurround activity through the preview surface's lifecycle. When the
 * surface is created, it opens the camera, may raise the preview width to at least
 * actSurround.baseSize, applies the settings and starts the preview. A surface change starts an
 * autofocus, and a successful focus calls applyCameraSettings again. When the surface is
 * destroyed, the preview stops and the camera is released. The parameters field is shared by
 * surfaceCreated and applyCameraSettings, and each of them reads it fresh from the camera.
 */
package cydavio.DwellingFungShui;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

class CameraSurfaceCallback implements SurfaceHolder.Callback
{
	final actSurround surround;

	CameraSurfaceCallback(actSurround actSurround)
	{
		surround = actSurround;
	} // CameraSurfaceCallback

	@Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		// Each size or format change starts a new autofocus; its listener reapplies the settings
		// only when focus succeeds.
		surround.camera.autoFocus(new AutoFocusListener(this));
	} // surfaceChanged

	@Override
    public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			surround.camera = Camera.open();
			parameters = surround.camera.getParameters();
			List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
			// With one listed size or none there is nothing to choose, so the current preview size
			// stays.
			if (previewSizes.size() > 1)
			{
				// Only a current width below baseSize is replaced; a width already at least
				// baseSize is kept.
				if (parameters.getPreviewSize().width < actSurround.baseSize)
				{
					int width = parameters.getPreviewSize().width;
					int height = parameters.getPreviewSize().height;
					// Picks the narrowest listed width that is at least baseSize, together with
					// its height. For example, if baseSize were 480, the current width 320 and the
					// listed widths 640, 480 and 800, width becomes 640, then 480, and stays 480
					// because 800 is not narrower. If no listed width reaches baseSize, the
					// current size is set back unchanged.
					for (byte i = 0; i < previewSizes.size(); i++)
						if (previewSizes.get(i).width >= actSurround.baseSize &&
							(previewSizes.get(i).width < width || width < actSurround.baseSize))
						{
							width = previewSizes.get(i).width;
							height = previewSizes.get(i).height;
						}
					parameters.setPreviewSize(width, height);
					surround.camera.setParameters(parameters);
				}
			}
			// applyCameraSettings rereads the parameters just written, so the preview size chosen
			// above carries into them.
			applyCameraSettings();
			surround.camera.setPreviewDisplay(surround.surfaceView.getHolder());
			surround.camera.startPreview();
			// Set only after the preview starts; an IOException leaves it false, so
			// surfaceDestroyed skips stopPreview but still releases the camera.
			surround.previewing = true;
		} catch (IOException e)
		{
			Log.e("Cam_e", e.toString());
		}
	} // surfaceCreated

	@Override
    public void surfaceDestroyed(SurfaceHolder holder)
	{
		// A null camera is skipped, as there is nothing to stop or release.
		if (surround.camera != null)
		{
			if (surround.previewing)
				surround.camera.stopPreview();
			surround.camera.release();
		}
	} // surfaceDestroyed


    Camera.Parameters parameters;

    /**
     * Called from surfaceCreated and from AutoFocusListener after a successful focus. It reads the
     * current parameters, sets JPEG pictures, a focus mode and the 90-degree orientation, and
     * writes them back. It then restarts the preview and cancels any autofocus in progress.
     */
    void applyCameraSettings()
    {
        parameters = surround.camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Only a mode the camera lists is set: a fixed-focus camera keeps its own.
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture mode is tried only from API 14; otherwise plain auto is used if
        // listed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        configureOrientation(parameters, surround.camera);
        surround.camera.setParameters(parameters);
        surround.camera.startPreview();
        surround.camera.cancelAutoFocus();
    }

    private void configureOrientation(Camera.Parameters parameters, Camera camera)
    {
        // From API 8 the display itself is rotated; older levels only set the picture rotation in
        // the parameters, which the caller writes back afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
            applyDisplayOrientation(camera, 90);
        else
            parameters.setRotation(90);
    }

    private void applyDisplayOrientation(Camera camera, int orientation)
    {
        try
        {
            // The method is looked up and invoked by reflection at run time, with the int 90
            // passed on from configureOrientation.
            Method method = camera.getClass().getMethod("setDisplayOrientation", Integer.TYPE);
            if (method != null)
                method.invoke(camera, orientation);
        } catch (Exception e)
        {
            Log.e("Came_e", e.toString());
            InvocationTargetException ite = (InvocationTargetException) e;
            Throwable cause = ite.getTargetException();
            Log.e("Came_e", cause.toString());
        }
    }


} // CameraSurfaceCallback
