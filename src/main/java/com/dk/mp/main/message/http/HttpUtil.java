/*
 * Turns a message-list response into a PageMsg of Message entries plus page numbers.
 */
package com.dk.mp.main.message.http;

import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.main.message.entity.Message;
import com.google.gson.Gson;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {
	/**
	 * 消息列表：{"data":{"list":[..],"totalPages":n,"currentPage":n}}。不返回null，列表不为null
	 */
	public static PageMsg getMessesesList(ResponseInfo<String> responseInfo) {
		PageMsg<Message> pageMsg = new PageMsg<Message>();
		// Any parse error is printed and swallowed, and the PageMsg is returned as far as it was
		// filled. The list is set before the page numbers, so a missing "currentPage" still leaves
		// the list in place.
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				JSONObject jo = json.getJSONObject("data");
				JSONArray array = jo.getJSONArray("list");
				List<Message> list = new ArrayList<Message>();
				Gson gson = new Gson();
				for (int i = 0; i < array.length(); i++) {
					// Each array element is turned back into a string and parsed by Gson into a
					// Message.
					list.add(gson.fromJson(array.getJSONObject(i).toString(), Message.class));
				}
				pageMsg.setList(list);
				pageMsg.setCurrentPage(jo.getInt("currentPage"));
				pageMsg.setTotalPages(jo.getInt("totalPages"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pageMsg;
	}
}
