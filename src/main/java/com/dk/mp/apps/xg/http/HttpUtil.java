/*
 * Turns server responses into app objects: each method gets a JSONObject from the response through
 * HttpClientUtil, then reads its "data" member. Exceptions are printed and swallowed, so getSwList
 * returns null and getFjxxList returns an empty or partly filled list instead of throwing.
 */
package com.dk.mp.apps.xg.http;

import com.dk.mp.apps.xg.entity.Fjxx;
import com.dk.mp.apps.xg.entity.PageMsg;
import com.dk.mp.apps.xg.entity.Zssdjgl;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {
    private static Gson mGson = new Gson();

    public static PageMsg<Zssdjgl> getSwList(ResponseInfo<String> r) {
        PageMsg<Zssdjgl> rl = null;
        try{
            JSONObject data = HttpClientUtil.getJSONObject(r);
            String res = data.optJSONObject("data").toString();
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds Zssdjgl
            // elements rather than untyped maps.
            rl = mGson.fromJson(res, new TypeToken<PageMsg<Zssdjgl>>() {
            }.getType());
        }catch(Exception e){
            e.printStackTrace();
        }
        return rl;
    }

    public static List<Fjxx> getFjxxList(ResponseInfo<String> r){
        List<Fjxx> list = new ArrayList<Fjxx>();
        try{
            JSONObject json = HttpClientUtil.getJSONObject(r);
            String data = json.optString("data");
            // The outer "data" holds an object, re-parsed from its string form, whose own "data"
            // array has one element per Fjxx; for example {"data":{"data":[{...},{...}]}} gives
            // two.
            JSONObject messageObj = new JSONObject(data);
            JSONArray array = messageObj.optJSONArray("data");
            JSONObject obj;
            if(array!=null) {
                for (int i = 0; i < array.length(); i++) {
                    obj = array.optJSONObject(i);
                    Fjxx fjxx = new Fjxx();
                    fjxx.setId(obj.optString("id"));
                    fjxx.setFjh(obj.optString("fjh"));
                    fjxx.setSfdf(obj.optString("sfdf"));
                    list.add(fjxx);
                }
            }else{
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
