package com.renleria.vgtime.bean;

import java.io.Serializable;

/**
 * The common envelope of every api answer:
 * {"code":200,"retcode":200,"message":"...","display_message":"...","has_more":false,"data":...}.
 * code (v3) and retcode (v2) are the server's result codes, 200 meaning success; message and
 * display_message its texts; data the payload as fastjson parsed it (a JSONObject, a JSONArray,
 * a number or a string), which callers turn into their beans; has_more tells a list whether
 * another page follows.
 */
public class ServerBaseBean implements Serializable {
    public int code;
    public int retcode;
    public String message;
    public String display_message;
    public Object data;
    public boolean has_more;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDisplay_message() {
        return display_message;
    }

    public void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean getHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    @Override
    public String toString() {
        return "ServerBaseBean{code=" + code + ", retcode=" + retcode + ", message='" + message
                + "', display_message='" + display_message + "', has_more=" + has_more + ", data=" + data + '}';
    }
}
