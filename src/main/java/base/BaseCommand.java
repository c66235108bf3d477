package base;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.util.Utils;

import util.error.Management;

/**
 * 一个接口请求：getAction() 是接口地址，getClz() 是返回内容要解析成的类型（String 为原文）。
 * request(参数) 得到的 RequestEntity 发出请求，结果在主线程回到 success / failure / error。
 */
public abstract class BaseCommand<T> {

	/**
	 * 接口地址，例如 Global.FAN_KUI
	 */
	public abstract String getAction();

	/**
	 * 返回内容的类型，String.class 时不解析
	 */
	public abstract Class<T> getClz();

	/**
	 * 请求成功，result 为按 getClz() 解析后的返回内容
	 */
	public abstract void success(T result);

	/**
	 * 服务器返回错误状态码：公共的错误码交给 Management 提示，其余直接提示服务器的信息
	 */
	public void failure(int code, String message) {
		if (Management.contains(code)) {
			Management.doError(code, message);
		} else {
			Utils.toastShow(message);
		}
	}

	/**
	 * 连接失败或返回内容无法解析
	 */
	public void error(Throwable throwable) {
		throwable.printStackTrace();
		Utils.toastShow("服务器连接失败");
	}

	/**
	 * @param params
	 *            "key=value&key=value" 形式的参数
	 */
	public RequestEntity<T> request(String params) {
		return new RequestEntity<T>(this, params);
	}

	/**
	 * 把返回的原文转成 getClz() 的类型
	 */
	@SuppressWarnings("unchecked")
	T parse(String text) {
		Class<T> clz = getClz();
		if (clz == null || clz == String.class) {
			return (T) text;
		}
		return JSON.parseObject(text, clz);
	}
}
