package util.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picks a new head picture for the screen that makes it: from the camera (request 1000, the photo
 * written to getF()), from the gallery (request 2000, the picture's address in the result), and
 * then cut to a square by the system's crop screen (request 30000, the bitmap in the result's
 * "data" extra). The screen's onActivityResult takes each result to the next step.
 */
public class ChoiceImage {

	private static final int REQUEST_CAMERA = 1000;
	private static final int REQUEST_GALLERY = 2000;
	private static final int REQUEST_CROP = 30000;
	/** Side in px of the cropped head picture. */
	private static final int CROP_SIZE = 200;

	private final Activity activity;
	/** The file the camera writes the photo to. */
	private File f;

	public ChoiceImage(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The file the last camera photo was written to.
	 */
	public File getF() {
		return f;
	}

	/**
	 * Opens the camera to take a photo into a new file in the app's external picture folder.
	 */
	public void goCamera() {
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		f = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * Opens the gallery to choose a picture.
	 */
	public void goGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, REQUEST_GALLERY);
	}

	/**
	 * Opens the system's crop screen on the picture, for a square of CROP_SIZE px returned as a
	 * bitmap; the result goes to the given activity.
	 */
	public void startCrop(Uri uri, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP_SIZE);
		intent.putExtra("outputY", CROP_SIZE);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}
}
