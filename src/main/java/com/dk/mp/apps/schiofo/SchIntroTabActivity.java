/*
 * Hosts the school profile as three tabs: description, history and colleges. They are added in
 * that order, so their positions are 0, 1 and 2. When a stored login exists, a right-hand title
 * button is added whose label and target depend on the selected tab: edit on the first two tabs,
 * add on the colleges tab. Without a login, neither the button nor the tab-change listener is set.
 */
package com.dk.mp.apps.schiofo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.dk.mp.core.entity.LoginMsg;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.NumFormatUtils;
import com.dk.mp.core.view.tab.MyTabActivity;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

public class SchIntroTabActivity extends MyTabActivity {

    private LoginMsg loginMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("学校概况", true);
        init();

        CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(this);
        loginMsg = helper.getLoginMsg();
        if (loginMsg != null) {
            // Only the label is changed on tab switches. The same listener decides what to open
            // from the current tab index at click time.
            setRightText("编辑", listener);
            TabHost tabHost = getTabHost();
            tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {
                    // The tab id is parsed as a number. An id of 2 shows 添加, and every other id
                    // shows 编辑.
                    int i = NumFormatUtils.stringToInt(tabId);
                    if (i == 2) {
                        setRightText("添加", listener);
                    } else {
                        setRightText("编辑", listener);
                    }
                }
            });
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Index 0 opens the description editor, index 1 the history editor and index 2 the
            // college-add screen. Any other index opens nothing.
            TabHost tabHost = getTabHost();
            int i = tabHost.getCurrentTab();
            if (i == 0) {
                Intent intent = new Intent(SchIntroTabActivity.this, EditDescActivity.class);
                startActivity(intent);
            }

            if (i == 1) {
                Intent intent = new Intent(SchIntroTabActivity.this, EditHistoryActivity.class);
                startActivity(intent);
            }

            if (i == 2) {
                Intent intent = new Intent(SchIntroTabActivity.this, AddCollegeActivity.class);
                startActivity(intent);
            }
        }
    };

    private void init() {
        List<String> names = new ArrayList<String>();
        List<Intent> intents = new ArrayList<Intent>();

        Intent introIntent = new Intent(this, SchIntroDescActivity.class);
        intents.add(introIntent);
        names.add(getResources().getString(R.string.schinfo_desc));

        Intent historyIntent = new Intent(this, SchIntroHistoryActivity.class);
        intents.add(historyIntent);
        names.add(getResources().getString(R.string.schinfo_history));

        Intent collegeIntent = new Intent(this, SchIntroCollegeActivity.class);
        intents.add(collegeIntent);
        names.add(getResources().getString(R.string.schinfo_depart));

        // setTabs takes names and intents as parallel lists, so each name must stay at the same
        // position as its intent.
        setTabs(names, intents);
    }

}
