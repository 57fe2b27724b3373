/*
 * Wraps one server reply, parsed into a Gson JsonObject, and reads its envelope. A 'state' of 1
 * means success, 'msg' carries text, a 'msgCode' of -1 marks an invalid token, and 'data' holds
 * the payload. The accessors catch their own exceptions and fall back to false, an empty string or
 * null. The exception is get(key, clazz), whose errors reach the caller. The constructors throw if
 * the text is not a JSON object.
 */
package com.hk.evteza.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonParse {
    private JsonObject jsonObject = null;

    /**
     * 初始化jsonparse
     * 
     * @param content
     */
    public JsonParse(String content) {
        JsonParser jsonParser = new JsonParser();
        // getAsJsonObject throws IllegalStateException when the top level is an array or a
        // primitive.
        jsonObject = jsonParser.parse(content).getAsJsonObject();
    }

    /**
     * 初始化JsonParse
     * 
     * @param reader
     */
    public JsonParse(JsonReader reader) {
        JsonParser jsonParser = new JsonParser();
        jsonObject = jsonParser.parse(reader).getAsJsonObject();
    }

    /**
     * 判断返回值是否成功
     * 
     * @return true成功 false 失败
     */
    public boolean isSuccess() {
        boolean isSuccess = false;

        try {
            // A missing 'state' throws inside the try and yields false; a string value '1' still
            // parses to 1 and counts as success.
            int state = jsonObject.get("state").getAsInt();
            // 1为成功 其他为失败
            isSuccess = (state == 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isSuccess;

    }

    public String getMsg() {
        String msg = "";
        try {
            JsonElement je = jsonObject.get("msg");
            // A missing key throws and leaves ''; a JSON null also gives '', and the number 5
            // gives '5'.
            if (je.isJsonNull()) {
                msg = "";
            } else {
                msg = je.getAsString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * 检查token是否过期
     * 
     * @return
     */
    public boolean isTokenInvalid() {
        boolean isInvalid = false;

        try {
            JsonElement je = jsonObject.get("msgCode");
            // Only a present, non-null msgCode of -1 returns true; a missing key ends in the catch
            // with false.
            if (!je.isJsonNull() && je.getAsInt() == -1) {
                isInvalid = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isInvalid;

    }

    /**
     * 返回json中某一key的值
     * 
     * @param key 要解析的key
     * @return key对应的值
     */
    public String get(String key) {
        String msg = "";
        try {
            JsonElement jsonEle = jsonObject.get(key);
            if (!jsonEle.isJsonNull()) {
                // toString returns JSON text, so a string value comes back with its quotes, as
                // "abc" rather than abc, and an object comes back as its JSON.
                msg = jsonEle.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * 返回指定key的对象
     * 
     * @param key
     *            key的名称
     * @param clazz
     *            请求的类名
     * @return 解析得到的对象
     */
    public <T> T get(String key, Class<T> clazz) {
        Gson gson = new Gson();
        // A nested object or array (or null) maps directly; a string value is parsed as before.
        JsonElement element = jsonObject.get(key);
        // Nothing here catches exceptions, so a missing key or a malformed inner string reaches
        // the caller.
        if (!element.isJsonPrimitive()) {
            return gson.fromJson(element, clazz);
        }
        return gson.fromJson(element.getAsString(), clazz);
    }

    /**
     * 将整个json解析为对象
     * 
     * @param clazz Class
     * @return 失败 返回Null
     */
    public <T> T getObject(Class<T> clazz) {
        T data;
        Gson gson = new Gson();
        try {
            // Converts to text and back; any mapping failure returns null.
            data = gson.fromJson(jsonObject.toString(), clazz);
        } catch (Exception ex) {
            ex.printStackTrace();
            data = null;
        }

        return data;
    }

    /**
     * 获取单个data对象
     * 
     * @param clazz Class
     * @return 不存在 返回Null
     */
    public <T> T getDataObject(Class<T> clazz) {
        T data;
        boolean isSuccess = false;
        Gson gson = new Gson();
        try {
            int state = jsonObject.get("state").getAsInt();
            isSuccess = (state == 1);
            // A state other than 1, or a missing 'state' or 'data', gives null.
            if (!isSuccess) {
                data = null;
            } else {
                data = gson.fromJson(jsonObject.get("data").toString(), clazz);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            data = null;
        }

        return data;
    }

    /**
     * 返回对象列表
     * 
     * @param clazz Class
     * @return 不存在 返回Null
     */
    public <T> List<T> getList(Class<T> clazz) {
        Gson gson = new Gson();
        List<T> datalist = null;
        boolean isSuccess = false;
        try {
            // 判断是否成功
            int state = jsonObject.get("state").getAsInt();
            isSuccess = (state == 1);
            if (!isSuccess) {
                return null;
            }
            // An array is mapped element by element, skipping elements that map to null, and a
            // single object becomes a one-item list. For example, data [{..},{..}] gives two items
            // and {..} gives one, while [] gives null rather than an empty list.
            if (jsonObject.get("data").isJsonArray()) {
                JsonArray reqArr = jsonObject.get("data").getAsJsonArray();
                T data_tmp;
                Iterator<JsonElement> it = reqArr.iterator();
                while (it.hasNext()) {
                    JsonElement je = it.next();
                    data_tmp = gson.fromJson(je.toString(), clazz);
                    if (data_tmp != null) {
                        if (datalist == null) {
                            datalist = new ArrayList<T>();
                        }
                        datalist.add(data_tmp);
                    }

                }

            } else {
                T data_tmp = gson.fromJson(jsonObject.get("data").toString(), clazz);
                if (data_tmp != null) {
                    if (datalist == null) {
                        datalist = new ArrayList<T>();
                    }
                    datalist.add(data_tmp);
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return datalist;
    }

    /**
     * 对象转为字符串
     * 
     * @param data
     *            Object
     * @return json字符串
     */
    public static <T> String getJsonString(T data) {
        Gson gson = new Gson();
        // Static, and independent of any parsed reply.
        return gson.toJson(data);
    }
}
