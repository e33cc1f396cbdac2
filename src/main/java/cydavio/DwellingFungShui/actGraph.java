/*
 * Shows one photo scaled down to the pic_targ_size dimension, taken either from the camera or from
 * the intent's data URI. With the boolean extra cam set, onCreate launches the camera to write a
 * fixed file, and onActivityResult later imports and decodes it. Otherwise the data URI is decoded
 * at once. The decoded bitmap, photoUri and rotation live in fields, and the rotate, save and back
 * listeners each receive this activity.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class actGraph extends Activity {
	Bitmap bitmap = null;

	ImageView imageView;

	int rotation = 0;
	Uri photoUri;
	/**
	 * Decodes in two passes, bounds then pixels, opening the stream twice. A 1200x800 image asked
	 * for 300x300 halves once to 600x400 and stops because 200 < 300, so inSampleSize is 2.
	 * Requests of zero or less on both sides skip the bounds pass and decode at full size.
	 */
	private static Bitmap decodeSampled(Uri uri, int reqWidth,
			int reqHeight, Context context) throws IOException {
		// First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		ContentResolver resolver = context.getContentResolver();
		int sampleSize = 1;

		if (reqWidth > 0 || reqHeight > 0) {
			options.inJustDecodeBounds = true;
			InputStream in = resolver.openInputStream(uri);
			BitmapFactory.decodeStream(new BufferedInputStream(in, 16 * 1024), null, options);
			in.close();

			// Calculate inSampleSize
			int width = options.outWidth;
			int height = options.outHeight;
			while ((reqWidth <= 0 || width / 2 >= reqWidth)
					&& (reqHeight <= 0 || height / 2 >= reqHeight)) {
				width /= 2;
				height /= 2;
				sampleSize *= 2;
			}
		}

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		InputStream in = resolver.openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in, 16 * 1024), null, options);
		in.close();

		return bitmap;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		// Only a finished capture is taken: the file at the fixed camera path is inserted into
		// MediaStore, and each capture overwrites that file.
		if (requestCode == 1888 && resultCode == RESULT_OK) {
			// This is the same path the camera was told to write in onCreate. insertImage copies
			// that file into the media library and returns the new content URI as a string.
			File imageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/dwellingGraph.jpg");
			String preCameraImagePath = imageDir.getAbsolutePath();// 得到预设的照片绝对路径
			String cameraImagePath = null;
			try {
				cameraImagePath = MediaStore.Images.Media.insertImage(this.getContentResolver(), preCameraImagePath, null, null);
				photoUri = Uri.parse(cameraImagePath);

			} catch (FileNotFoundException e) {
				Log.e("Came_e", e.toString());
			}

			if(photoUri!=null) {
				try {
					int targetSize = this.getResources().getDimensionPixelSize(R.dimen.pic_targ_size);
					bitmap = decodeSampled(photoUri,targetSize, targetSize, this);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Falls back to the imgnopic placeholder when the import or the decode produced no
			// bitmap.
			if (bitmap != null)
				imageView.setImageBitmap(bitmap);
			else
				imageView.setImageResource(R.drawable.imgnopic);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photograph);

		Intent intent = getIntent();
		if (intent.getBooleanExtra("cam", false)) {

			// mkdirs creates the whole DCIM/Camera chain if it is missing, so the camera app has a
			// folder to write the output file into.
			File path = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
			if (!path.exists()) {
				path.mkdirs(); // 创建照片的存储目录
			}

			Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/dwellingGraph.jpg")));

			// Until this result arrives, bitmap is still null, so the code below shows the
			// placeholder.
			startActivityForResult(intentCamera, 1888);
		} else {
			photoUri = intent.getData();
			if(photoUri!=null) {
				try {
					int targetSize = this.getResources().getDimensionPixelSize(R.dimen.pic_targ_size);
					bitmap = decodeSampled(photoUri,targetSize, targetSize, this);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		imageView = (ImageView) findViewById(R.id.imgView);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else
			imageView.setImageResource(R.drawable.imgnopic);

		ImageView btnPicRotate = (ImageView) findViewById(R.id.imgRotate);
		
		ImageView finishImageView = (ImageView) findViewById(R.id.menuBack);
		ImageView savePicView = (ImageView) findViewById(R.id.menuOK);

		finishImageView.setOnClickListener(new GraphFinishListener(this));
		savePicView.setOnClickListener(new GraphSaveListener(this));
		
		btnPicRotate.setOnClickListener(new RotateImageListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pixel memory of the decoded bitmap, if one was decoded.
		if(bitmap!=null)
			bitmap.recycle();
	}
}
