/*
 * Searches people of one Pc entry by keyword and lists the matches. The Pc id arrives as the "pc"
 * extra. A keyboard search action reads the text, shows a progress dialog and starts a thread that
 * posts pc and key to the query service. The response is parsed into the list field. A message to
 * the handler then either switches between the result list and the empty-result text, or reports a
 * network failure. Tapping a row opens WelDoActivity for that person.
 */
package com.dk.mp.apps.welstats;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.welcome.activity.WelDoActivity;
import com.dk.mp.apps.welstats.adapter.PersonAdapter;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 迎新统计-报到查询
 * 
 */
public class WelcomeSearchActivity extends MyActivity  implements AdapterView.OnItemClickListener{
	private EditText searchtext = null;
	private Button searchbutton = null;
	private PersonAdapter mAdapter;
	private ListView mListView;
	private TextView  txt;
	private List<QueryPerson> list;
	private String pc;
	private Gson gson=new Gson();

	/**
	 * Created when the activity is constructed, so messages run on the thread that built it. what
	 * -1 means failure; any other value means list holds fresh results.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == -1)
			{
				hideProgressDialog();
				showMessage("网络访问失败");
			}else{
				// An empty result hides the list and shows the txts view. A non-empty one builds a
				// new adapter each time rather than updating the old one.
				if(list.size()==0){
					mListView.setVisibility(View.GONE);
					txt.setVisibility(View.VISIBLE);
				}else{
					mAdapter = new PersonAdapter(WelcomeSearchActivity.this, list);
					mListView.setAdapter(mAdapter);
					mListView.setVisibility(View.VISIBLE);
					txt.setVisibility(View.GONE);
				}
				hideProgressDialog();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_student_query);
		findView();
	}

	
	private void findView() {
		mListView = (ListView) findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);
		txt = (TextView) findViewById(R.id.txts);

		searchbutton = (Button)findViewById(R.id.searchbutton);
		searchtext = (EditText)findViewById(R.id.searchtext);
		// This button closes the screen. Searching starts only from the keyboard action below.
		searchbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				WelcomeSearchActivity.this.finish();
			}

		});
		// This is null when the launching screen had no pcId yet, and it is sent unchanged with
		// every query.
		pc=getIntent().getStringExtra("pc");
		searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The query runs when a KeyEvent accompanies the action. The null-event search
                // branch checks for empty input and then runs the query.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                		actionId == EditorInfo.IME_ACTION_UNSPECIFIED) && event != null) {
                    String str = searchtext.getText().toString();
                    if ("".equals(str)) {
                        showMessage(R.string.searchHint);
                        return false;
                    }
                    query(str);
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH && event == null) {
                	String str = searchtext.getText().toString();
                	if ("".equals(str)) {
                    	showMessage(R.string.searchHint);
                    	return false;
                    }
                	query(str);
                }
                // Returning false in every branch leaves the editor's default handling of the
                // action in place.
                return false;
            }
        });
	}

	/**
	 * The request starts off the main thread. The dialog shown here is hidden by the handler or by
	 * onFailure.
	 */
	private void query(final String key) {
		showProgressDialog();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				queryDate(key);
			}
		}).start();
	}
	
	

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// position indexes list, the same list the current adapter was built from.
		String idUser=list.get(position).getId();
		Intent intent = new Intent();
		intent.setClass(this, WelDoActivity.class);
		intent.putExtra("idUser", idUser);
		// searchtype "1" goes with the id to the opened screen.
		intent.putExtra("searchtype", "1");
		this.startActivity(intent);
	}
	
	
	public  void queryDate(String key){
		Map<String,String> map=new HashMap<String,String>();
		map.put("pc",pc);
		map.put("key",key);
		// The key typed by the user is sent together with the Pc id. The server's "data" array is
		// mapped to QueryPerson objects by Gson field names.
		HttpClientUtil.post("apps/welStatsRest/query",map,new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				JSONObject s= HttpClientUtil.getJSONObject(arg0);
				if(s==null){
					handler.sendEmptyMessage(-1);
				}else{
					try {
						JSONArray array=s.getJSONArray("data");
						// The TypeToken subclass keeps the generic List<QueryPerson> type that
						// Gson needs at runtime. A missing or non-array "data" raises a
						// JSONException, which is reported like a network failure.
						list=gson.fromJson(array.toString(), new TypeToken<List<QueryPerson>>(){}.getType());

						handler.sendEmptyMessage(1);
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(-1);
					}						
				}
			}
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// This failure is handled directly rather than through the handler, and it shows
				// the server-error text.
				hideProgressDialog();
				showMessage(getString(R.string.server_error));
			}	
		});
	}
}
