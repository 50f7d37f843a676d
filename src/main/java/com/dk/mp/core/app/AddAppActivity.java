/*
 * Shows the apps the saved home layout does not yet hold and lets the user pick some to add.
 * initDatas reads the cached app list and the saved layout, then feeds the apps missing from the
 * layout to the adapter; initViews must run after it because it hands that adapter to the grid.
 * Taps toggle a selected flag, and the confirm text inserts the picks into the layout, saves it as
 * JSON, broadcasts "apps" and closes the screen.
 */
package com.dk.mp.core.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.view.gridview.AddGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddAppActivity extends MyActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private AppAdapter aAdapter;
	private AddGridView gridview;
	private Gson gson;
	private CoreSharedPreferencesHelper helper;
	/**
	 * Apps offered for adding: alllist minus any whose action already appears in sortlist; grid
	 * positions index into this list.
	 */
	private List<App> list = new ArrayList<App>();
	/**
	 * The saved home layout parsed from JSON; onClick adds picks to it and writes it back.
	 */
	private List<App> sortlist = new ArrayList<App>();
	private List<App> alllist = new ArrayList<App>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_add_app);
		helper = new CoreSharedPreferencesHelper(this);
		gson = new Gson();
		initDatas();
		initViews();
	}
	private void initDatas() {
		// The layout key is per user when a login is stored (uid 42 gives "42sortlist"); otherwise
		// the shared "sortlist" key is used.
		String str = helper.getValue("user_info");
		String sort = null;
		if(helper.getLoginMsg()!=null){
			sort = helper.getValue(helper.getLoginMsg().getUid()+"sortlist");
		}else{
			sort = helper.getValue("sortlist");
		}
		try {
			if (str != null) {
				JSONObject obj = new JSONObject(str);
				if (obj != null) {
					JSONObject obj1 = obj.getJSONObject("jsonp");
					if (obj1.getInt("code") == 200) {
						JSONObject obj2 = obj1.getJSONObject("data");
						JSONArray appsarry = obj2.getJSONArray("apps");
						ArrayList<String> idlist = new ArrayList<String>();
						for (int i = 0; i < appsarry.length(); i++) {
							JSONObject json = appsarry.getJSONObject(i);
							// Repeated ids are skipped so each app appears once, and the first
							// occurrence wins.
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
							alllist.add(app);
						}
					}
				}
			}
		} catch (Exception e) {
			// A missing key or bad JSON stops the parse here; apps read before the failure stay in
			// alllist, so the defaults below apply only when none were read.
			e.printStackTrace();
		}
		//没有应用数据时使用默认应用
		if(alllist.size()==0){
			App app = new App();
			app.setName("通知公告");
			app.setAction("notice");
			app.setIcon("app_notice");
			alllist.add(app);
			App app1 = new App();
			app1.setName("黄页");
			app1.setAction("yellowpage");
			app1.setIcon("app_yellowpage");
			alllist.add(app1);
			App app2 = new App();
			app2.setName("学校新闻");
			app2.setAction("xyxw");
			app2.setIcon("app_xyxw");
			alllist.add(app2);
			App app3 = new App();
			app3.setName("学校概况");
			app3.setAction("xxgk");
			app3.setIcon("app_xxgk");
			alllist.add(app3);
		}
		// Without a saved layout sortlist stays empty and every app is offered.
		if(sort!=null){
			sortlist = gson.fromJson(sort, new TypeToken<ArrayList<App>>() {}.getType());
		}
		
		for(App app : alllist){
			boolean isadd = true;
			for(App sApp :sortlist){
				// Apps are matched to layout entries by action, not by id.
				if(app.getAction().equals(sApp.getAction())){
					isadd = false;
					break;
				}
			}
			if(isadd){
				list.add(app);
			}
		}
		aAdapter = new AppAdapter(AddAppActivity.this,list);
	}
	private void initViews() {
		setTitle("显示应用");
		setRightText("确定", Color.rgb(148, 196, 248), this);
		gridview = (AddGridView) findViewById(R.id.addgrid);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
	    gridview.setAdapter(aAdapter);
	    gridview.setOnItemClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// The confirm text does nothing until at least one app is selected.
		boolean hasApp = false;
		for(App app :list){
			if(app.isSelected()){
				hasApp = true;
				break;
			}
		}
		if(hasApp){
			boolean hasLast = !sortlist.isEmpty();
			for(App app :list){
				if(app.isSelected()){
					// Each pick goes in before the current last entry, so that entry stays at the
					// end. Example: [A, B, X] with C and D picked becomes [A, B, C, D, X].
					// An empty layout takes the picks in order.
					if(hasLast){
						sortlist.add(sortlist.size()-1,app);
					}else{
						sortlist.add(app);
					}
				}
			}
			// When the layout now holds more entries than there are apps, its final entry is
			// dropped once; e.g. 4 apps and a layout of 5 after adding loses the last one.
			if(sortlist.size()>alllist.size()){
				sortlist.remove(sortlist.size()-1);
			}
			if(helper.getLoginMsg()!=null){
				helper.setValue(helper.getLoginMsg().getUid()+"sortlist", gson.toJson(sortlist));
			}else{
				helper.setValue("sortlist", gson.toJson(sortlist));
			}
			// Saves under the same key initDatas read, then signals "apps" before closing.
			BroadcastUtil.sendBroadcast(this, "apps");
			finish();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		ImageView img = (ImageView) view.findViewById(R.id.gragItemViewAdd);
		// The check image and the selected flag flip together, so the grid mark matches what
		// onClick will add.
		img.setVisibility(img.getVisibility() == View.GONE ? View.VISIBLE :View.GONE);
		list.get(position).setSelected(!list.get(position).isSelected());
		boolean hasApp = false;
		for(App app :list){
			if(app.isSelected()){
				hasApp = true;
				break;
			}
		}
		// The confirm text turns white while any app is selected and returns to the pale blue set
		// in initViews when none is.
		if(hasApp){
			setRightTextColor(Color.WHITE);
		}else{
			setRightTextColor(Color.rgb(148, 196, 248));
		}
	}
	
}
