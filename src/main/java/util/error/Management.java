package util.error;

import android.util.SparseArray;

import com.renleria.vgtime.util.Utils;

/**
 * The failure codes every screen handles the same way, with the message shown for each. A
 * RequestHandler hands such a code here instead of to its own failure() (unless it ignores
 * them): the HTTP errors of the server, for which the message from the server, or else the
 * standard one, is shown as a toast.
 */
public class Management {

    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(400, "请求有误");
        MESSAGES.put(401, "请先登录");
        MESSAGES.put(403, "没有权限");
        MESSAGES.put(404, "请求的内容不存在");
        MESSAGES.put(500, "服务器错误");
        MESSAGES.put(502, "服务器错误");
        MESSAGES.put(503, "服务器繁忙，请稍后再试");
        MESSAGES.put(504, "服务器连接超时");
    }

    public static boolean contains(int code) {
        return MESSAGES.indexOfKey(code) >= 0;
    }

    public static void doError(int code, String msg) {
        Utils.toastShow(msg == null || msg.trim().length() == 0 ? MESSAGES.get(code) : msg);
    }
}
