/*
 * Static parsers that turn a xUtils ResponseInfo into app entities. Each one passes the response
 * to HttpClientUtil.getJSONObject and reads its "data" object. Three of them build a PageMsg from
 * data.totalPages and data.list, and getKyjfMx builds one Kyjfmx. All exceptions are caught and
 * printed, so callers get partial or empty results rather than errors.
 */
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
     * Maps each list item onto a Kycg: members to cy, id, type to lx, name to mc and time to rq.
     * If getJSONObject returns null, the result has an empty list and totalPages is never set.
     */
    public static PageMsg getList(ResponseInfo<String> responseInfo) {
        PageMsg pageMsg = new PageMsg();
        List<Kycg> rlist = new ArrayList<>();
        try {
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalPages"));

                JSONArray items = s.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Kycg kycg = new Kycg();
                    // getString throws when a key is absent, which ends the loop. Items already
                    // added are kept: with three items where the second lacks "time", only the
                    // first is returned.
                    kycg.setCy(item.getString("members"));
                    kycg.setId(item.getString("id"));
                    kycg.setLx(item.getString("type"));
                    kycg.setMc(item.getString("name"));
                    kycg.setRq(item.getString("time"));
                    rlist.add(kycg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the catch, so the PageMsg always carries a non-null list, possibly empty
        // or partial.
        pageMsg.setList(rlist);

        return pageMsg;
    }
    
    /*****
     * 查询科研成果
     * @param responseInfo
     * @return
     */
    public static PageMsg query(ResponseInfo<String> responseInfo) {
    	// Applies the same parsing and key mapping as getList, with the same partial-result
    	// behaviour on a missing key.
    	PageMsg pageMsg = new PageMsg();
        List<Kycg> rlist = new ArrayList<Kycg>();
        try {
        	HashMap<String,String> map = new HashMap<String,String>();
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalPages"));

                JSONArray items = s.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Kycg kycg = new Kycg();
                    kycg.setCy(item.getString("members"));
                    kycg.setId(item.getString("id"));
                    kycg.setLx(item.getString("type"));
                    kycg.setMc(item.getString("name"));
                    kycg.setRq(item.getString("time"));
                    rlist.add(kycg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageMsg.setList(rlist);
        return pageMsg;
    }
    
    /**
     * Copies eleven string keys per item into a Kyjf. A missing key in any item stops the loop
     * there, and the earlier items are kept.
     */
    public static PageMsg getKyjfList(ResponseInfo<String> responseInfo) {
        PageMsg pageMsg = new PageMsg();
        List<Kyjf> rlist = new ArrayList<>();
        try {
            JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
            if (s != null) {
                pageMsg.setTotalPages(s.getJSONObject("data").getInt("totalPages"));

                JSONArray items = s.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Kyjf kyjf = new Kyjf();
                    kyjf.setName(item.getString("name"));
                    kyjf.setType(item.getString("type"));
                    kyjf.setStatus(item.getString("status"));
                    kyjf.setHtje(item.getString("htje"));
                    kyjf.setDzje(item.getString("dzje"));
                    kyjf.setMembers(item.getString("members"));
                    kyjf.setZcje(item.getString("zcje"));
                    kyjf.setId(item.getString("id"));
                    kyjf.setDate(item.getString("date"));
                    kyjf.setJfzy(item.getString("jfzy"));
                    kyjf.setTime(item.getString("time"));
                    rlist.add(kyjf);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pageMsg.setList(rlist);
        return pageMsg;
    }
    
    /**
     * Returns null when getJSONObject returns null. If a key is missing after the object is
     * created, the partly filled Kyjfmx is returned, and the fields not yet read stay null.
     */
    public static Kyjfmx getKyjfMx(ResponseInfo<String> responseInfo) {
    	Kyjfmx kyjfmx = null;
		try {
			JSONObject jsonObject = HttpClientUtil.getJSONObject(responseInfo);
			if(jsonObject != null) {
				kyjfmx = new Kyjfmx();
				// Reads the object under "data" directly, not a list. The category fields and id
				// are never set here.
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
