/*
 * Shows the bulletin list page by page from "apps/dzggl/list". onCreate and pull-to-refresh both
 * request page 1, which replaces the list, while load-more requests pageNo + 1, which is appended.
 * Each good reply stores the page it answered as pageNo, together with totalPages, and load-more
 * stays enabled only while pageNo < totalPages. Every reply ends in stopLoad, failed or not, so
 * the progress dialog and both list spinners stop.
 */
package com.dk.mp.apps.bulletin;

import android.os.Bundle;

import com.dk.mp.apps.bulletin.adapter.BulletinAdapter;
import com.dk.mp.apps.bulletin.entity.MessesEntity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 电子公告列表：{"data":{"list":[..],"totalPages":n}}，分页；点击行打开公告并置为已读（BulletinAdapter）
 */
public class BulletinActivity extends MyActivity implements XListView.IXListViewListener {
	private XListView listView;
	/**
	 * Shared with the adapter, so it is changed in place and never replaced.
	 */
	private List<MessesEntity> list = new ArrayList<MessesEntity>();
	private BulletinAdapter adapter;
	/**
	 * The last page loaded. It starts at 1 before any reply.
	 */
	private int pageNo = 1;
	/**
	 * Zero until the first reply, so load-more reports "no more" until a page has arrived.
	 */
	private int totalPages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_bulletin);
		setTitle(getIntent().getStringExtra("title"));
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		adapter = new BulletinAdapter(this, list);
		listView.setAdapter(adapter);
		if (DeviceUtil.checkNet2(this)) {
			showProgressDialog();
			getList(1);
		} else {
			setNoWorkNet();
		}
	}

	/**
	 * 取第page页：第1页替换列表，之后的页追加
	 */
	private void getList(final int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageNo", page + "");
		HttpClientUtil.post("apps/dzggl/list", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject data = HttpClientUtil.getJSONObject(responseInfo).getJSONObject("data");
					List<MessesEntity> items = new Gson().fromJson(data.getJSONArray("list").toString(),
							new TypeToken<List<MessesEntity>>() {}.getType());
					// Page 1, from the first load or a refresh, replaces the rows instead of
					// appending to them.
					if (page == 1) {
						list.clear();
					}
					list.addAll(items);
					pageNo = page;
					totalPages = data.getInt("totalPages");
					adapter.notifyDataSetChanged();
					// For example, pageNo 2 of totalPages 3 keeps load-more on, and 3 of 3 turns
					// it off.
					listView.setPullLoadEnable(pageNo < totalPages);
					if (list.isEmpty()) {
						setNoDate(null);
					} else {
						hideError();
					}
				} catch (Exception e) {
					// Any parse failure, such as a missing data.list or totalPages, shows the
					// error view.
					setErrorDate(null);
				}
				stopLoad();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				showMessage(R.string.server_failure);
				stopLoad();
			}
		});
	}

	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(this)) {
			getList(1);
		} else {
			stopLoad();
		}
	}

	@Override
	public void onLoadMore() {
		if (pageNo >= totalPages) {
			showMessage(R.string.notice_nomore);
			stopLoad();
		} else if (DeviceUtil.checkNet(this)) {
			getList(pageNo + 1);
		} else {
			stopLoad();
		}
	}

	@Override
	public void stopLoad() {
		hideProgressDialog();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void getList() {
	}
}
