/*
 * Builds a two-tab screen whose tabs host the lesson and holiday sign-in lists, plus a title-bar
 * action that opens the personal sign-in search.
 */
package com.dk.mp.apps.sign.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dk.mp.core.view.tab.MyTabActivity;

import java.util.ArrayList;
import java.util.List;

public class SignMainActivity extends MyTabActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("上课签到", true);

        // Titles and intents are paired by index, so the first title labels SignLessonesActivity
        // and the second labels SignHolidayActivity.
        List<String> titles = new ArrayList<String>();
        titles.add("日常签到");
        titles.add("节假日签到");

        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(this, SignLessonesActivity.class));
        intents.add(new Intent(this, SignHolidayActivity.class));

        setTabs(titles, intents);

        // This activity is the click handler for the right-hand title text; onClick opens the
        // search screen.
        setRightText("个人签到", this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, SignSearchActivity.class);
        intent.putExtra("title", "签到查询");
        startActivity(intent);
    }
}
