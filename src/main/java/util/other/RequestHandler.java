/*
 * Main-thread handler that turns request outcomes into subclass callbacks. send, sendSuccess,
 * sendFailure and sendException post messages to this handler, and handleMessage routes each by
 * its what value to result, Management or failure, exception, or other. Subclasses override the
 * hooks they need; the rest do nothing or return defaults.
 */
package util.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import util.error.Management;

public abstract class RequestHandler<T> extends Handler implements HInterface {

	/**
	 * 处理异常
	 * 
	 * @param msg
	 */
	public void exception(String msg) {
		
	}
	/**
	 * 自行处理错误码
	 * @return
	 */
	public boolean IgnoreError() {
		return false;
	}

	/**
	 * 默认clzs的position
	 */
	public int getClzsPosition() {
		return 0;
	}

	/**
	 * 要获取的对象 为null为String
	 * 
	 * @return
	 */
	public Class<?>[] getClzs() {
		return null;
	}

	public void other(Message msg) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case Request.SUCCESS: {
			result((T) msg.obj);
			break;
		}
		case Request.FAILURE: {
			Bundle bundle = msg.getData();
			// The code string must parse as an integer, or NumberFormatException is thrown on the
			// handler thread; "404" becomes 404.
			int code = Integer.parseInt(bundle.getString("code"));
			// Codes known to Management go there unless IgnoreError returns true; every other code
			// reaches failure with the original strings.
			if(Management.contains(code)&&!IgnoreError()){
				Management.doError(code, bundle.getString("msg"));
			}else{
				failure(bundle.getString("code"),
						bundle.getString("msg"));
			}
			break;
		}
		case Request.EXCEPTION: {
			// msg.obj must not be null here; sendException puts the message string there.
			exception(msg.obj.toString());
			break;
		}
		default:
			other(msg);
			break;
		}

	}

	public final static class Request {

		/**
		 * Three distinct what values; any other value is passed to other().
		 */
		public final static int SUCCESS = 266;

		public final static int FAILURE = 522;

		public final static int EXCEPTION = 778;

	}

	/**
	 * 
	 * @param what
	 *            msg.what
	 * @param others
	 *            msg.obj
	 */
	public void send(int what, Object others) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = others;
		this.sendMessage(msg);
	}

	public void sendSuccess(Object object) {
		Message msg = new Message();
		msg.what = Request.SUCCESS;
		msg.obj = object;
		this.sendMessage(msg);
	}

	public void sendFailure(String code, String message) {
		Message msg = new Message();
		msg.what = Request.FAILURE;
		Bundle bundle = new Bundle();
		bundle.putString("code", code);
		bundle.putString("msg", message);
		msg.setData(bundle);
		this.sendMessage(msg);
	}

	public void sendException(String exception) {
		Message msg = new Message();
		msg.what = Request.EXCEPTION;
		msg.obj = exception;
		this.sendMessage(msg);
	}
}
