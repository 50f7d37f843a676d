/*
 * Pages through notices from apps/notice/list in an XListView. onCreate builds an ArrayAdapter
 * over the list field and loads page 1; pull-to-refresh reloads page 1 and load-more asks for
 * pageNo + 1. getList's callback clears the list only for page 1, appends the page, records pageNo
 * and totalPages, and enables load-more only while pageNo < totalPages. A tap opens
 * NoticeDetailActivity with the notice's id.
 */
package com.dk.mp.apps.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.apps.notice.http.NoticeHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知公告列表：分页，点击打开详情
 */
public class NoticeListActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private XListView listView;
	/**
	 * The adapter wraps this exact list, so it is changed in place with clear and addAll and never
	 * reassigned.
	 */
	private List<Notice> list = new ArrayList<Notice>();
	private ArrayAdapter<Notice> adapter;
	/**
	 * The last page loaded successfully; it starts at 1.
	 */
	private int pageNo = 1;
	/**
	 * Stays 0 until the first successful reply.
	 */
	private int totalPages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_notice);
		setTitle(R.string.notice);
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		// The resource id is 0 because getView inflates its own row layout.
		adapter = new ArrayAdapter<Notice>(this, 0, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_notice_item, parent, false);
				}
				Notice notice = getItem(position);
				((TextView) convertView.findViewById(R.id.name)).setText(notice.getName());
				((TextView) convertView.findViewById(R.id.time)).setText(notice.getPublishTime());
				return convertView;
			}
		};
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
		HttpClientUtil.post("apps/notice/list", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				PageMsg pageMsg = NoticeHttpUtil.getNoticeList(responseInfo);
				if (page == 1) {
					list.clear();
				}
				list.addAll(pageMsg.getList());
				// pageNo moves only on success, so a failed load-more asks for the same page again
				// next time.
				pageNo = page;
				totalPages = pageMsg.getTotalPages();
				adapter.notifyDataSetChanged();
				// With page 2 of 3 loaded, load-more stays on; with page 3 of 3 it is turned off.
				listView.setPullLoadEnable(pageNo < totalPages);
				if (list.isEmpty()) {
					setNoDate(null);
				} else {
					hideError();
				}
				// Ends the dialog and both pull indicators, whichever action started the load.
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
		// Before any reply totalPages is 0, so pageNo 1 >= 0 shows the no-more message instead of
		// requesting.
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
		// Also runs after a pull-to-refresh, where no dialog was opened.
		hideProgressDialog();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void getList() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Notice notice = (Notice) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, NoticeDetailActivity.class);
		// NoticeDetailActivity reads this "id" extra to fetch the notice.
		intent.putExtra("id", notice.getId());
		startActivity(intent);
	}
}
