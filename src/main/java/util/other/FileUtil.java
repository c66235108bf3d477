package util.other;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.net.NetTool;

/**
 * The image loaders' disk cache: each picture is kept as path + mixHashStr(url) + ".jpg", the same
 * name ImageLoader gives the originals it writes itself.
 */
public class FileUtil {

	/**
	 * A file name for the address: the MD5 of the url in hex.
	 */
	public static String mixHashStr(String url) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(url.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(url.hashCode());
		} catch (IOException e) {
			return String.valueOf(url.hashCode());
		}
	}

	private static File cacheFile(String url, String path) {
		return new File(path + mixHashStr(url) + ".jpg");
	}

	/**
	 * Whether the picture of the address is already in the cache folder.
	 */
	public static boolean compare(String url, String path) {
		File file = cacheFile(url, path);
		return file.exists() && file.length() > 0;
	}

	/**
	 * The cached bytes of the picture of the address.
	 */
	public static byte[] readImage(String url, String path) throws IOException {
		InputStream in = new FileInputStream(cacheFile(url, path));
		try {
			return NetTool.read(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Writes the picture of the address into the cache folder and gives the file's path.
	 */
	public static String saveImage(String url, String path, byte[] data) throws IOException {
		File file = cacheFile(url, path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
			out.flush();
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}
}
