/*
 * Shows one month's card records as text. The month label and card number arrive in the starting
 * intent and are posted to the server, and the returned data string is shown in a detail view. The
 * request is made only when the device is online, with a progress dialog over it. A failed request
 * shows a server-failure message.
 */
package com.dk.mp.apps.card;

import android.os.Bundle;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.textview.DetailView;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardMonthActivity extends MyActivity {
    private DetailView content;
    private String month;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_detail);
        setTitle(getIntent().getStringExtra("title"));
        content = (DetailView) findViewById(R.id.content);
        // Read before getDetail runs, which calls replace on it and so needs it non-null.
        month = this.getIntent().getStringExtra("month");
        getDetail();
    }

    public void getDetail() {
        // Offline, nothing is sent and no message is shown, so the view stays empty.
        if (DeviceUtil.checkNet(this)) {
            showProgressDialog();
            Map<String, String> map = new HashMap<String, String>();
            // Each 年 becomes a hyphen and each 月 is dropped, turning a year-month label written
            // with those characters into year-hyphen-month form for the server.
            map.put("month", month.replace("年", "-").replace("月", ""));
            map.put("cardNo", getIntent().getStringExtra("cardNo"));
            HttpClientUtil.post("apps/ykt/list", map,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            JSONObject json = HttpClientUtil
                                    .getJSONObject(responseInfo);
                            // A null parse result leaves the view unchanged, though the dialog is
                            // still hidden below.
                            if (json != null) {
                                try {
                                    // A missing data field throws JSONException, which is only
                                    // logged, so the text stays as it was.
                                    String str = json.getString("data");
                                    content.setText(StringUtils.checkEmpty(str));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            showMessage(getString(R.string.server_failure));
                            hideProgressDialog();
                        }
                    });
        }
    }
}
