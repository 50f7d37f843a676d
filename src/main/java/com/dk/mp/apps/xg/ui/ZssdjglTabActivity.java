/*
 * Tab screen with two tabs that both host ListActivity, told apart only by the "type" extra "1" or
 * "2". The right-hand text shows a search label and opens ZssdjglSearch2Activity when tapped.
 */
package com.dk.mp.apps.xg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.xg.R;
import com.dk.mp.core.view.tab.MyTabActivity;

import java.util.ArrayList;
import java.util.List;

public class ZssdjglTabActivity extends MyTabActivity {
    private TextView right_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the "title" extra of the launching intent.
        setTitle(getIntent().getStringExtra("title"),true);
        right_txt = (TextView)findViewById(R.id.right_txt);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText("检索");
        List<String> titles = new ArrayList<String>();
        titles.add("周末留宿学生登记");
        titles.add("日常请假学生登记");
        List<Intent> intents = new ArrayList<Intent>();
        // The titles and intents lists are built in matching order: the first title goes with type
        // "1" and the second with type "2".
        intents.add(new Intent(this,ListActivity.class).putExtra("type","1"));
        intents.add(new Intent(this,ListActivity.class).putExtra("type","2"));
        setTabs(titles,intents);
        right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZssdjglTabActivity.this,ZssdjglSearch2Activity.class);
                ZssdjglTabActivity.this.startActivity(intent);
            }
        });
    }
}
