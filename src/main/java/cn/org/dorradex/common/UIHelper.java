/*
 * Parses API replies into RequestResult with org.json, converts JSON to and from model objects
 * with one shared Gson, and wraps activity starts. The getRs variants differ only in the
 * RequestResult class they fill. All of them go through parse, which returns null for any text it
 * cannot read. The shared Gson carries a CheckStatus adapter and an exclusion strategy that
 * applies only when serializing.
 */
package cn.org.dorradex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.dorradex.github.utils.CommUtils;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回解析、Gson 转换和页面跳转
 */
public class UIHelper {

    /**
     * Built once per process and shared by every conversion below. SkipToJson affects only
     * getJsonStr, not parsing.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(CheckStatus.class, new CheckStatusAdapter())
            .addSerializationExclusionStrategy(new SkipToJson())
            .create();

    /**
     * 解析 {"code":..,"data":..,"totalPage":..,"totalCount":..}；code 可为数字或数字字符串；不是这种 JSON 时返回 null
     */
    public static RequestResult getRs(String json) {
        return parse(json, new RequestResult());
    }

    public static RequestResult getRs0JsonObject(String json) {
        return parse(json, new RequestResult());
    }

    public static RequestResult getRs0JsonArray(String json) {
        // Only this variant fills a RequestResultPage, so only its result can be cast to that
        // type.
        return parse(json, new RequestResultPage<Object>());
    }

    /**
     * 返回 code，无法解析时 -1
     */
    public static int getRsStat(String json) {
        RequestResult rs = getRs(json);
        // -1 stands for unreadable input, so a reply whose code is itself -1 looks the same.
        return rs == null ? -1 : rs.getStatus();
    }

    private static RequestResult parse(String json, RequestResult rs) {
        try {
            JSONObject obj = new JSONObject(json);
            // A missing or non-numeric code throws here, which makes the whole parse return null.
            rs.setStatus(obj.getInt("code"));
            Object data = obj.opt("data");
            // JSON null becomes Java null, so callers test getResponseData() == null. An absent
            // data key also gives null.
            rs.setResponseData(data == JSONObject.NULL ? null : data);
            // optInt gives 0 when the key is absent, so after a successful parse the page fields
            // are never null. For example, {"code":0} yields 0 and 0.
            rs.setTotalPage(obj.optInt("totalPage"));
            rs.setTotalCount(obj.optInt("totalCount"));
            return rs;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 空文本返回空列表
     */
    public static <T> List<T> getGsonToList(String json, Class<T> cls) {
        // Malformed non-empty text makes JsonParser throw, and that exception is not caught here.
        return toList(CommUtils.isEmpty(json) ? null : JsonParser.parseString(json), cls);
    }

    /**
     * 取 JSON 对象中 key 下的数组
     */
    public static <T> List<T> listKeyMaps(String json, String key, Class<T> cls) {
        // Throws when the text is not a JSON object. A missing key gives null, which toList turns
        // into an empty list.
        return toList(CommUtils.isEmpty(json) ? null : JsonParser.parseString(json).getAsJsonObject().get(key), cls);
    }

    private static <T> List<T> toList(JsonElement json, Class<T> cls) {
        // getParameterized builds List<cls> at run time, so Gson creates cls objects rather than
        // maps.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        // A null or JSON-null element makes Gson return null, which becomes a new empty ArrayList.
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> T getGsonToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String getJsonStr(Object o) {
        return gson.toJson(o);
    }

    public static void startActivity(Context ctx, Intent intent) {
        ctx.startActivity(intent);
    }

    public static void startActivity(Context ctx, Class<?> cls) {
        ctx.startActivity(new Intent(ctx, cls));
    }

    public static void startActivityForResult(Activity act, Intent intent, int requestCode) {
        act.startActivityForResult(intent, requestCode);
    }
}
