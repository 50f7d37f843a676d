/*
 * Shows the rooms on one dormitory floor for hygiene scoring and opens the scoring detail screen
 * for a tapped room. onCreate reads the area, building and floor ids and their display names from
 * the launching Intent and writes the names into a list header. Each onResume posts the building
 * and floor ids to roomDfList, so the list is fetched again whenever the screen returns to the
 * foreground. The adapter lays the rooms out three per row, and each card starts
 * WsjcDetailActivity3 with the three ids plus that room's id.
 */
package com.dk.mp.apps.xg.ui.sswsdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.xg.R;
import com.dk.mp.apps.xg.entity.Fjxx;
import com.dk.mp.apps.xg.entity.WsjcDetail;
import com.dk.mp.apps.xg.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 宿舍卫生打分：选择房间
 */
public class XzfjActivity extends MyActivity {

	private ListView vListView;
	private XzfjAdapter adapter;
	private Context mContext;

	/**
	 * Set in initView: ssl and lc are sent with the room request, and all three are passed on to
	 * the detail screen when a card is tapped.
	 */
	private String ssq, ssl, lc;

	private TextView vXqName, vSsqName, vSslName, vLcName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_xzff);
		setTitle("宿舍卫生打分");

		initView();
	}

	private void initView() {

		ssq = getIntent().getStringExtra("ssq");
		ssl = getIntent().getStringExtra("ssl");
		lc = getIntent().getStringExtra("lc");

		String xqName = getIntent().getStringExtra("xqName");
		String ssqName = getIntent().getStringExtra("ssqName");
		String sslName = getIntent().getStringExtra("sslName");
		String lcName = getIntent().getStringExtra("lcName");

		String wsjcDetail = getIntent().getStringExtra("wsjcDetail");
		// A non-empty wsjcDetail JSON extra overrides every id and name read above, even ones the
		// Intent already carried.
		if (StringUtils.isNotEmpty(wsjcDetail)) {
			Gson gson = new Gson();
			WsjcDetail detail = gson.fromJson(wsjcDetail, WsjcDetail.class);
			ssq = detail.getSsqId();
			ssl = detail.getSslId();
			lc = detail.getLcId();
			xqName = detail.getXqName();
			ssqName = detail.getSsqName();
			sslName =detail.getSslName();
			lcName =detail.getLcName();
		}

		vListView = (ListView) findViewById(R.id.listView);
		// attachToRoot is false because addHeaderView does the attaching. The header takes list
		// position 0, but getView still receives adapter positions starting at 0, since the
		// ListView offsets for the header itself.
		View vHeaderView = getLayoutInflater().inflate(R.layout.header_xzfj, vListView, false);
		vListView.addHeaderView(vHeaderView);

		vXqName = (TextView) vHeaderView.findViewById(R.id.xqName);
		vSsqName = (TextView) vHeaderView.findViewById(R.id.ssqName);
		vSslName = (TextView) vHeaderView.findViewById(R.id.sslName);
		vLcName = (TextView) vHeaderView.findViewById(R.id.lcName);

		vXqName.setText(xqName);
		vSsqName.setText(ssqName);
		vSslName.setText(sslName);
		vLcName.setText(lcName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without a network connection no request is made and the no-network state is shown
		// instead.
		if (DeviceUtil.checkNet2(mContext)) {
			getFjhs();
		} else {
			setNoWorkNet();
		}
	}

	/**
	 * Shows a progress dialog that each callback path hides. A null JSON body and any exception
	 * during parsing both lead to the error state. An empty room list leads to the no-data state.
	 * A null list would throw at size() and end up in the catch.
	 */
	public void getFjhs() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("ssl", ssl);
		map.put("lc", lc);
		HttpClientUtil.post("apps/zxzssgl/roomDfList", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
				try {
					if (json != null) {
						List<Fjxx> list = HttpUtil.getFjxxList(responseInfo);
						if (list.size() > 0) {
							// A new adapter replaces the old one on every successful load, so each
							// resume rebuilds all rows from fresh data.
							adapter = new XzfjAdapter(list);
							vListView.setAdapter(adapter);
						} else {
							setNoDate(null);
							showMessage("获取房间号为空");
						}
					} else {
						setErrorDate(null);
						showMessage("获取房间号为空");
					}

				} catch (Exception e) {
					e.printStackTrace();
					setErrorDate(null);
					showMessage("获取房间号为空");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				setNoWorkNet();
				showMessage("获取房间号为空");
			}
		});
	}

	private class XzfjAdapter extends BaseAdapter {
		private List<Fjxx> list;

		public XzfjAdapter(List<Fjxx> list) {
			this.list = list;
		}

		/**
		 * 每行显示三个房间
		 */
		@Override
		public int getCount() {
			if (list != null) {
				// Rounds up so that a partial last row still appears. For example, 7 rooms give
				// 7/3 = 2 plus 1 for the remainder, which is 3 rows, and the last row holds one
				// room.
				return list.size() / 3 + ((list.size() % 3 != 0) ? 1 : 0);
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			// A row stands for up to three rooms rather than one item, so these return
			// placeholders.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_xzfj, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Row n covers list indexes 3n to 3n+2, and the first index always exists because
			// getCount rounds up. With 7 rooms, row 2 gets index 6, and indexes 7 and 8 reach past
			// the size, so info2 and info3 are null.
			final Fjxx info1 = list.get(position * 3);
			final Fjxx info2;
			final Fjxx info3;

			if (position * 3 + 1 < list.size()) {
				info2 = list.get(position * 3 + 1);
			} else {
				info2 = null;
			}
			if (position * 3 + 2 < list.size()) {
				info3 = list.get(position * 3 + 2);
			} else {
				info3 = null;
			}

			holder.vFjh1.setText(info1.getFjh());

			// The completed mark appears only when sfdf is exactly "true". A null or any other
			// value hides it.
			if (TextUtils.equals("true", info1.getSfdf())) {
				holder.vWc1.setVisibility(View.VISIBLE);
			} else {
				holder.vWc1.setVisibility(View.GONE);
			}
			// The listener is set again on every bind because a recycled row still holds the
			// listener for its previous room. The final locals give each click the room shown
			// right now.
			holder.vCard1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, WsjcDetailActivity3.class);
					intent.putExtra("ssqid", ssq);
					intent.putExtra("sslid", ssl);
					intent.putExtra("lcid", lc);
					intent.putExtra("fjhid", info1.getId());
					startActivity(intent);
				}
			});


			if (info2 == null) {
				// INVISIBLE keeps the empty slot's width so the remaining cards stay in their
				// columns. The else branch has to reset the card to VISIBLE because a recycled row
				// may have hidden it before.
				holder.vCard2.setVisibility(View.INVISIBLE);
			} else {
				holder.vCard2.setVisibility(View.VISIBLE);
				holder.vFjh2.setText(info2.getFjh());
				if (TextUtils.equals("true", info2.getSfdf())) {
					holder.vWc2.setVisibility(View.VISIBLE);
				} else {
					holder.vWc2.setVisibility(View.GONE);
				}
				holder.vCard2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, WsjcDetailActivity3.class);
						intent.putExtra("ssqid", ssq);
						intent.putExtra("sslid", ssl);
						intent.putExtra("lcid", lc);
						intent.putExtra("fjhid", info2.getId());
						startActivity(intent);
					}
				});

			}

			if (info3 == null) {
				holder.vCard3.setVisibility(View.INVISIBLE);
			} else {
				holder.vCard3.setVisibility(View.VISIBLE);
				holder.vFjh3.setText(info3.getFjh());
				if (TextUtils.equals("true", info3.getSfdf())) {
					holder.vWc3.setVisibility(View.VISIBLE);
				} else {
					holder.vWc3.setVisibility(View.GONE);
				}
				holder.vCard3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, WsjcDetailActivity3.class);
						intent.putExtra("ssqid", ssq);
						intent.putExtra("sslid", ssl);
						intent.putExtra("lcid", lc);
						intent.putExtra("fjhid", info3.getId());
						startActivity(intent);
					}
				});
			}
			return convertView;
		}

		/**
		 * Looks up the three card slots once per inflated row and stores them in the row's tag, so
		 * later binds skip findViewById.
		 */
		class ViewHolder {
			private View vCard1, vCard2, vCard3;
			private TextView vFjh1, vFjh2, vFjh3;
			private View vWc1, vWc2, vWc3;

			ViewHolder(View view) {
				vCard1 = view.findViewById(R.id.card1);
				vFjh1 = (TextView) view.findViewById(R.id.fjh1);
				vWc1 = view.findViewById(R.id.wc1);

				vCard2 = view.findViewById(R.id.card2);
				vFjh2 = (TextView) view.findViewById(R.id.fjh2);
				vWc2 = view.findViewById(R.id.wc2);

				vCard3 = view.findViewById(R.id.card3);
				vFjh3 = (TextView) view.findViewById(R.id.fjh3);
				vWc3 = view.findViewById(R.id.wc3);
			}
		}
	}
}
