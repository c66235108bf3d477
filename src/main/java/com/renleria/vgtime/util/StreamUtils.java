/*
 * Static stream helpers: a null-tolerant close and a buffered file copy that reports success as a
 * boolean instead of throwing.
 */
package com.renleria.vgtime.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StreamUtils {
    /**
     * 关闭流
     *
     * @param closeables 一个或多个流
     */
    public static void close(Closeable... closeables) {
        // A null or empty argument does nothing. Null entries are skipped, and a failed close is
        // only printed, so the loop goes on and closes the rest.
        if (null == closeables || closeables.length == 0) return;
        for (Closeable ca : closeables) {
            if (null != ca) {
                try {
                    ca.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }

    }


    public static boolean copyFile(File src, File dst) {
        //首先创建目标文件所在的目录
        File parentFile = dst.getParentFile();
        // Creates any missing directories for the destination, and gives up with false if that
        // fails.
        if (!parentFile.exists()) {
            if (!parentFile.mkdirs()) return false;
        }


        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            //创建缓偿流对象
            bis = new BufferedInputStream(new FileInputStream(src));
            bos = new BufferedOutputStream(new FileOutputStream(dst));

            // 1024 << 2 gives a 4096-byte buffer.
            byte[] bytes = new byte[1024 << 2];
            int len;

            // Writes only len bytes, since the last read may fill just part of the buffer.
            while ((len = bis.read(bytes)) != -1) {
                bos.write(bytes, 0, len);
            }

            // Flushing inside the try means a failed final write is caught and returns false.
            bos.flush();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //关闭流，释放资源
            StreamUtils.close(bis, bos);
        }

        // Reached only after an IOException; dst may then hold a partial copy.
        return false;

    }

}
