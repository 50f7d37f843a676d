/*
 * Turns JSON responses from the welcome-service requests into booleans, strings, maps, lists and
 * entity objects for the calling screens. Each method parses the response through
 * HttpClientUtil.getJSONObject and then reads fields under the "data" key. Some methods also
 * require "code" to be 200 first. Errors caught while reading fields are printed and replaced by a
 * fallback, which differs by method: false, an empty or partly filled result, or null. All methods
 * are static and the class has no fields, so calls share no state and can come in any order.
 */
package com.dk.mp.apps.welcome.http;

import com.dk.mp.apps.welcome.entity.Arrival;
import com.dk.mp.apps.welcome.entity.UserInfo;
import com.dk.mp.apps.welcome.entity.WelLinkd;
import com.dk.mp.apps.welcome.entity.WelMore;
import com.dk.mp.apps.welcome.entity.WelStudent;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.easemob.applib.utils.MyGroup;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelSchHttpUtil {

	/**
	 * 告知去向
	 * @param responseInfo
	 * @return
	 */
	public static boolean sys(ResponseInfo<String> responseInfo) {
		HashMap<String,String> res = new HashMap<String, String>();
		boolean flag = false;
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				// getBoolean accepts a JSON boolean or the strings "true"/"false". Anything else,
				// or a missing "data", throws and leaves the result false.
				flag = json.getBoolean("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * 注册
	 * @param responseInfo
	 * @return
	 */
	public static boolean register(ResponseInfo<String> responseInfo) {
		boolean flag = false;


		JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
		if (json != null) {
			try {
				// Same rule as sys: a missing or non-boolean "data" is caught and gives false. A
				// null parse result skips the read and also gives false.
				flag = json.getBoolean("data");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;

	}

	/**
	 * 获取群组列表
	 * @param responseInfo
	 * @return
	 */
	public static ArrayList<MyGroup> getCircle(ResponseInfo<String> responseInfo) {
		ArrayList<MyGroup> listg=new ArrayList<MyGroup>();
			try {
				JSONObject s= HttpClientUtil.getJSONObject(responseInfo);
				Logger.info("MyGroup===================="+s);
				// A missing "code" throws into the catch, so the method returns null. A code other
				// than 200 returns the empty list.
				if (s!=null && s.getInt("code")==200) {

					JSONObject temp=s.getJSONObject("data");

					// A null or absent "list" is a normal empty result, not an error.
					if(temp.isNull("list")){
						return listg;
					}

					JSONArray arrays=temp.getJSONArray("list");
					for (int i = 0; i < arrays.length(); i++) {
						MyGroup groups=new MyGroup();
						JSONObject js=arrays.getJSONObject(i);
						// Each entry needs "name", "id" and "desc". One missing key aborts the
						// whole parse, and the method returns null instead of the groups already
						// read.
						groups.setName(js.getString("name"));
						groups.setId(js.getString("id"));
						groups.setInfo(js.getString("desc"));
						listg.add(groups);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}		
		return listg;

	}

	/**
	 * 获取群组id号、群组类型
	 * @param responseInfo
	 * @return
	 */
	public static HashMap<String,String> getCircleMap(ResponseInfo<String> responseInfo){
		// Both keys start as empty strings, so callers still find them when the code is not 200.
		HashMap<String,String> res = new HashMap<String, String>(){{
			put("city","");
			put("class","");
		}};
		try {
			JSONObject s= HttpClientUtil.getJSONObject(responseInfo);
			if (s!=null && s.getInt("code")==200) {
				JSONObject j = s.getJSONObject("data");
				res.put("city",j.getString("city"));
				res.put("class",j.getString("class"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any read error returns null rather than a partly filled map. This includes a missing
			// "class" after "city" was already stored.
			res = null;
		}
		return res;
	}

	/**
	 * 获取地点列表
	 * @param responseInfo
	 * @return
	 */
	public static List<Arrival> listar(ResponseInfo<String> responseInfo) {
		List<Arrival> lists=new ArrayList<Arrival>();
		try {
			JSONObject s=HttpClientUtil.getJSONObject(responseInfo);
			if (s!=null) {
				// Here "data" must be an array and no code check is made. If an entry fails
				// mid-loop, the places added before it stay in the returned list, so a partial
				// list is possible.
				JSONArray array=s.getJSONArray("data");
				for(int i=0;i<array.length();i++){
					Arrival arrival=new Arrival();
					JSONObject js=array.getJSONObject(i);
					arrival.setId(js.getString("id"));
					// The place name is read from the "dd" field.
					arrival.setName(js.getString("dd"));
					lists.add(arrival);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return lists;
	}

	/**
	 * 查看更多
	 * @param responseInfo
	 * @return
	 */
	public static List<WelMore> listmore(ResponseInfo<String> responseInfo) {
		List<WelMore> lists=new ArrayList<WelMore>();
		try {
			JSONObject s = HttpClientUtil.getJSONObject(responseInfo);
			if(s != null){
				// As in listar, "data" must be an array, and a failing entry ends the loop but
				// keeps the earlier entries.
				JSONArray array=s.getJSONArray("data");
				for(int i=0;i<array.length();i++){
					WelMore welMore=new WelMore();
					JSONObject js=array.getJSONObject(i);
					welMore.setAddress(js.getString("address"));
					welMore.setName(js.getString("name"));
					welMore.setStatus(js.getString("status"));
					welMore.setTip(js.getString("tip"));
					lists.add(welMore);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lists;
	}

	/**
	 * 获取签到的设置
	 * @param responseInfo
	 * @return
	 */
	public static UserInfo getUserInfo(ResponseInfo<String> responseInfo) {
		UserInfo userinfo =null;
		try {
			JSONObject s=HttpClientUtil.getJSONObject(responseInfo);
			// When the parse result is null this call throws and the catch sets userinfo to null,
			// so the branch below only runs for a parsed response.
			Logger.info("-----------------"+s.toString());
			if (s!=null) {
				Logger.info("s != null:"+(s!=null));
				// A parsed response whose code is not 200 yields an empty UserInfo rather than
				// null. A missing field after code 200 returns null.
				userinfo =new UserInfo();
				if (s.getInt("code")==200) {
					JSONObject array=s.getJSONObject("data");
					userinfo.setPhotoUser(array.getString("image"));
					userinfo.setAddress(array.getString("didian"));
					userinfo.setBanci(array.getString("banci"));
					userinfo.setRenshu(array.getString("renshu"));
					userinfo.setTimeArrival(array.getString("shijian"));
					userinfo.setWay(array.getString("fangshi"));
				}
			}
		} catch (Exception e) {
			userinfo = null;
			e.printStackTrace();
		}
		return userinfo;
	}

	/**
	 * 执行签到/学生流程签到
	 * @param responseInfo
	 * @return
	 */
	public static String getDetail(ResponseInfo<String> responseInfo) {
		String str = "";
		try {
			JSONObject s=HttpClientUtil.getJSONObject(responseInfo);
			if (s!=null) {
				Logger.info("============================================="+s.toString());
				if (s!=null) {
					// getString turns a non-string "data" into text. A missing key leaves the
					// empty string.
					str = s.getString("data");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 获取学生信息
	 * @param responseInfo
	 * @return
	 */
	public static WelStudent getStuInfo(ResponseInfo<String> responseInfo) {
		WelStudent stu = new WelStudent();
		List<WelLinkd> lists= new ArrayList<WelLinkd>();
		try {
			JSONObject s=HttpClientUtil.getJSONObject(responseInfo);
			if(s != null){
				if (s.getInt("code")==200) {
					// optJSONObject lets "info" be absent. The student then keeps its defaults,
					// and the process list is still read.
					JSONObject user = s.getJSONObject("data").optJSONObject("info");
					if(user != null){
						stu.setName(user.getString("name"));
						stu.setIdUser(user.getString("idUser"));
						stu.setPhoto(user.getString("photo"));
						stu.setStats(user.getString("stats"));
						stu.setPaiming(user.getString("paiming"));
						stu.setClassName(user.getString("banji"));
						stu.setCounsellor(user.getString("fudaoyuan"));
						stu.setDepart(user.getString("yuanxi"));
						stu.setBatchid(user.getString("idBatch"));
					}
					// Unlike "info", "process" is required. A missing array throws, and the
					// student is returned with whatever fields and steps were set so far.
					JSONArray array=s.getJSONObject("data").getJSONArray("process");
					for(int i=0;i<array.length();i++){
						WelLinkd welLinkd = new WelLinkd();
						JSONObject js=array.getJSONObject(i);
						welLinkd.setName(js.getString("name"));
						welLinkd.setStatus(js.getString("status"));
						welLinkd.setAddress(js.getString("address"));
						welLinkd.setTip(js.getString("tip"));
						welLinkd.setTipDepart(js.getString("tipDepart"));
						// haveSub must be a JSON boolean or the string "true"/"false", otherwise
						// the loop stops here.
						welLinkd.setHaveSub(js.getBoolean("haveSub"));
						welLinkd.setLinkId(js.getString("linkId"));
						lists.add(welLinkd);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try, so the returned student always carries a list, which is empty when
		// nothing was read.
		stu.setList(lists);
		return stu;
	}

}
