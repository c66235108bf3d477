package util.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renleria.vgtime.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding and shaping of pictures: thumbnails, square crops, rounded corners, and saving a bitmap
 * to a file for upload.
 */
public class ImageUtil {

	/**
	 * Decodes the picture no wider than px, using the largest power-of-two reduction that keeps
	 * it at least px wide, and with exact set scales the result to exactly px wide. A px of -1
	 * decodes the picture at full size. Null if the data is no picture.
	 */
	public static Bitmap getThumbnail(byte[] data, int px, boolean exact) {
		if (px <= 0) {
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= px) {
			sampleSize *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		if (bitmap == null || !exact || bitmap.getWidth() == px) {
			return bitmap;
		}
		int height = Math.max(1, Math.round(bitmap.getHeight() * (float) px / bitmap.getWidth()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, px, height, true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/**
	 * The middle square of the bitmap, scaled to px by px.
	 */
	public static Bitmap getSquareBitmap(Bitmap bitmap, int px) {
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int x = (bitmap.getWidth() - side) / 2;
		int y = (bitmap.getHeight() - side) / 2;
		Bitmap square = Bitmap.createBitmap(bitmap, x, y, side, side);
		Bitmap scaled = Bitmap.createScaledBitmap(square, px, px, true);
		if (square != scaled && square != bitmap) {
			square.recycle();
		}
		return scaled;
	}

	/**
	 * A copy of the bitmap with its corners rounded by the radius in px.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Writes the bitmap as a JPEG file into the app's cache folder and returns the file.
	 */
	public static File saveMyBitmap(Bitmap bitmap) throws IOException {
		File file = new File(BaseApplication.getInstance().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
		return file;
	}
}
