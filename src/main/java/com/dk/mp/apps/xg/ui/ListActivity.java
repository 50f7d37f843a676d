/*
 * Shows one type of boarding-student record, page by page from the server, in a pull-to-refresh
 * XListView. onCreate reads the type and loads page 1. Pulling down resets pageNo to 1 and pulling
 * up increments it; both then call getList, whose callback replaces or appends rows according to
 * pageNo. pageNo is the state these paths share, and a failed later page rolls it back by one. The
 * nested adapter is package-visible so the search screen can reuse it.
 */
package com.dk.mp.apps.xg.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.xg.R;
import com.dk.mp.apps.xg.entity.PageMsg;
import com.dk.mp.apps.xg.entity.Zssdjgl;
import com.dk.mp.apps.xg.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 住宿生登记列表（标签页内容）：type "1" 周末留宿，"2" 日常请假，分页
 */
public class ListActivity extends MyActivity implements XListView.IXListViewListener {
	private XListView listView;
	private ZssdjglAdapter adapter;
	private String type;
	/**
	 * The page last requested, starting at 1; it is set before each request so the callback knows
	 * whether to replace or append.
	 */
	private int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_zssdjgl_list);
		// Read once; every page request sends this same type.
		type = getIntent().getStringExtra("type");
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		adapter = new ZssdjglAdapter(this);
		listView.setAdapter(adapter);
		getList();
	}

	@Override
	public void getList() {
		// Without network no request is made, and the rows already shown stay.
		if (!DeviceUtil.checkNet2(this)) {
			setNoWorkNet();
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		// Sent as text: for example, pageNo 3 is sent as "3".
		map.put("pageNo", pageNo + "");
		HttpClientUtil.post("apps/zssdjgl/list", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Both indicators stop before parsing, so they end even when the page cannot be
				// read.
				stopLoad();
				// A null result means the body could not be read as a page; the rows already shown
				// are kept.
				PageMsg<Zssdjgl> page = HttpUtil.getSwList(responseInfo);
				if (page == null) {
					setErrorDate(null);
					return;
				}
				// Page 1 replaces the rows, later pages append; the footer shows while pages remain.
				if (pageNo == 1) {
					adapter.list.clear();
				}
				adapter.list.addAll(page.getList());
				adapter.notifyDataSetChanged();
				// Checked after merging, so an empty later page keeps the earlier rows and hides
				// the error view.
				if (adapter.list.isEmpty()) {
					setNoDate(null);
				} else {
					hideError();
				}
				// For example, with totalPages 3, load more stays on after page 2 and turns off
				// after page 3; with totalPages 0 it turns off on page 1.
				listView.setPullLoadEnable(pageNo < page.getTotalPages());
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				stopLoad();
				// The page that failed is asked for again by the next load more.
				if (pageNo > 1) {
					pageNo--;
				}
				showMessage(getString(R.string.server_failure));
			}
		});
	}

	@Override
	public void onRefresh() {
		// Going back to 1 makes the callback clear the rows before it adds the new first page.
		pageNo = 1;
		getList();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, so the callback sees a page above 1 and appends.
		pageNo++;
		getList();
	}

	@Override
	public void stopLoad() {
		// Both are stopped because the caller does not track whether a refresh or a load more
		// started the request.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * 住宿生一行：姓名、学号、班级、房间、日期
	 */
	static class ZssdjglAdapter extends BaseAdapter {
		/**
		 * Package-visible so this screen and the search screen can clear and fill it directly;
		 * they must call notifyDataSetChanged afterwards.
		 */
		List<Zssdjgl> list = new ArrayList<Zssdjgl>();
		private Context context;

		ZssdjglAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflating with the parent and attachToRoot false gives the row the list's layout
				// params without adding it to the list.
				convertView = LayoutInflater.from(context).inflate(R.layout.app_zssdjgl_item, parent, false);
			}
			Zssdjgl z = list.get(position);
			((TextView) convertView.findViewById(R.id.xm)).setText(z.getXm());
			((TextView) convertView.findViewById(R.id.xh)).setText(z.getXh());
			((TextView) convertView.findViewById(R.id.bjmc)).setText(z.getBjmc());
			((TextView) convertView.findViewById(R.id.fjh)).setText(z.getFjh());
			((TextView) convertView.findViewById(R.id.rq)).setText(z.getRq());
			return convertView;
		}
	}
}
