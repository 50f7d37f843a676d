/*
 * Turns xUtils ResponseInfo bodies into typed results. Three methods share one pattern: parse the
 * body with HttpClientUtil.getJSONObject, require code 200, and map the data array to a list with
 * Gson. getSignList instead reads a paged object nested under data. None of them throws:
 * exceptions are printed and a default result is returned, so callers cannot tell an error from an
 * empty answer.
 */
package com.dk.mp.apps.sign.http;

import com.dk.mp.apps.sign.entity.HolidayEntity;
import com.dk.mp.apps.sign.entity.LessonesEntity;
import com.dk.mp.apps.sign.entity.SearchEntity;
import com.dk.mp.apps.sign.entity.StudentEntity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP请求结果处理工具类
 *
 */
public class HttpUtils {
    public static List<LessonesEntity> getLessonesList(ResponseInfo<String> responseInfo) {
        List<LessonesEntity> mList = new ArrayList<>();
        // The list starts empty, so a null JSONObject, a code other than 200, a missing code or
        // data key, or a Gson failure all return an empty list instead of null.
        try {
            JSONObject json = HttpClientUtil.getJSONObject(responseInfo);

            if (json != null && json.getInt("code") == 200) {

                JSONArray array = json.getJSONArray("data");

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic ArrayList<LessonesEntity>
                // type at runtime, so Gson builds LessonesEntity objects rather than maps.
                mList = gson.fromJson(array.toString(), new TypeToken<ArrayList<LessonesEntity>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    public static List<HolidayEntity> getHolidayList(ResponseInfo<String> responseInfo) {
        List<HolidayEntity> mList = new ArrayList<>();
        try {
            JSONObject json = HttpClientUtil.getJSONObject(responseInfo);

            if (json != null && json.getInt("code") == 200) {
                JSONArray array = json.getJSONArray("data");

                Gson gson = new Gson();
                mList = gson.fromJson(array.toString(), new TypeToken<ArrayList<HolidayEntity>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    public static List<StudentEntity> getStudentList(ResponseInfo<String> responseInfo) {
        List<StudentEntity> mList = new ArrayList<>();
        try {
            JSONObject json = HttpClientUtil.getJSONObject(responseInfo);

            if (json != null && json.getInt("code") == 200) {
                JSONArray array = json.getJSONArray("data");

                Gson gson = new Gson();
                mList = gson.fromJson(array.toString(), new TypeToken<ArrayList<StudentEntity>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    public static PageMsg getSignList(ResponseInfo<String> responseInfo) {
        PageMsg pageMsg = new PageMsg();
        try {
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            // Unlike the list methods, the code field is not checked here; only a null JSONObject
            // is skipped, and that leaves an empty PageMsg.
            if (s != null) {
                List<SearchEntity> list = new ArrayList<>();
                JSONObject jo = s.getJSONObject("data");
                JSONObject msg = jo.getJSONObject("pageMsg");
                JSONArray array = msg.getJSONArray("list");

                Gson gson = new Gson();
                list = gson.fromJson(array.toString(), new TypeToken<ArrayList<SearchEntity>>() {
                }.getType());
                // Fields are set in this order, so if a later key such as userName is missing, the
                // exception leaves pageMsg with its list and page numbers already filled.
                pageMsg.setList(list);
                pageMsg.setCurrentPage(msg.getInt("currentPage"));
                pageMsg.setTotalPages(msg.getInt("totalPages"));
                pageMsg.setUserName(jo.getString("userName"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageMsg;
    }
}
