/*
 * Models the server's response envelope as parsed by fastjson: status, totalPage, error, and a
 * result kept as a raw JSON string. The parse methods convert result on demand into an object, a
 * list or a single keyed value. For an array they take the first element, and they return null
 * when result is null or the array is empty.
 */
package com.renleria.vgtime.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * jsonlibrary->http response因为是接口就是这种格式
 */
public class Response {
	@JSONField
	private int status;
	@JSONField 
	private int totalPage;
	@JSONField
	private String error;
	/**
	 * Kept unparsed so that each caller chooses the target type later.
	 */
	@JSONField(name = "result")
	private String result;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * With isArray true, result is parsed as a list and only its first element is kept; for
	 * example, a two-element array yields the first object.
	 */
	public <T> T parseValToObj(boolean isArray, Class<T> cls) {
		T t = null;
		if (isArray) {
			if (result != null) {
				List<T> list = JSON.parseArray(result, cls);
				if (!list.isEmpty()) {
					t = list.get(0);
				}
				
			}
		} else {
			if (result != null) {
				t = JSON.parseObject(result,cls);
			}
		}
		return t;
	}
	public <T> T parseValToObj(Class<T> cls) {
		T t = null;
		if (result != null) {
			t = JSON.parseObject(result,cls);
		}
		return t;
	}
	/**
	 * 解析数组
	 * 
	 * @param <T>
	 * @param cls
	 * @return
	 */
	public <T> List<T> parseValToList(Class<T> cls) {

		try {
			new JSONObject(this.result);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<T> t = null;
		if (result != null) {
			t = JSON.parseArray(result, cls);
		}
		return t;
	}


	/**
	 * Reads key as a string from the object, or from the first element when isArray is true; the
	 * result is null if result is null, the array is empty or the key is absent.
	 */
	public String getItemInVal(boolean isArray, String key) {
		String temp = null;
		if (isArray) {
			if (result != null) {
			   JSONArray array = JSON.parseArray(result);
			   if (!array.isEmpty()) {
				   temp = array.getJSONObject(0).getString(key);
			   }
			}
		} else {
			if (result != null) {
				temp =JSON.parseObject(result).getString(key);
			}
		}
		return temp;
	}

	/**
	 * 解析非数组Key->object 数组拿第一个
	 * 
	 * @param <T>
	 * @param isArray
	 *            否数组
	 * @param key
	 * @param cls
	 * @return 对象/null
	 */
	public <T> T parseValToObj(boolean isArray, String key, Class<T> cls) {
		T t = null;
		// The keyed value, itself JSON text, is parsed into cls; the result is null when
		// getItemInVal finds nothing.
		if (getItemInVal(isArray, key) != null) {
			t = JSON.parseObject(getItemInVal(isArray, key), cls);
		}
		return t;
	}

	/**
	 * 判断是否是基本类型
	 * */
	public boolean isPrimary(Class<?> type) {
		// Covers String and the int, float, double, boolean and long types in both primitive and
		// boxed form; others such as short, char or byte return false, since isAssignableFrom on a
		// primitive class matches only that same class.
		return (String.class.isAssignableFrom(type) 
				|| int.class.isAssignableFrom(type)
				|| Integer.class.isAssignableFrom(type) 
				|| float.class.isAssignableFrom(type)
				|| Float.class.isAssignableFrom(type) 
				|| double.class.isAssignableFrom(type)
				|| Double.class.isAssignableFrom(type) 
				|| boolean.class.isAssignableFrom(type)
				|| Boolean.class.isAssignableFrom(type) 
				|| long.class.isAssignableFrom(type)
				|| Long.class.isAssignableFrom(type));

	}



}
