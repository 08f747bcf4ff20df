/*
 * Singleton lookup from request result codes to Chinese messages, keyed as "key_" plus the code,
 * so get(100) and get("100") hit the same entry. The defaults load lazily on the first get or
 * putMessage while the map is empty. An unknown code yields a localized fallback string followed
 * by a space and the code.
 */
package org.dorradex.github.utils;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.customer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求错误码
 */
public class RequestErrorCode {

    private static RequestErrorCode errCode;
    private Map<String,String> map = new HashMap<>();

    public static synchronized RequestErrorCode getInstance() {
        if (errCode == null) {
            errCode = new RequestErrorCode();
        }
        return errCode;
    }

    /**
     * 根据错误码，获取错误信息
     */
    public String get(int code) {
        if (map.size() <= 0) {
            initCodeMsg();
        }
        String msg = map.get("key_" + code);
        if(msg == null ){
            // For example, code 404 has no entry, so the fallback text followed by " 404" is
            // returned.
            msg = CommUtils.getString(AppApplication.getApplication(), R.string.sys_request_no_specific_error)+" "+code;
        }
        return msg;
    }


    /**
     * 根据错误码，获取错误信息
     */
    public String get(String code) {
        if (map.size() <= 0) {
            initCodeMsg();
        }
        String msg = map.get("key_" + code);
        if(msg == null ){
            msg = CommUtils.getString(AppApplication.getApplication(), R.string.sys_request_no_specific_error)+" "+code;
        }
        return msg;
    }

    private void initCodeMsg() {
        map.put("key_-100", "请更新版本");
        map.put("key_-1", "请求失败");
        map.put("key_0", "成功");
        map.put("key_100", "参数错误");
        map.put("key_500", "服务器内部错误");
        map.put("key_1000", "登录错误token,已退出");
        map.put("key_1001", "登录错误refreshToken，已退出");
        map.put("key_2000", "账号或密码错误");
        map.put("key_2001", "账号禁用");
        map.put("key_2002", "账号在其他手机登录");

        map.put("key_3000", "没有操作权限，操作无效");
        map.put("key_3001", "没有关联到在线数据");
        map.put("key_3002", "数据已经存在");


    }

    public void putMessage(int code, String msg){
        // Defaults load before the put because, once the map holds any entry, the lazy load in get
        // never runs.
        if (map.size() <= 0) {
            initCodeMsg();
        }
        map.put("key_" + code, msg);
    }
}
