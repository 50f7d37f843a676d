/*
 * Searches contacts by a keyword typed in the search box and lists the matching people, each of
 * whom may carry several phone numbers. Pressing the keyboard's search action sends the keyword to
 * the server if it is not empty. The reply either fills the list with a fresh adapter or swaps the
 * list for a no-results panel, and that panel also appears when the request fails. Tapping a
 * person opens a dialog of that person's numbers, and picking one closes the dialog and places a
 * call. A cancel label closes the screen.
 */
package com.dk.mp.apps.contacts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.ListRadioDialog;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsSearchActivity extends MyActivity {
    private EditText searchKeywords;
    private LinearLayout search_nodata;
    private TextView cancle_search;
    private ListView mListView;
    private PersonAdapter mAdapter;
    /**
     * Replaced by each successful query and read by row clicks, so a click uses the results of the
     * latest successful query.
     */
    private List<Person> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_yellowpage_query);
        findView();
        setTitle(R.string.contacts_search);
    }

    private void findView() {
        mListView = (ListView) findViewById(R.id.listView);
        cancle_search = (TextView) findViewById(R.id.cancle_search);
        search_nodata = (LinearLayout) findViewById(R.id.search_nodata);
        searchKeywords = (EditText) findViewById(R.id.search_Keywords);
        searchKeywords.setHint("姓名、电话");
        searchKeywords
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Acts on the search action, and on an unspecified one that arrives with a
                        // KeyEvent. Returning false leaves the action unconsumed, so default editor
                        // handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                            String keywords = searchKeywords.getText().toString();
                            Logger.info(keywords);
                            // An empty box sends nothing and shows a prompt instead.
                            if (StringUtils.isNotEmpty(keywords)) {
                                query();
                            } else {
                                showMessage("请输入姓名或电话号码");
                            }
                        }
                        return false;
                    }
                });
        cancle_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The person's numbers become the dialog's choices. If there are none, the tap
                // does nothing.
                final String[] str = getTel(list.get(position).getList());
                if (str.length > 0) {
                    final ListRadioDialog l = new ListRadioDialog(ContactsSearchActivity.this);
                    l.show(str, new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            l.cancel();
                            DeviceUtil.call(ContactsSearchActivity.this, str[position]);
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies the numbers in order into an array of the same size. An empty list gives an empty
     * array, which the click handler checks for.
     */
    private String[] getTel(List<String> tels) {
        String[] temp = new String[tels.size()];
        for (int i = 0; i < tels.size(); i++) {
            temp[i] = tels.get(i);
        }
        return temp;
    }

    public void query() {
        // Offline, the query sends nothing and shows no message, so the previous results stay on
        // screen.
        if (DeviceUtil.checkNet(this)) {
            Map<String, String> map = new HashMap<String, String>();
            // The keyword is read again from the box rather than passed in, so it is whatever the
            // box holds when the query starts.
            map.put("key", searchKeywords.getText().toString());
            HttpClientUtil.post("apps/contacts/query", map,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            hideProgressDialog();
                            list = ConstactsHttpUtil.getPeopleList(responseInfo);
                            // A new adapter is built for each non-empty result instead of updating
                            // the old one.
                            if (list.size() == 0) {
                                mListView.setVisibility(View.GONE);
                                search_nodata.setVisibility(View.VISIBLE);
                            } else {
                                mAdapter = new PersonAdapter(ContactsSearchActivity.this, list);
                                mListView.setAdapter(mAdapter);
                                mListView.setVisibility(View.VISIBLE);
                                search_nodata.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(HttpException error,
                                              String message) {
                            // A failed request also shows the no-results panel, hiding any earlier
                            // results.
                            hideProgressDialog();
                            showMessage(getString(R.string.server_failure));
                            mListView.setVisibility(View.GONE);
                            search_nodata.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }
}
