/*
 * Turns the timetable response into a map of the current week number, the highest week number and
 * a url, all read from the response's "data" object.
 */
package com.dk.mp.apps.kcb.http;

import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * http返回数据用的工具类
 */
public class HttpUtil {

    /**
     * 课程表信息
     */
    public static Map<String,Object> getSyll(ResponseInfo<String> responseInfo){
        Map<String,Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = HttpClientUtil.getJSONObject(responseInfo);
            if (jsonObject != null){
                JSONObject json = jsonObject.optJSONObject("data");
                // Absent keys give 0 or an empty string; any exception, such as no "data" object,
                // is printed and the map is returned as filled so far, possibly empty.
                map.put("currentWeekNo",json.optInt("currentWeekNo"));
                map.put("maxWeekNo",json.optInt("maxWeekNo"));
                map.put("url",json.optString("url"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


}
