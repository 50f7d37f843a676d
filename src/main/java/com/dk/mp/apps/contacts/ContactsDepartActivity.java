/*
 * Lists departments, showing a local database copy first and refreshing it from the server. A
 * background thread reads the cached list and posts to the handler: message 0 when the cache is
 * empty, message 1 otherwise. Message 0 shows a progress dialog before fetching; message 1 shows
 * the cached rows and then fetches without a dialog. A successful fetch stores the new list in the
 * database and posts message 2, which shows it and closes the dialog. The list field is shared by
 * the thread, the handler and the callbacks, and tapping a row opens the people list for that
 * department.
 */
package com.dk.mp.apps.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dk.mp.apps.contacts.db.ContactsDBHelper;
import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

public class ContactsDepartActivity extends MyActivity implements
        AdapterView.OnItemClickListener {

    private LinearLayout search_linearlayout;
    private Context context = this;
    private ListView listView;
    private DepartAdapter adapter;
    /**
     * Written by the database thread and the network callback, and read by the handler and row
     * clicks. The adapter is handed this same list object each time it changes.
     */
    private List<DepartMent> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_yellowpage);
        setTitle("单位电话");
        initViews();
        getList();
        search_linearlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(ContactsDepartActivity.this, ContactsSearchActivity.class));
            }
        });
    }

    /**
     * Created as a field initializer, so it is tied to the main thread that builds the activity
     * and runs its cases there. This lets the database thread hand UI work over safely.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Logger.info("msg.what=" + msg.what);
            switch (msg.what) {
                case 0:
                    showProgressDialog();
                    getDepartList();
                    break;
                case 1:
                    // The first list shown creates and attaches the adapter; later lists swap its
                    // data and redraw.
                    if (adapter == null) {
                        adapter = new DepartAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Cached rows are already on screen, so this refresh runs with no progress
                    // dialog.
                    getDepartList();
                    break;
                case 2:
                    if (adapter == null) {
                        adapter = new DepartAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                    hideProgressDialog();
                    break;
            }
        }

    };

    private void initViews() {
        search_linearlayout = (LinearLayout) this.findViewById(R.id.search_linearlayout);
        listView = (ListView) this.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(context, ContactsPeopleListActivity.class);
        // The position indexes the same list the adapter shows. The extras pass the department id
        // and name, with type set to "depart".
        intent.putExtra("id", list.get(position).getIdDepart());
        intent.putExtra("type", "depart");
        intent.putExtra("name", list.get(position).getNameDepart());
        startActivity(intent);
    }

    private void getList() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The database read runs off the main thread, and its result reaches the views
                // only through the handler.
                ContactsDBHelper db = new ContactsDBHelper(context);
                list = db.getDepartMentList();
                if (list.size() == 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    public void getDepartList() {
        // Offline, no request is made, the progress dialog closes and whatever list is shown stays.
        if (DeviceUtil.checkNet(context)) {
            HttpClientUtil.post("apps/contacts/getBmList", null,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            hideProgressDialog();
                            // The fetched list is written to the database before the handler shows
                            // it.
                            list = ConstactsHttpUtil.getDepartList(responseInfo);
                            ContactsDBHelper db = new ContactsDBHelper(context);
                            db.insertDepartList(list);
                            handler.sendEmptyMessage(2);
                        }

                        @Override
                        public void onFailure(HttpException error,
                                              String message) {
                            showMessage(getString(R.string.server_failure));
                            hideProgressDialog();
                        }
                    });
        } else {
            hideProgressDialog();
        }
    }

}
