/*
 * Robolectric tests of the house photo path: choosing a picture from the gallery or camera,
 * turning it, and seeing it in the chart shown by actResult. They also cover the surround view
 * that shows the camera with heading bands. Pictures are real PNG files written by picture and
 * registered with the media store installed in setUp. One screen starts another for a result;
 * startedFrom builds the started screen from the recorded intent, and handBack returns its result
 * as the system would. Native graphics mode lets bitmaps keep real sizes, so turns can be checked
 * by width and height.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cydavio.bazi.HourChart;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
	/**
	 * The media store installed before each test lets tests add and delete photos with a folder
	 * name and a time, and can hold the thumbnail loader on a latch.
	 */
	private FakeMediaStore media;
	private actResult result;

	@Before
	public void setUp() {
		Device.addSensors();
		media = FakeMediaStore.install();
		// Every test starts from a chart for 30° in period 9 with its help closed.
		result = ResultTest.open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		result.findViewById(R.id.imgResHelpClose).performClick();
	}

	/** A picture file of the given size, as a camera would leave it. */
	static File picture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/**
	 * Checks the request code and target class of the next screen started for a result, then
	 * builds that screen with the same intent.
	 */
	private <T extends Activity> T startedFrom(Activity activity, Class<T> screen, int requestCode) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	/** Hands the finished screen's result back to the one that started it, as the system does. */
	private static void handBack(Activity from, Activity to) {
		// Passes the finished screen's result code and data to the screen that started it, under
		// the intent that launched it.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private static boolean blank(ImageView cell) {
		return shadowOf(cell.getDrawable()).getCreatedFromResId() == R.drawable.imgblank;
	}

	/** Waits, in real time, for the loader's thread to hand the view its thumbnail. */
	private static void waitForThumbnail(ImageView cell) throws InterruptedException {
		for (int i = 0; i < 50 && blank(cell); i++) {
			Thread.sleep(100);
			Device.idle();
		}
	}

	private static Bitmap shown(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void aGalleryPhotoTurnedAQuarterIsDrawnInTheChartAndCanBeRemoved() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		media.add(picture(new File(dir, "old.png"), 300, 200), "Camera", 100);
		media.add(picture(new File(dir, "shot.png"), 200, 100), "Screenshots", 150);
		// Each photo carries a time; the one at 200 is the newest of the three, and the Camera
		// folder holds two of them.
		Uri newest = media.add(picture(new File(dir, "new.png"), 200, 100), "Camera", 200);

		View remove = result.findViewById(R.id.imgDelHouse);
		// The word beside the remove button is the second child of the button's parent, and both
		// are hidden while there is no photo.
		View removeWord = ((ViewGroup) remove.getParent()).getChildAt(1);
		assertFalse(remove.isShown() || removeWord.isShown());
		result.findViewById(R.id.imgLoadPic).performClick();
		actGallery gallery = startedFrom(result, actGallery.class, 0);
		// the folders, each once, with its count and newest thumbnail
		GridView folders = (GridView) gallery.findViewById(R.id.gridviewDir);
		assertEquals(2, folders.getAdapter().getCount());
		// Folder order isn't fixed here, so the last cell's name decides whether Camera is first
		// or last.
		View camera = folders.getAdapter().getView(folders.getAdapter().getCount() - 1, null, folders);
		int cameraPosition = "Camera".equals(((TextView) camera.findViewById(R.id.text)).getText().toString())
				? folders.getAdapter().getCount() - 1 : 0;
		camera = folders.getAdapter().getView(cameraPosition, null, folders);
		assertEquals("Camera", ((TextView) camera.findViewById(R.id.text)).getText().toString());
		assertEquals("2", ((TextView) camera.findViewById(R.id.count)).getText().toString());

		folders.performItemClick(camera, cameraPosition, cameraPosition);
		assertEquals(View.GONE, folders.getVisibility());
		GridView photos = (GridView) gallery.findViewById(R.id.gridview);
		assertEquals(2, photos.getAdapter().getCount());
		// Photos are listed newest first, so position 0 is the one added at 200.
		assertEquals(newest, photos.getAdapter().getItem(0));
		ImageView thumbnail = (ImageView) photos.getAdapter().getView(0, null, photos).findViewById(R.id.image);
		// A thumbnail starts blank and is filled later, off the main thread.
		assertTrue(blank(thumbnail));

		// The click passes no view; only the position chooses the photo.
		photos.performItemClick(null, 0, 0);
		actGraph graph = startedFrom(gallery, actGraph.class, 1);
		assertEquals(200, shown(graph, R.id.imgView).getWidth());
		// A quarter turn swaps the sides, so the 200-wide photo becomes 100 wide.
		graph.findViewById(R.id.imgRotate).performClick();
		assertEquals(100, shown(graph, R.id.imgView).getWidth());
		graph.findViewById(R.id.menuOK).performClick();
		// The result records one turn, not the rotated pixels, and the chart applies it.
		assertEquals(1, shadowOf(graph).getResultIntent().getIntExtra("rotate", 0));
		handBack(graph, gallery);
		// The gallery finishes once the graph hands back, so its result goes on to the chart in
		// turn.
		assertTrue(gallery.isFinishing());
		handBack(gallery, result);

		// the turn is applied to the photo in the chart's centre
		Bitmap house = shown(result, R.id.imgHouseDrawing);
		assertEquals(100, house.getWidth());
		assertEquals(200, house.getHeight());
		assertTrue(remove.isShown() && removeWord.isShown());
		// Removing the photo clears the chart's image and hides the button and its word again.
		remove.performClick();
		assertNull(shown(result, R.id.imgHouseDrawing));
		assertFalse(remove.isShown() || removeWord.isShown());
	}

	@Test
	public void theGalleryLoadsThumbnailsOffTheMainThreadGoesBackAndRefreshes() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		Uri first = media.add(picture(new File(dir, "a.png"), 200, 100), "Camera", 100);
		actGallery gallery = Robolectric.buildActivity(actGallery.class).setup().get();
		GridView folders = (GridView) gallery.findViewById(R.id.gridviewDir);
		folders.getAdapter().getView(0, null, folders);
		folders.performItemClick(null, 0, 0);
		GridView photos = (GridView) gallery.findViewById(R.id.gridview);
		// The latch holds the loader, so the cell can be checked while still blank.
		media.slow = new CountDownLatch(1);
		// The grid only creates its cells when measured and laid out; 320 by 480 is enough for the
		// first cell.
		photos.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		photos.layout(0, 0, 320, 480);
		ImageView cell = (ImageView) photos.getChildAt(0).findViewById(R.id.image);
		assertTrue(blank(cell));
		// Releasing the latch lets the loader finish, and waitForThumbnail waits for its result.
		media.slow.countDown();
		waitForThumbnail(cell);
		assertFalse(blank(cell));
		assertNotNull(((BitmapDrawable) cell.getDrawable()).getBitmap());

		// a new photo appears after Refresh
		Uri second = media.add(picture(new File(dir, "b.png"), 200, 100), "Camera", 300);
		// Refresh queries the media again, so the photo added at 300 appears without reopening the
		// folder.
		gallery.findViewById(R.id.imgRefresh).performClick();
		assertEquals(2, photos.getAdapter().getCount());
		gallery.findViewById(R.id.imgBack).performClick();
		assertEquals(View.VISIBLE, folders.getVisibility());
		// the folder's photos removed meanwhile: its cell shows none and the blank
		media.delete(first, null, null);
		media.delete(second, null, null);
		View emptied = folders.getAdapter().getView(0, null, folders);
		assertEquals("0", ((TextView) emptied.findViewById(R.id.count)).getText().toString());
		assertTrue(blank((ImageView) emptied.findViewById(R.id.image)));
		assertFalse(gallery.isFinishing());
		// The first Back left the photo grid for the folders; a second Back from the folders
		// finishes the gallery.
		gallery.findViewById(R.id.imgBack).performClick();
		assertTrue(gallery.isFinishing());
	}

	private File cameraFile() {
		// The fixed path under external storage where the graph screen asks the camera to write
		// its shot.
		return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/dwellingGraph.jpg");
	}

	@Test
	public void aCameraShotIsPreviewedAndHandedBack() throws Exception {
		result.findViewById(R.id.imgLoadCam).performClick();
		actGraph graph = startedFrom(result, actGraph.class, 0);
		ShadowActivity.IntentForResult capture = shadowOf(graph).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(1888, capture.requestCode);
		// the camera app writes the shot where it was asked to
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(cameraFile().getPath(), output.getPath());
		// Writing the file before the OK result is how the camera app's shot is simulated.
		picture(cameraFile(), 200, 100);
		shadowOf(graph).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertNotNull(shown(graph, R.id.imgView));
		graph.findViewById(R.id.menuOK).performClick();
		assertTrue(graph.isFinishing());
		handBack(graph, result);
		assertNotNull(shown(result, R.id.imgHouseDrawing));
	}

	@Test
	public void aCancelledCaptureShowsNoPhoto() throws Exception {
		// The file already exists, yet a cancelled capture must still show the no-picture image
		// and keep OK from closing.
		picture(cameraFile(), 200, 100);
		// The "cam" extra makes the graph screen start a capture as soon as it opens.
		Intent intent = new Intent().putExtra("cam", true);
		actGraph graph = Robolectric.buildActivity(actGraph.class, intent).setup().get();
		ShadowActivity.IntentForResult capture = shadowOf(graph).getNextStartedActivityForResult();
		shadowOf(graph).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.imgnopic, MainScreenTest.image(graph, R.id.imgView));
		graph.findViewById(R.id.menuOK).performClick();
		assertFalse(graph.isFinishing());
	}

	@Test
	public void theSurroundViewShowsTheCameraAndTheBandsFollowingTheHeading() {
		// The saved declination of -5° makes a 30° reading show as 25.0.
		RuntimeEnvironment.getApplication().getSharedPreferences("DwellingFungShuiPreferences", 0).edit()
				.putBoolean("UseGeoNorth", true).putFloat("MagneticDeclination", -5f).commit();
		result.findViewById(R.id.imgSurround).performClick();
		actSurround surround = startedFrom(result, actSurround.class, 10086);
		SurfaceView preview = (SurfaceView) surround.findViewById(R.id.surfaceview);
		SurfaceHolder holder = preview.getHolder();
		// The surface callbacks are called by hand so the surround view opens the camera and
		// starts its preview.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 0, 320, 480);
		}
		assertTrue(surround.previewing);
		// the host's camera lists only "auto" focus
		assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, surround.camera.getParameters().getFocusMode());
		// Autofocus is requested once the preview runs.
		assertTrue(shadowOf(surround.camera).hasRequestedAutoFocus());

		Device.send(Sensor.TYPE_ORIENTATION, 30f, 0f, 0f);
		Device.wait(40);
		assertEquals("25.0 坐未向丑 兼丁癸", MainScreenTest.text(surround, R.id.tvCurDegree));
		// the period 9 chart's stars for the north band, as actResult sent them
		HourChart chart = new HourChart((byte) 9, 30f, false);
		TextView north = (TextView) surround.findViewById(700);
		assertEquals(chart.getSecondaryOffset((byte) 1) + "\u3000" + chart.getPrimaryOffset((byte) 1), north.getText().toString());
		surround.findViewById(R.id.imgSurroundBack).performClick();
		assertTrue(surround.isFinishing());
	}
}
