/*
 * Follows the same cache-or-download flow as ImageLoader but always targets an ImageView and
 * guards against views reused for another address. When a view is set, the address is stored as
 * the view's tag before loading, and onPostExecute applies the bitmap or the default image only if
 * the tag still matches. A cache hit is decoded from the local file; otherwise the image is
 * downloaded, saved and decoded to px width or a square. IsDone is notified without arguments once
 * the task finishes.
 */
package util.other;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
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
 * 异步加载图片
 * 
 */
public class ImageLoader2 extends AsyncTask<String, Integer, Bitmap> {

	public static final int CURRENT_IMAGE_LOAD_SIZE = 512;
	/**
	 * Root of external storage; ImageDialog passes ImageLoader's subdirectory instead of this.
	 */
	public static final String CURRENT_ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator;
	private boolean isLoadBigImage;
	private int px;
	private boolean isExpanImg;
	private String prefixS = "_small";// 小图后缀
	private String prefixB = "_big";// 大图后缀
	private ImageView iv;// 填充ImageView
	private boolean isCorner = false;// 是否设置圆角
	private IsDone isdone;
	private String path;// 图片缓存路径
	private int default_image;
	private boolean isImage;// 是否是Image src
	private String name;
	private String loadUrl;// 本任务加载的图片地址
	
	public ImageLoader2(ImageView iv, int px, String path, int default_image,boolean isImage) {
		this.iv = iv;
		this.px = px;
		this.path = path;
		this.default_image = default_image;
		this.isImage = isImage;
	}

	public ImageLoader2 setLoadBigImage(boolean isLoadBigImage){
		this.isLoadBigImage = isLoadBigImage;
		return this;
	}
	
	public ImageLoader2(ImageView iv, int px, String path) {
		this(iv, px, path, 0, false);
	}

	public ImageLoader2(ImageView iv, int px, String path, boolean isImage) {
		this(iv, px, path, 0, isImage);
	}

	public ImageLoader2(ImageView iv, int px, String path, int default_image) {
		this(iv, px, path, default_image, false);
	}

	public boolean isCorner() {
		return isCorner;
	}

	public ImageLoader2 setCorner(boolean isCorner) {
		this.isCorner = isCorner;
		return this;
	}

	public ImageLoader2 setIsExpanImg(boolean isExpanImg, int width) {
		this.isExpanImg = isExpanImg;
		this.px = width;
		return this;
	}

	@Override
	protected Bitmap doInBackground(String... uri) {
		Bitmap bitmap = null;
		if (uri[0] != null && !uri[0].contains("null")) {

			// 创建图片缓存目录
			File pathf = new File(path);
			if (this.iv != null) {
				// Tagging the view with this address lets onPostExecute tell whether a later task
				// has since claimed the view.
				iv.setTag(uri[0]);
				loadUrl = uri[0];
			}else if (!pathf.exists()) {
				pathf.mkdirs();
			}
			// 图片是否在本地存在
			if (FileUtil.compare(uri[0], path)) {
				byte[] data = null;
				try {
					data = FileUtil.readImage(uri[0], path);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				if (data != null) {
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
				try {
					URL url = new URL(uri[0]);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					InputStream is = null;
					byte[] buf;
					// The inner finally closes the stream and disconnects before decoding, so the
					// connection is released even if saving fails.
					try {
					conn.setDoInput(true);
					conn.connect();
					System.out.println(uri[0]);
					is = conn.getInputStream();
					buf = NetTool.read(is);
					if (is != null)
					if (iv == null) {
							//缓存原图
							String file = FileUtil.mixHashStr(uri[0])+ ".jpg";
							File img = new File(path + file);
							System.out.println(img.getAbsolutePath());
							if (!img.exists())
								img.createNewFile();

							FileOutputStream b = new FileOutputStream(img);
							try {
								b.write(buf);
								b.flush();
							} finally {
								b.close();
							}
					}else {
							// The path returned by saveImage is not kept.
							FileUtil.saveImage(uri[0], path, buf);
					 }
					} finally {
						if (is != null)
							is.close();
						conn.disconnect();
					}
					// 关闭流
					try {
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
					// Errors while connecting, reading or saving return null, which shows the
					// default image if the view still carries this task's tag.
					e.printStackTrace();
					return null;
				}

			}
		}
		return bitmap;
	}

	public static interface IsDone {
		public void isdone();
	}

	public ImageLoader2 setIsDone(IsDone isdone) {
		this.isdone = isdone;
		return this;
	}

	public ImageLoader2 setImgName(String name) {
		this.name = name;
		return this;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result != null) {
			// Example: tasks A then B run on the same view; B overwrites the tag with its address,
			// so when A finishes its check fails and A's bitmap is dropped.
			if (iv != null && (loadUrl == null || loadUrl.equals(iv.getTag()))) {
				SoftReference<Bitmap> bit = null;
				if (isCorner) {
					Bitmap b = ImageUtil.getRoundedCornerBitmap(result, 32);
					result.recycle();
					result = null;
					bit = new SoftReference<Bitmap>(b);// 设置圆角
				} else {
					bit = new SoftReference<Bitmap>(result);
				}

				if (isImage) {
					iv.setImageBitmap(bit.get());
					iv.postInvalidate();
				} else {
					iv.setImageBitmap(bit.get());
					iv.postInvalidate();
				}
			}
		} else {
			// loadUrl stays null when the address was rejected, and the default image is then set
			// without a tag check.
			if (iv != null && (loadUrl == null || loadUrl.equals(iv.getTag())))
				iv.setImageResource(default_image == 0 ? R.drawable.ic_launcher
						: default_image);
		}
		if (isdone != null) {
			// Called whether or not anything was applied to the view.
			isdone.isdone();
		}
	}
}
