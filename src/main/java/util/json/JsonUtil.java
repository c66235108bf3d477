/*
 * Converts between org.json values and Java beans by reflection. The parserJson overloads and
 * parserJsonArrayFromTemplete all reach invokeObject, which builds an instance with the no-arg
 * constructor. It walks the class's own declared fields, picks a JSON key for each (the field name
 * or the first matching JsonAlias name) and converts the value by field type, calling invokeList
 * for lists and itself for nested objects. toJson goes the other way, writing isPrimary values
 * directly, lists as arrays, enums by name and other values recursively. Most failures are printed
 * and swallowed, so callers get null or a partly filled object instead of an exception.
 */
package util.json;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.json.anotation.DateFormat;
import util.json.anotation.IgnoreValue;
import util.json.anotation.JsonAlias;
import util.json.anotation.Set;

public class JsonUtil {

    /**
     * 使用alias系列注解
     * {@link JsonAlias}
     * {@link IgnoreValue}
     * {@link DateFormat}
     * 可以控制json与域的解析
     *
     * @param json 测试json
     * @param clz  可以是任意数据bean 不一定是数组或列表
     * @return
     */
    public <T> T parserJson(String json, Class<T> clz) {
        // Stays null when the text is not a valid JSON object, so malformed input returns null
        // rather than throwing.
        Object obj = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            obj = invokeObject(clz, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (T) obj;
    }

    /**
     * 仅允许对象是数组或其他对象 不允许是列表或字符串之类
     *
     * @param json
     * @param clz
     * @return
     */
    public <T> T parserJson(JSONObject json, Class<T> clz) {
        // No try block is needed because invokeObject catches the checked exceptions it meets and
        // returns what it has built.
        Object obj = invokeObject(clz, json);
        return (T) obj;
    }

    /**
     * 传入InputSteam对象
     *
     * @param json
     * @param clz
     * @return
     */
    public <T> T parserJson(InputStream json, Class<T> clz) {
        Object obj = null;
        try {
            // The bytes are decoded with the platform default charset; a read failure is printed
            // and null is returned. The stream is closed by inputStreamToString either way.
            obj = parserJson(new String(inputStreamToString(json)), clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) obj;
    }

    /**
     * 将对象转换为JSONObject
     * {@link IgnoreValue}
     *
     * @param obj
     * @return
     */
    public JSONObject toJson(Object obj) {
        // 先取出 class 定义的 的信息
        Class<?> clz = obj.getClass();
        // 返回类中所有字段 ， 包括public private
        Field[] declaredFields = clz.getDeclaredFields();
        // 创建 json 解析类
        JSONObject json = new JSONObject();
        // Only fields declared on the object's own class are read, so inherited fields are never
        // written.
        for (Field field : declaredFields) {
            try {
                // Lets field.get read private fields.
                field.setAccessible(true);
                IgnoreValue igonre = field.getAnnotation(IgnoreValue.class);
                // A field is skipped only when IgnoreValue is present with value() true;
                // IgnoreValue(false) still writes it.
                if (igonre != null && igonre.value())
                    continue;
                // 取出字段的属性名
                String key = field.getName();
                // 取出字段值
                Object value = field.get(obj);
                // Null values are left out entirely rather than written as JSON null.
                if (value == null)
                    continue;
                // Types outside isPrimary, such as char, short, byte and dates, take the
                // nested-object branch; enums are written by name.
                if (isPrimary(field.getType())) {
                    // 如果是常用数据数据类型
                    json.put(key, value);
                } else if (List.class.isAssignableFrom(field.getType())) {
                    // 如果是列表类型
                    List<?> list = (List<?>) value;
                    JSONArray jarr = new JSONArray();
                    // Null elements are dropped, so the array can be shorter than the list. Each
                    // element is tested by its runtime class, so a list holding 1, "a" and a bean
                    // gives 1, "a" and a nested JSONObject.
                    for (Object _vobj : list) {
                        if (_vobj != null)
                            jarr.put(isPrimary(_vobj.getClass()) ? _vobj : toJson(_vobj));
                    }
                    json.put(key, jarr);
                } else if (value instanceof Enum) {
                    // This check comes before the static guard, so static enum fields are written
                    // too; static primitive, String and list fields are likewise written, and only
                    // the nested-object branch excludes statics.
                    json.put(key, ((Enum<?>) value).name());
                } else if (!Modifier.isStatic(field.getModifiers())) {
                    // 如果都不是 世界上剩下的只能是 类了
                    json.put(key, toJson(value));
                }
            } catch (IllegalAccessException e) {
                // A failure on one field is printed and the loop moves on, so only that key is
                // missing from the result.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return json;
    }

    /**
     * 传入列表转换为JSONArray
     *
     * @param list
     * @return
     */
    public JSONArray toArrayJSON(List<Object> list) {
        // Unlike the list branch of toJson, elements are not tested with isPrimary: each non-null
        // element is passed to toJson, and null elements are dropped.
        JSONArray jarr = new JSONArray();
        for (Object _vobj : list) {
            if (_vobj != null)
                jarr.put(toJson(_vobj));
        }
        return jarr;
    }

    /**
     * 判断是否是常用数据类型
     *
     * @param type 类型
     * @return
     */
    private boolean isPrimary(Class<?> type) {
        // Matching is by simple name only, so any class named String or Long in any package also
        // counts; char, short, byte and their wrappers never match.
        String typeName = type.getSimpleName();
        if ("String".equals(typeName) ||
                "int".equals(typeName) || "Integer".equals(typeName) ||
                "float".equals(typeName) || "Float".equals(typeName) ||
                "double".equals(typeName) || "Double".equals(typeName) ||
                "boolean".equals(typeName) || "Boolean".equals(typeName) ||
                "long".equals(typeName) || "Long".equals(typeName))
            return true;
        return false;
    }


    /**
     * 根据键值 将普通的列表map中的一项 解析为相对应的类型 和
     * {@link #parserJson(String, Class)}配合使用
     * 而返回一个新的对象
     *
     * @param json  json字符串
     * @param key   键
     * @param templete 模板类
     * @param arguments  内部类的类型
     * @return 返回一个新的对象
     */
    public <T> T parserJsonArrayFromTemplete(String json, String key,
                                             Class<?> templete, Class<?> arguments) {
        try {
            // The key must name a field declared directly on templete; otherwise
            // NoSuchFieldException is printed and null returned.
            Field field = templete.getDeclaredField(key);
            field.setAccessible(true);
            JsonAlias jsonAlias = field.getAnnotation(JsonAlias.class);
            JSONObject jo = new JSONObject(json);
            String s = "";
            // With JsonAlias, only alias names are tried and the first one present in the JSON
            // wins; the field name itself is not a fallback here. If none is present, s keeps its
            // initial value and is used for the lookup below.
            if (jsonAlias != null) {
                for (String str : jsonAlias.name()) {
                    // Each alias tried is printed to standard output.
                    System.out.println(str);
                    if (jo.has(str)) {
                        s = str;
                        break;
                    }
                }
            }
            // The text is parsed a second time here. Wrapping arguments in a List-typed
            // JsonParameterType makes invokeList take its ParameterizedType branch and build each
            // element as an arguments instance.
            List<?> dcl = invokeList(new JsonParameterType(
                            arguments, List.class),
                    new JSONObject(json).getJSONArray(jsonAlias == null ? key : s));
            // invokeObject also fills this field from its own declared generic type. For a raw
            // List field that gives an empty list, so the set below, which overwrites it with dcl,
            // is what supplies the elements.
            Object obj = invokeObject(templete, jo);
            field.set(obj, dcl);
            return (T) obj;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached after any caught failure; any partly built object is discarded.
        return null;
    }

    /**
     * 这类处理关于列表键值
     * 只管处理含键集合
     * 而对服务端返回的json定要小心 不可含有多余的列表键
     *
     * @param generic   集合的类型
     * @param jsonArray json列表 该列表的内部json与 泛型类型应该匹配
     * @return
     * @throws JSONException
     */
    public <T> List<?> invokeList(Type generic, JSONArray jsonArray)
            throws JSONException {
        List<Object> list = new ArrayList<Object>();

        Object obj = null;

        // Only a ParameterizedType yields elements; a plain Class such as raw List.class returns
        // an empty list whatever the array holds.
        if (generic instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) generic;
            // 确定内部数据的类型
            Class<?> genericClazz = (Class<?>) pt.getActualTypeArguments()[0];
            // 遍历 JSONArray
            for (int i = 0; i < jsonArray.length(); i++) {
                // Integer and Long elements are read with getInt and getLong, so each is converted
                // to that exact wrapper type.
                if (genericClazz == Integer.class) {
                    list.add(jsonArray.getInt(i));
                    continue;
                }
                if (genericClazz == Long.class) {
                    list.add(jsonArray.getLong(i));
                    continue;
                }
                // String, Object (which is assignable from String) and primitive classes receive
                // the stored value as is, so a List of Object gets JSONObject or JSONArray values
                // unconverted. Wrappers such as Double or Boolean are not matched here and fall
                // through to getJSONObject, which throws JSONException for a non-object element.
                if (genericClazz.isAssignableFrom(String.class)
                        || genericClazz.isPrimitive()) {
                    list.add(jsonArray.get(i));
                    continue;
                }
                // The element must be a JSON object; invokeObject may return null or a partly
                // filled object, and that result is added unchanged.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                obj = invokeObject(genericClazz, jsonObject);
                list.add(obj);
            }
            return list;
        }
        return list;
    }

    /**
     * 这类处理数组之外的类 而非对象的 对象 而是一般的对象 最好是java bean 对象
     *
     * @param clz        类
     * @param jsonObject json对象
     * @return
     */
    private <T> T invokeObject(Class clz, JSONObject jsonObject) {
        Object obj = null;
        try {
            // Requires an accessible no-arg constructor; otherwise the exception is printed and
            // null returned, since obj is still unset.
            obj = clz.newInstance();
            // 返回类中所有字段 ， 包括public private protect
            Field[] fieldInfo = clz.getDeclaredFields();
            // 根据属性名获取对象的某个setter方法
            for (int i = 0; i < fieldInfo.length; i++) {
                // Only fields declared on clz itself are filled; inherited fields keep their
                // defaults.
                Field field = fieldInfo[i];
                field.setAccessible(true);
                JsonAlias jsonAlias = field.getAnnotation(JsonAlias.class);
                String key = field.getName();
                // The first alias present in the JSON replaces the field name, and if none matches
                // the field name is used. For aliases uid and user_id with only user_id present,
                // that key is read.
                if (jsonAlias != null) {
                    for (String str : jsonAlias.name()) {
                        System.out.println(str);
                        if (jsonObject.has(str)) {
                            key = str;
                            System.out.println(key);
                            break;
                        }
                    }
                }
                IgnoreValue ignoreValue = field.getAnnotation(IgnoreValue.class);
                // Unlike toJson, any IgnoreValue annotation skips the field here, whatever its
                // value(). A missing key leaves the field at the value the constructor gave it.
                if (ignoreValue != null || !jsonObject.has(key))
                    continue;
                Set set = field.getAnnotation(Set.class);
                boolean isSet = set == null ? false : true;
                boolean isDate = java.util.Date.class.isAssignableFrom(field.getType());
                // 时间格式化注解(可用于日期和long)
                DateFormat dateFormat = field
                        .getAnnotation(DateFormat.class);
                // The branches below are tested in the order date, list, enum, then primitive or
                // String, with everything else treated as a nested object.
                boolean isPrimitive = isPrimary(field.getType());
                boolean isString = String.class
                        .isAssignableFrom(field.getType());
                boolean isList = List.class.isAssignableFrom(field.getType());
                boolean isEnum = field.getType().isEnum();
                // Capitalises the first letter, so field name gives Name and the default setter
                // setName.
                String firstSet = field.getName().substring(0, 1).toUpperCase()
                        + field.getName().substring(1);
                Method m = null;
                String methodName = "set" + firstSet.substring(0, 1).toUpperCase()
                        + firstSet.substring(1);
                // Only primitive boolean matches, so a Boolean field isOpen keeps the default
                // setIsOpen.
                if (boolean.class.isAssignableFrom(field.getType())) {
                    String typename = field.getName();
                    // Names shorter than three characters keep the default setter name.
                    if (typename.length() >= 3) {
                        char three = typename.charAt(2);
                        // "isXxx" fields use "setXxx", others use the default setter name
                        if (typename.substring(0, 2).equals("is")
                                && (three >= ((int) 'A') && three <= ((int) 'Z'))) {
                            // For isOpen, firstSet is IsOpen and substring(2) is Open, giving
                            // setOpen. For island the third letter is lowercase, so the else
                            // branch gives setIsland.
                            methodName = "set"
                                    + firstSet.substring(2);
                        } else {
                            // "open" gives "setOpen".
                            methodName = "set" + firstSet;
                        }
                    }
                }
                // The setter is looked up only with @Set. Such a field needs a
                // public setter taking exactly its declared type. Otherwise NoSuchMethodException
                // ends parsing and returns the object partly filled.
                if (isSet) {
                    m = clz.getMethod(methodName, field.getType());
                    m.setAccessible(true);
                }
                // An explicit JSON null leaves the field unchanged. This check comes after the
                // setter lookup, so a missing setter ends parsing even when the value is null.
                if (jsonObject.isNull(key))
                    continue;
                // Covers java.util.Date and its subclasses, including java.sql.Date (the imported
                // Date). Without DateFormat, or with time() true, the JSON value is read as epoch
                // milliseconds; otherwise the string is parsed with the annotation's pattern.
                if (isDate) {
                    java.util.Date date;
                    if (dateFormat != null) {
                        if (!dateFormat.time()) {
                            // A fresh SimpleDateFormat uses the default locale and time zone. A
                            // string that does not fit the pattern raises ParseException, which
                            // stops filling the whole object.
                            SimpleDateFormat sdf = new SimpleDateFormat(
                                    dateFormat.value());
                            date = sdf.parse(jsonObject.getString(key));
                        } else {
                            date = new java.util.Date(jsonObject.getLong(key));
                        }
                    } else {
                        date = new java.util.Date(jsonObject.getLong(key));
                    }
                    // field.set would reject a java.util.Date for a java.sql.Date field, so the
                    // value is rebuilt from the same millisecond count.
                    if (Date.class == field.getType())
                        date = new Date(date.getTime());

                    if (isSet) {
                        m.invoke(obj,
                                date);
                    } else {
                        field.set(obj, date);
                    }
                } else if (isList) {
                    // The field's declared generic type picks the element class: a List of User
                    // field yields User objects, and a raw List yields an empty list.
                    List<?> list = invokeList(field.getGenericType(),
                            jsonObject.getJSONArray(key));
                    if (isSet) {
                        m.invoke(obj,
                                list);
                    } else {
                        field.set(obj, list);
                    }
                } else if (isEnum) {
                    // Enums are always set directly, even with @Set. The string must equal a
                    // constant name exactly, or IllegalArgumentException is caught and ends
                    // parsing.
                    field.set(obj,
                            Enum.valueOf(
                                    (Class<Enum>) field.getType(),
                                    jsonObject.getString(key)));
                } else if (isPrimitive || isString) {
                    // A String field with DateFormat expects epoch milliseconds in the JSON and
                    // stores them formatted with the pattern, the reverse of the Date case.
                    if (isString && (dateFormat != null)) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                dateFormat.value());
                        String date = simpleDateFormat.format(new java.util.Date(jsonObject
                                .getLong(key)));
                        if (isSet) {
                            m.invoke(obj, date);
                        } else {
                            field.set(obj, date);
                        }
                    } else {
                        // 字段的值
                        Object value = jsonObject.getString(key);
                        String typeName = field.getType().getSimpleName();
                        // String fields are always set directly, even with @Set.
                        if ("String".equals(typeName)) {
                            field.set(obj, value.toString());
                        } else if ("int".equals(typeName)
                                || "Integer".equals(typeName)) {
                            // An empty string gives 0 only for int and Integer. For the other
                            // numeric types a parse failure throws NumberFormatException, which is
                            // an IllegalArgumentException, so it is caught and ends parsing.
                            if (!value.toString().equals("")
                                    && value.toString() != null) {
                                if (isSet) {
                                    m.invoke(obj,
                                            Integer
                                                    .parseInt(value.toString()));
                                } else {
                                    field.set(obj,
                                            Integer
                                                    .parseInt(value.toString()));
                                }
                            } else {
                                if (isSet) {
                                    m.invoke(obj,
                                            0);
                                } else {
                                    field.set(obj, 0);
                                }
                            }
                        } else if ("float".equals(typeName)
                                || "Float".equals(typeName)) {
                            if (isSet) {
                                m.invoke(obj,
                                        Float.parseFloat(value.toString()));
                            } else {
                                field.set(obj, Float.parseFloat(value.toString()));
                            }

                        } else if ("double".equals(typeName)
                                || "Double".equals(typeName)) {
                            if (isSet) {
                                m.invoke(obj,
                                        Double.parseDouble(value.toString()));
                            } else {
                                field.set(obj, Double.parseDouble(value.toString()));
                            }
                        } else if ("boolean".equals(typeName)
                                || "Boolean".equals(typeName)) {
                            // parseBoolean gives true only for true in any letter case; any other
                            // text, including 1, gives false rather than failing.
                            if (isSet) {
                                m.invoke(obj,
                                        Boolean.parseBoolean(value.toString()));
                            } else {
                                field.set(obj,
                                        Boolean.parseBoolean(value.toString()));
                            }

                        } else if ("long".equals(typeName)
                                || "Long".equals(typeName)) {
                            // parseLong rejects decimals, so a value of 1.5 throws and ends
                            // parsing.
                            if (isSet) {
                                m.invoke(obj,
                                        Long.parseLong(value.toString()));
                            } else {
                                field.set(obj,
                                        Long.parseLong(value.toString()));
                            }
                        }
                    }
                } else {
                    // Any other type, including char, short or byte, is read as a nested JSON
                    // object and built recursively; a non-object value throws JSONException and
                    // ends parsing.
                    Object o = invokeObject(field.getType(),
                            jsonObject.getJSONObject(key));
                    if (isSet) {
                        m.invoke(obj,
                                o);
                    } else {
                        field.set(obj, o);
                    }
                }
            }
            return (T) obj;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Every caught failure returns obj as built so far. Earlier fields stay set, later ones
        // keep their defaults, and obj is null only if construction failed.
        return (T) obj;
    }

    /**
     * 将inputstream中的字节流转换为bytes
     * @param inputStream inputstream 输入
     * @return byte[] 字节数组
     * @throws Exception 可能要捕获的异常
     */
    public byte[] inputStreamToString(InputStream inputStream) throws Exception {
        ByteArrayOutputStream arrayBuffer = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len = 0;
        // Reads in 1024-byte chunks until read returns -1. The finally block closes the stream
        // even when a read throws, so the caller must not use it afterwards.
        try {
            while ((len = inputStream.read(b)) != -1)
                arrayBuffer.write(b, 0, len);
        } finally {
            inputStream.close();
        }
        // Returns the raw bytes undecoded; parserJson(InputStream) turns them into text.
        byte[] byteArray = arrayBuffer.toByteArray();
        arrayBuffer.close();
        return byteArray;
    }
}
