/*
 * Reads the app list cached under "user_info" (a jsonp wrapper whose data.apps array is used only
 * when code is 200) and turns it into App and AppCat objects. getMyAppList(context) merges that
 * list with the saved home layout, prunes layout entries whose apps are no longer offered and
 * writes the pruned layout back. The idCat overload filters by category, and getAppCatList
 * collects distinct categories. Both app-list methods fall back to four built-in apps when parsing
 * yields nothing.
 */
package com.dk.mp.core.app;

import android.content.Context;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppManager {
	//获取我的应用列表
	public static List<App> getMyAppList(Context context){
		Gson gson = new Gson();
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
		List<App> list = new ArrayList<App>();
		List<App> sortlist = new ArrayList<App>();
		String str = helper.getValue("user_info");
		
		String sort = null;
		if(helper.getLoginMsg()!=null){
			// Same per-user key scheme as the add screen: uid prefix plus "sortlist" when logged
			// in, the plain key otherwise.
			sort = helper.getValue(helper.getLoginMsg().getUid()+"sortlist");
		}else{
			sort = helper.getValue("sortlist");
		}
		
		
		Logger.info("用户信息:"+str);
		try {
			if (str != null) {
				JSONObject obj = new JSONObject(str);
				if (obj != null) {
					JSONObject obj1 = obj.getJSONObject("jsonp");
					if (obj1.getInt("code") == 200) {
						JSONObject obj2 = obj1.getJSONObject("data");
						JSONArray appsarry = obj2.getJSONArray("apps");
						Logger.info(appsarry.toString());
						ArrayList<String> idlist = new ArrayList<String>();
						for (int i = 0; i < appsarry.length(); i++) {
							JSONObject json = appsarry.getJSONObject(i);
							// Duplicate ids are skipped, keeping the first entry for each id.
							if(!idlist.contains(json.getString("id"))){
								idlist.add(json.getString("id"));
							}else{
								continue;
							}
							App app = new App();
							app.setId(json.getString("id"));
							app.setName(json.getString("name"));
							app.setIdCat(json.getString("idCat"));
							app.setAction(json.getString("action"));
							app.setIcon(json.getString("icon"));
							app.setUrl(json.getString("url"));
							app.setPackageName(json.getString("packageName"));
							list.add(app);
						}
					}
				}
			}
		} catch (Exception e) {
			 // A JSON error ends parsing; apps already added stay and keep the defaults from being
			 // used.
			 e.printStackTrace();
			
		}
		if(sort!=null){
			sortlist = gson.fromJson(sort, new TypeToken<ArrayList<App>>() {}.getType());
		}
		//没有应用数据时使用默认应用
		if(list.size()==0){
			App app = new App();
			app.setName("通知公告");
			app.setAction("notice");
			app.setIcon("app_notice");
			list.add(app);
			App app1 = new App();
			app1.setName("黄页");
			app1.setAction("yellowpage");
			app1.setIcon("app_yellowpage");
			list.add(app1);
			App app2 = new App();
			app2.setName("学校新闻");
			app2.setAction("xyxw");
			app2.setIcon("app_xyxw");
			list.add(app2);
			App app3 = new App();
			app3.setName("学校概况");
			app3.setAction("xxgk");
			app3.setIcon("app_xxgk");
			list.add(app3);
		}
		// Pruning runs only for a logged-in user, and the cleaned layout is then saved back under
		// that user's key.
		if(sortlist.size()!=0 && helper.getLoginMsg()!=null){
			Map<String, String> map = new HashMap<String,String>();
			List<App> nlist = new ArrayList<App>();
			for(App savedApp :sortlist){
				boolean isdel = true;
				for(App offeredApp : list){
					// A saved entry is kept when it matches an unclaimed offered app by action, or
					// when its action is "addapps", in which case it claims the first unclaimed
					// offered app. The map records claimed actions, so a layout [notice, notice]
					// against one offered notice keeps only the first.
					if((savedApp.getAction().equals(offeredApp.getAction()) || savedApp.getAction().equals("addapps"))&&!StringUtils.isNotEmpty(map.get(offeredApp.getAction()))){
						isdel = false;
						map.put(offeredApp.getAction(), "true");
						break;
					}
				}
				if(!isdel){
					nlist.add(savedApp);
				}
			}
			sortlist.clear();
			sortlist.addAll(nlist);
			//更新本地
			helper.setValue(helper.getLoginMsg().getUid()+"sortlist", gson.toJson(nlist));
		}
		
		// A non-empty layout replaces the offered list, so the caller gets the saved order; with
		// no login the layout is returned unpruned.
		if(sortlist.size()!=0){
			list = sortlist;
		}
		
		return list;
	}
	//按分类获取应用列表
	public static List<App> getMyAppList(Context context,String idCat){
		List<App> list = new ArrayList<App>();
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
		String str = helper.getValue("user_info");
		
		Logger.info("用户信息:"+str);
		try {
			if (str != null) {
				JSONObject obj = new JSONObject(str);
				if (obj != null) {
					JSONObject obj1 = obj.getJSONObject("jsonp");
					if (obj1.getInt("code") == 200) {
						JSONObject obj2 = obj1.getJSONObject("data");
						JSONArray appsarry = obj2.getJSONArray("apps");
						for (int i = 0; i < appsarry.length(); i++) {
							JSONObject json = appsarry.getJSONObject(i);
							// Only apps in the requested category are kept; a null idCat throws
							// inside the try, which leaves the list empty and returns the
							// defaults.
							if(idCat.equals(json.getString("idCat"))){
								App app = new App();
								app.setId(json.getString("id"));
								app.setName(json.getString("name"));
								app.setIdCat(json.getString("idCat"));
								app.setAction(json.getString("action"));
								app.setIcon(json.getString("icon"));
								app.setUrl(json.getString("url"));
								app.setPackageName(json.getString("packageName"));
								// nameCat is read only in this method; an entry lacking it throws
								// and ends the parse.
								app.setNameCat(json.getString("nameCat"));
								list.add(app);
							}
							
						}
					}
				}
			}
		} catch (Exception e) {
			 e.printStackTrace();
			
		}
		//没有应用数据时使用默认应用
		if(list.size()==0){
			// Same four defaults as the other overload, but with the yellow pages app first.
			App app1 = new App();
			app1.setName("黄页");
			app1.setAction("yellowpage");
			app1.setIcon("app_yellowpage");
			list.add(app1);
			App app = new App();
			app.setName("通知公告");
			app.setAction("notice");
			app.setIcon("app_notice");
			list.add(app);
			App app2 = new App();
			app2.setName("学校新闻");
			app2.setAction("xyxw");
			app2.setIcon("app_xyxw");
			list.add(app2);
			App app3 = new App();
			app3.setName("学校概况");
			app3.setAction("xxgk");
			app3.setIcon("app_xxgk");
			list.add(app3);
		}
		return list;
	}
	public static List<AppCat> getAppCatList(Context context){
		List<AppCat> list = new ArrayList<AppCat>();
		// Keyed by idCat, so each category appears once and a later entry's nameCat replaces an
		// earlier one.
		Map<String,String> map = new HashMap<String,String>();
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
		String str = helper.getValue("user_info");
		
		Logger.info("用户信息:"+str);
		try {
			if (str != null) {
				JSONObject obj = new JSONObject(str);
				if (obj != null) {
					JSONObject obj1 = obj.getJSONObject("jsonp");
					if (obj1.getInt("code") == 200) {
						JSONObject obj2 = obj1.getJSONObject("data");
						JSONArray appsarry = obj2.getJSONArray("apps");
						for (int i = 0; i < appsarry.length(); i++) {
							JSONObject json = appsarry.getJSONObject(i);
							
							map.put(json.getString("idCat"), json.getString("nameCat"));
							
						}
					}
				}
			}
		} catch (Exception e) {
			 e.printStackTrace();
			
		}
		// HashMap iteration order is not defined, so categories come back in no set order.
		for(Map.Entry<String, String> msmap : map.entrySet()){
			AppCat app = new AppCat();
			app.setId(msmap.getKey());
			app.setName(msmap.getValue());
			list.add(app);
		}
		return list;
	}
}
