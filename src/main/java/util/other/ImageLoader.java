/*
 * Loads one image address in the background: from a local cache file if FileUtil reports one under
 * path and caching is on, otherwise over HTTP, writing the downloaded bytes to that cache. With a
 * target view it decodes a thumbnail sized to px, or a square when isExpanImg is set, and on the
 * UI thread sets it as image or background, optionally rounded, falling back to a default resource
 * on failure. Without a view it only caches the original bytes and returns no bitmap. IsDone then
 * receives the position and cached file path; setters return this and must be called before
 * execute.
 */
package util.other;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renleria.vgtime.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

import util.net.NetTool;

/**
 * 异步加载图片,加载原图路径
 * 
 */
public class ImageLoader extends AsyncTask<String, Integer, Bitmap> {

	public static String DOWN_DIR = "/vgtime/image";
	public static final int CURRENT_IMAGE_LOAD_SIZE = 512;
	/**
	 * Built once when the class loads; ImageDialog passes it to ImageLoader2 as the cache
	 * directory.
	 */
	public static final String CURRENT_ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + ImageLoader.DOWN_DIR;
	private boolean isLoadBigImage;
	private int px;
	private boolean isExpanImg;
	private String prefixS = "_small";// 小图后缀
	private String prefixB = "_big";// 大图后缀
	/**
	 * When null, the task runs cache-only: it creates the directory, writes the original bytes and
	 * returns no bitmap.
	 */
	private View iv;// 填充ImageView
	private boolean isCorner = false;// 是否设置圆角
	private IsDone isdone;
	private String path;// 图片缓存路径
	/**
	 * Set only by the first constructor; handed back through IsDone.
	 */
	private int position;
	private int default_image;
	private boolean isImage;// 是否是Image src
	private String name;
	/**
	 * closeCache sets this false, forcing a download even when a cached copy exists.
	 */
	private boolean isCache = true;
	/**
	 * Set on a cache hit or after a download is saved, and null if neither happened; passed to
	 * IsDone.
	 */
	private String localFilePath;

	public ImageLoader(int position, int px, String path, int default_image,boolean isImage) {
		super();
		this.position = position;
		this.px = px;
		this.path = path;
		this.default_image = default_image;
		this.isImage = isImage;
	}

	public ImageLoader(View iv, int px, String path, int default_image,boolean isImage) {
		this.iv = iv;
		this.px = px;
		this.path = path;
		this.default_image = default_image;
		this.isImage = isImage;
	}

	public ImageLoader setLoadBigImage(boolean isLoadBigImage){
		this.isLoadBigImage = isLoadBigImage;
		return this;
	}
	
	public ImageLoader(View iv, int px, String path) {
		this(iv, px, path, 0, false);
	}


	public ImageLoader(View iv, int px, String path, boolean isImage) {
		this(iv, px, path, 0, isImage);
	}

	public ImageLoader(View iv, int px, String path, int default_image) {
		this(iv, px, path, default_image, false);
	}

	public boolean isCorner() {
		return isCorner;
	}

	public ImageLoader closeCache() {
		this.isCache = false;
		return this;
	}

	public ImageLoader setCorner(boolean isCorner) {
		this.isCorner = isCorner;
		return this;
	}

	public ImageLoader setIsExpanImg(boolean isExpanImg, int width) {
		this.isExpanImg = isExpanImg;
		this.px = width;
		return this;
	}

