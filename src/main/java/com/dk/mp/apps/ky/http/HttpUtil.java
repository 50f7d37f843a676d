package com.dk.mp.apps.ky.http;

import com.dk.mp.apps.ky.entity.Kycg;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.ky.entity.Kyjfmx;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {

    /**
     * Expects {"data":{"totalPages":n,"list":[...]}}. getString throws on any missing key, so one
     * bad item ends the loop and keeps only the items parsed before it.
     */
    public static PageMsg getList(ResponseInfo<String> responseInfo) {
        PageMsg pageMsg = new PageMsg();
        List<Kycg> rlist = new ArrayList<>();
        try {
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                // totalPages is read before the list, so it is set even when parsing the list
                // fails.
                pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalPages"));

                JSONArray rfjArray = s.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < rfjArray.length(); i++) {
                    JSONObject rfjObject = rfjArray.getJSONObject(i);
                    Kycg rfj = new Kycg();
                    rfj.setCy(rfjObject.getString("members"));
                    rfj.setId(rfjObject.getString("id"));
                    rfj.setLx(rfjObject.getString("type"));
                    rfj.setMc(rfjObject.getString("name"));
                    rfj.setRq(rfjObject.getString("time"));
                    rlist.add(rfj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs outside the try, so the caller always gets a non-null list, which may be empty
        // or partial. If the response is not JSON, totalPages is never set.
        pageMsg.setList(rlist);

        return pageMsg;
    }
    
    /*****
     * 查询科研成果
     * @param responseInfo
     * @return
     */
    public static PageMsg query(ResponseInfo<String> responseInfo) {
    	PageMsg pageMsg = new PageMsg();
        List<Kycg> rlist = new ArrayList<Kycg>();
        try {
        	HashMap<String,String> map = new HashMap<String,String>();
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalPages"));

                JSONArray rfjArray = s.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < rfjArray.length(); i++) {
                    JSONObject rfjObject = rfjArray.getJSONObject(i);
                    Kycg rfj = new Kycg();
                    rfj.setCy(rfjObject.getString("members"));
                    rfj.setId(rfjObject.getString("id"));
                    rfj.setLx(rfjObject.getString("type"));
                    rfj.setMc(rfjObject.getString("name"));
                    rfj.setRq(rfjObject.getString("time"));
                    rlist.add(rfj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageMsg.setList(rlist);
        return pageMsg;
    }
    
    /**
     * Any missing one of the eleven item keys ends parsing and keeps only the earlier items.
     */
    public static PageMsg getKyjfList(ResponseInfo<String> responseInfo) {
        PageMsg pageMsg = new PageMsg();
        List<Kyjf> rlist = new ArrayList<>();
        try {
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalPages"));

                JSONArray rfjArray = s.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < rfjArray.length(); i++) {
                    JSONObject rfjObject = rfjArray.getJSONObject(i);
                    Kyjf rfj = new Kyjf();
                    rfj.setName(rfjObject.getString("name"));
                    rfj.setType(rfjObject.getString("type"));
                    rfj.setStatus(rfjObject.getString("status"));
                    rfj.setHtje(rfjObject.getString("htje"));
                    rfj.setDzje(rfjObject.getString("dzje"));
                    rfj.setMembers(rfjObject.getString("members"));
                    rfj.setZcje(rfjObject.getString("zcje"));
                    rfj.setId(rfjObject.getString("id"));
                    rfj.setDate(rfjObject.getString("date"));
                    rfj.setJfzy(rfjObject.getString("jfzy"));
                    rfj.setTime(rfjObject.getString("time"));
                    rlist.add(rfj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pageMsg.setList(rlist);
        return pageMsg;
    }
    
    public static Kyjfmx getKyjfMx(ResponseInfo<String> responseInfo) {
    	// Stays null only when the response does not parse to JSON.
    	Kyjfmx kyjfmx = null;
		try {
			JSONObject jsonObject = HttpClientUtil.getJSONObject(responseInfo);
			if(jsonObject != null) {
				// The object is created before the fields are read, so a missing "data" or field
				// key returns a partly filled object rather than null.
				kyjfmx = new Kyjfmx();
				JSONObject jo = jsonObject.getJSONObject("data");
				kyjfmx.setDate(jo.getString("date"));
				kyjfmx.setZy(jo.getString("zy"));
				kyjfmx.setDzje(jo.getString("dzje"));
				kyjfmx.setZcje(jo.getString("zcje"));
				kyjfmx.setJfye(jo.getString("jfye"));
				kyjfmx.setZje(jo.getString("zje"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return kyjfmx;
	}
}
