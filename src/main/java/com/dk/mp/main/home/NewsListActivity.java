/*
 * Loads the school news list from "apps/news/list" behind a progress dialog and hides the dialog
 * in both callbacks. Each row shows a news title, and tapping a row opens HttpWebActivity with the
 * item's content as the URL. An empty result shows the no-data state, and a failed request shows
 * the error state.
 */
package com.dk.mp.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.main.home.entity.SlideNews;
import com.dk.mp.main.home.http.SlideHttpUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * 学校新闻：新闻列表，点击打开新闻页
 */
public class NewsListActivity extends MyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_list);
		setTitle("学校新闻");
		showProgressDialog();
		HttpClientUtil.post("apps/news/list", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				final List<SlideNews> news = SlideHttpUtil.getNewsList(responseInfo);
				// An empty list still gets an adapter below, so the list simply stays blank next
				// to the no-data state.
				if (news.isEmpty()) {
					setNoDate(null);
				}
				ListView list = (ListView) findViewById(R.id.listview);
				list.setAdapter(new ArrayAdapter<SlideNews>(NewsListActivity.this, R.layout.app_news_item, news) {
					@Override
					public View getView(int position, View convertView, android.view.ViewGroup parent) {
						// ArrayAdapter alone would show each item's toString, so the title is set
						// on the row it builds.
						android.widget.TextView view = (android.widget.TextView) super.getView(position, convertView, parent);
						view.setText(news.get(position).getTitle());
						return view;
					}
				});
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						startActivity(new Intent(NewsListActivity.this, HttpWebActivity.class)
								.putExtra("title", news.get(position).getTitle()).putExtra("url", news.get(position).getContent()));
					}
				});
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				setErrorDate(null);
			}
		});
	}
}