	@Override
	protected Bitmap doInBackground(String... uri) {
		Bitmap bitmap = null;
		// Null addresses, or ones containing the text "null", yield no bitmap, so a target view
		// gets the default image.
		if (uri[0] != null && !uri[0].contains("null")) {

			// 创建图片缓存目录
			File pathf = new File(path);
			if (iv == null)// 直接缓存原图
				if (!pathf.exists())
					pathf.mkdirs();

			// 图片是否在本地存在
			if (FileUtil.compare(uri[0], path) && isCache) {
				// The cache name is the address hash string plus .jpg, the same name the
				// cache-only download writes.
				localFilePath = path + FileUtil.mixHashStr(uri[0]) + ".jpg";
				byte[] data = null;
				try {
					data = FileUtil.readImage(uri[0], path);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (data != null) {
					// A cache hit with no view and no square option returns null, but IsDone still
					// gets the cached path.
					if (isExpanImg) {
						return ImageUtil.getSquareBitmap(
								ImageUtil.getThumbnail(data, -1,
										false), px);
					} else if (iv != null) {
						return ImageUtil.getThumbnail(data, px, false);
					}
				}
			} else {
				// 从网络上获取图片
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(uri[0]);
					conn = (HttpURLConnection) url
							.openConnection();
					conn.setDoInput(true);
					conn.connect();
					System.out.println(uri[0]);
					is = conn.getInputStream();
					// The whole response is read into memory before any file is written.
					byte[] buf = NetTool.read(is);
					if (is != null)
						if (iv == null) {
							//缓存原图
							String file = FileUtil.mixHashStr(uri[0])+ ".jpg";
							File img = new File(path + file);
							System.out.println(img.getAbsolutePath());
							if (!img.exists())
								img.createNewFile();

							// Opening the stream truncates any existing file before the bytes are
							// written.
							FileOutputStream b = new FileOutputStream(img);
							try {
								b.write(buf);
								b.flush();
							} finally {
								b.close();
							}
							localFilePath = img.getAbsolutePath();
						} else {
							// 缓存缩略图
							localFilePath = FileUtil.saveImage(uri[0], path, buf);
							Log.i("Test", "-----localFilePath:"+localFilePath);
						}
					is.close();
					// 关闭流
					try {
						// A decode failure here is logged and the method returns null, while the
						// cache file stays written.
						if (isExpanImg) {
							return ImageUtil.getSquareBitmap(ImageUtil
									.getThumbnail(buf, -1, false),
									px);
						} else if (iv != null) {
							return ImageUtil.getThumbnail(buf, px, false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any network or file error returns null, so a target view shows the default
					// image.
					return null;
				} finally {
					if (is != null)
						try { is.close(); } catch (IOException e) { e.printStackTrace(); }
					if (conn != null)
						conn.disconnect();
				}

			}
		}
		return bitmap;
	}

	public static interface IsDone {
		public void isdone(Bitmap bitmap);
		public void isdone(int position,String localFilePath);
	}

	public ImageLoader setIsDone(IsDone isdone) {
		this.isdone = isdone;
		return this;
	}

	public ImageLoader setImgName(String name) {
		this.name = name;
		return this;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		Log.i("Test","onPostExecute");
		if (result != null) {
			if (iv != null) {
				SoftReference<Bitmap> bit = null;
				if (isCorner) {
					// With rounding on, the original is recycled once the radius-32 rounded copy
					// exists.
					Bitmap b = ImageUtil.getRoundedCornerBitmap(result, 32);
					result.recycle();
					result = null;
					bit = new SoftReference<Bitmap>(b);// 设置圆角
				} else {
					bit = new SoftReference<Bitmap>(result);
				}

				// Only an ImageView with isImage set gets setImageBitmap; any other view gets the
				// bitmap as its background.
				if (isImage && iv instanceof ImageView) {
					((ImageView) iv).setImageBitmap(bit.get());
					iv.postInvalidate();
				} else {
					iv.setBackgroundDrawable(new BitmapDrawable(bit.get()));
					iv.postInvalidate();
				}
			}
		} else {
			if (iv != null)
				iv.setBackgroundResource(default_image == 0 ? R.drawable.ic_launcher: default_image);
		}
		if (isdone != null) {
			// Runs on success and failure alike, with localFilePath null if nothing was found or
			// saved.
			isdone.isdone(position,localFilePath);
		}
	}
}
