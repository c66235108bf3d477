/*
 * Downloads url in the background into ImageLoader.CURRENT_ROOT_DIR under the name pdfname and
 * reports the result to a ReturnCallback. doInBackground checks the name, copies the stream in
 * 1024-byte chunks and posts a success or failure code to mHandler. The handler passes the saved
 * path to back, or calls error(null) after a toast.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.renleria.vgtime.base.CallBack;
import com.renleria.vgtime.util.Utils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import util.other.ImageLoader;

public class DownLoadImage extends AsyncTask<Integer, Integer, Void> {
	Context context;
	private final int flage_load_fail = 1;
	private final int flage_load_success = 0;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the task, so
	 * callbacks run there; build the task on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case flage_load_success:
				Log.i("Test", "--->flage_load_success");
				// The path passed back is CURRENT_ROOT_DIR + pdfname, where the file was written.
				String SDPATH = url.substring(url.lastIndexOf("/") + 1);
				SDPATH = ImageLoader.CURRENT_ROOT_DIR + pdfname;
				if (returnCallback != null) {
					returnCallback.back(SDPATH);
				}
				break;
			case flage_load_fail:
				Utils.toastShow(context, "暂无数据");
				if (returnCallback != null) {
					returnCallback.error(null);
				}
				break;
			}
		}
	};
	private String url;
	private String pdfname;

	public DownLoadImage(Context context) {
		this.context = context;
	}

	/**
	 * This is the constructor doInBackground needs; the one-argument form leaves url and pdfname
	 * null, and new URL(null) then throws into the outer catch, which posts a failure.
	 */
	public DownLoadImage(Context context, String url, String pdfname, CallBack.ReturnCallback<String> returnCallback) {
		this.context = context;
		this.url = url;
		this.pdfname = pdfname;
		this.returnCallback = returnCallback;
	}

	String fileFullPath;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	int lenghtOfFile;
	int progress;
	private boolean flag;
	private CallBack.ReturnCallback<String> returnCallback;

	@Override
	protected Void doInBackground(Integer... params) {
		try {
			URL myURL = new URL(url);
			URLConnection conn = myURL.openConnection();
			// The timeout and headers apply only to conn, which supplies the content length; the
			// bytes are read through the separate stream from myURL.openStream().
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestProperty("RequestMethod", "GET");
			conn.setRequestProperty("User-Agent", "Android");
			conn.connect();
			lenghtOfFile = conn.getContentLength();
			InputStream input = null;
			try {
				input = new BufferedInputStream(myURL.openStream());
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("Test", "没有找到路径" + e);
				mHandler.sendEmptyMessage(flage_load_fail);
				return null;
			}
			OutputStream output = null;
			// The name is checked before it is joined to the directory, so pdfname cannot point
			// outside CURRENT_ROOT_DIR; on rejection the input is closed and a failure is posted.
			if (!isPlainFileName(pdfname)) {
				Log.e("Test", "文件名无效" + pdfname);
				closeQuietly(input);
				mHandler.sendEmptyMessage(flage_load_fail);
				return null;
			}
			fileFullPath = ImageLoader.CURRENT_ROOT_DIR + pdfname;
			try {
				output = new FileOutputStream(fileFullPath);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				closeQuietly(input);
				mHandler.sendEmptyMessage(flage_load_fail);
				return null;
			}
			try {
				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					output.write(data, 0, count);
					// total is a long, so total*100 does not overflow; for example, 512000 bytes
					// read of 1024000 gives 50.
					progress = (int) ((total * 100) / lenghtOfFile);
					publishProgress(progress, (int) total);
				}
				publishProgress(100, (int) total);
				output.flush();
				output.close();
				input.close();
			} catch (Exception e) {
				closeQuietly(output);
				closeQuietly(input);
				new File(fileFullPath).delete();
				throw e;
			}
			mHandler.sendEmptyMessage(flage_load_success);
			try {
				File outFile = new File(fileFullPath);
				// Makes the file readable by all users (ownerOnly false) and writable by its owner
				// only.
				outFile.setReadable(true, false);
				outFile.setWritable(true, true);
			} catch (Exception e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(flage_load_fail);
			}
		} catch (Exception e) {
			// Exceptions caught here are logged and reported to returnCallback as a failure.
			Log.e("Test", "URL" + e);
			mHandler.sendEmptyMessage(flage_load_fail);
		}
		return null;
	}

	private static boolean isPlainFileName(String name) {
		// Rejects null, empty, "." and ".."; the next line also rejects any '/', '\\' or NUL, so
		// "a.pdf" passes and "../a.pdf" fails.
		if (name == null || name.length() == 0 || ".".equals(name) || "..".equals(name)) {
			return false;
		}
		return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
	}

	/**
	 * Ignores null and only logs an IOException from close, so cleanup on an error path cannot
	 * throw over the original error.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			Log.e("Test", "close" + e);
		}
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Integer division by 1000 happens before dividing by 1024.0; for example, 2048000 bytes
		// gives 2048 and then 2.00.
		double length = (lenghtOfFile / 1000) / 1024.0;
		DecimalFormat df = new DecimalFormat("0.00");
		String l = df.format(length);
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			if ("1".equals(result)) {
				Toast.makeText(context, "下载成功", 1000).show();
			} else if ("0".equals(result)) {
				Toast.makeText(context, "下载失败", 1000).show();
			}
		} catch (Exception e) {
		}
	}
}
