/*
 * Shows one sign-in session, either a lesson or a holiday, and lets the user mark students and
 * submit the result. The intent's "type" extra picks the mode, and "info" carries the session as
 * JSON. initViews fills in the header and wires up the grid. initDatas then fetches the student
 * list into a list shared with the adapter. Tapping a student toggles its checked flag and updates
 * absentCount and the button label. The button asks for confirmation, then posts every student's
 * id and a matching 0/1 result to the endpoint for that mode.
 */
package com.dk.mp.apps.sign.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.sign.R;
import com.dk.mp.apps.sign.adapter.StudentAdapter;
import com.dk.mp.apps.sign.entity.HolidayEntity;
import com.dk.mp.apps.sign.entity.LessonesEntity;
import com.dk.mp.apps.sign.entity.StudentEntity;
import com.dk.mp.apps.sign.http.HttpUtils;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.gridview.AddGridView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignDetailsActivity extends MyActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Gson gson = new Gson();
    private LinearLayout lessonlayout;
    private TextView lessonname;
    private TextView lessontime;
    private TextView lessonclassroom;
    private TextView lessontearcher;
    private TextView holidayname;
    private TextView holidaytime;
    private LinearLayout holidaylayout;
    private Button signbutton;
    private AddGridView gridview;
    private StudentAdapter adapter;
    /**
     * The same list instance is given to StudentAdapter. It is therefore changed in place
     * (clear/addAll) and followed by notifyDataSetChanged, never reassigned.
     */
    private List<StudentEntity> list = new ArrayList<>();
    /**
     * Number of students currently checked. Only onItemClick changes it, and it drives the button
     * label.
     */
    private int absentCount = 0;

    /**
     * Only one of lesson and holiday is set, chosen by the "type" extra. onClick re-reads that
     * extra to decide which one to use.
     */
    private LessonesEntity lesson;
    private HolidayEntity holiday;

    /**
     * Confirmation text for the submit dialog, set to match the mode in initViews.
     */
    private String noticemess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sign_details);

        initViews();
        initDatas();

    }

    private void initViews() {
        lessonlayout = (LinearLayout)findViewById(R.id.lessonlayout);
        lessonname = (TextView)findViewById(R.id.lessonname);
        lessontime = (TextView)findViewById(R.id.lessontime);
        lessonclassroom = (TextView)findViewById(R.id.lessonclassroom);
        lessontearcher = (TextView)findViewById(R.id.lessontearcher);
        holidaylayout = (LinearLayout)findViewById(R.id.holidaylayout);
        holidayname = (TextView)findViewById(R.id.holidayname);
        holidaytime = (TextView)findViewById(R.id.holidaytime);
        signbutton = (Button)findViewById(R.id.signbutton);

        // The "type" extra must be present, since equals is called on it. Any value other than
        // "lesson" takes the holiday branch.
        if (getIntent().getStringExtra("type").equals("lesson")){
            setTitle("上课签到");
            noticemess = "提交上课签到情况？";
            lessonlayout.setVisibility(View.VISIBLE);
            holidaylayout.setVisibility(View.GONE);

            // The "info" extra is parsed as a LessonesEntity JSON string; its fields fill the
            // header and are sent again on submit.
            lesson = gson.fromJson(getIntent().getStringExtra("info"), com.dk.mp.apps.sign.entity.LessonesEntity.class);
            lessonname.setText(lesson.getKcmc());
            lessontime.setText(lesson.getShijian());
            lessonclassroom.setText(lesson.getClassRoom());
            lessontearcher.setText(lesson.getTeacherName());

        }else{
            setTitle("节假日签到");
            noticemess = "提交节假日签到情况？";
            lessonlayout.setVisibility(View.GONE);
            holidaylayout.setVisibility(View.VISIBLE);

            holiday = gson.fromJson(getIntent().getStringExtra("info"), com.dk.mp.apps.sign.entity.HolidayEntity.class);
            holidayname.setText(holiday.getName());
            holidaytime.setText(holiday.getTime());

        }

        //上课学生列表
        gridview=(AddGridView)findViewById(R.id.students);//获得GridView
        // A transparent selector leaves the colours set in onItemClick as the only visual sign of
        // a checked student.
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new StudentAdapter(this, list);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);

        signbutton.setOnClickListener(this);

    }

    private void initDatas() {
        // The progress dialog is opened before the network check, so each exit path below has to
        // hide it.
        showProgressDialog();
        if (!DeviceUtil.checkNet2(this)) {
            hideProgressDialog();
            setNoWorkNet();
            return;
        }
        String url = "apps/qiandao/getStudentList";
        Map<String, String> map = new HashMap<>();
        HttpClientUtil.post(url, map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                // Clearing before adding makes a reload replace the grid instead of appending to
                // it.
                list.clear();
                List<StudentEntity> le = HttpUtils.getStudentList(responseInfo);
                // On an empty result the adapter is still notified, so the grid shows no stale
                // entries behind the no-data view.
                if (le.size() == 0) {
                    setNoDate(null);
                } else {
                    list.addAll(le);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                setErrorDate(null);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item's checked flag is the state. The tapped row view is recoloured directly rather
        // than through the adapter.
        if (list.get(position).isChecked()){
            list.get(position).setChecked(false);
            ((TextView) view.findViewById(R.id.studentname)).setTextColor(Color.rgb(33, 33, 33));
            view.setBackgroundColor(Color.rgb(255, 255, 255));

            absentCount = absentCount -1;

            // The label counts checked students: at 2 it reads "2人旷课", and back at 0 it returns to
            // "全部签到".
            signbutton.setText(absentCount==0?"全部签到":absentCount + "人旷课");

        }else{
            // Checking turns the name blue (33,150,243) on a grey row and raises the count;
            // unchecking restores dark text on white.
            list.get(position).setChecked(true);
            ((TextView) view.findViewById(R.id.studentname)).setTextColor(Color.rgb(33, 150, 243));
            view.setBackgroundColor(Color.rgb(231, 231, 231));

            absentCount = absentCount +1;

            signbutton.setText(absentCount==0?"全部签到":absentCount + "人旷课");

        }

    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.show("", noticemess, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the progress dialog covers the request until a
                // response or failure arrives.
                dialog.cancel();

                showProgressDialog();

                String url = "";
                // The endpoint follows the same "type" test as initViews, so it matches whichever
                // of lesson or holiday was parsed.
                if (getIntent().getStringExtra("type").equals("lesson")){
                    url = "apps/qiandao/saveQiandao";
                }else{
                    url = "apps/qiandao/saveFestivelQiandao";
                }


                // The two strings are parallel and each entry ends with a comma. For students A
                // and B with only B checked, userIds is "A,B," and results is "1,0,". An empty
                // list sends two empty strings.
                String userIds = "";
                String results = "";
                for (StudentEntity s:list){
                    userIds = userIds + s.getUSERID() + ",";
                    results = results + (s.isChecked() ? "0" : "1") + ",";
                }

                Map<String, String> map = new HashMap<>();
                map.put("userIds", userIds);
                map.put("results", results);

                // Lesson submissions add the lesson's identifying fields; holiday submissions add
                // only the holiday id.
                if (getIntent().getStringExtra("type").equals("lesson")){
                    map.put("teacherId", lesson.getTeacherId());
                    map.put("departId", lesson.getDeptId());
                    map.put("classId", lesson.getClassId());
                    map.put("Jieciid", lesson.getJieciId());
                    map.put("courseid", lesson.getCourseId());
                    map.put("kcmc", lesson.getKcmc());
                }else{
                    map.put("holidayId", holiday.getHolidayId());
                }

                HttpClientUtil.post(url, map, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
                            if (json != null) {
                                // Success needs code 200 and data equal to "1". The activity then
                                // finishes; any other data value shows a failure message and stays
                                // open.
                                if (json.getInt("code") == 200) {

                                    if (json.getString("data").equals("1")) {
                                        showMessage("签到成功");
                                        finish();
                                    } else {
                                        hideProgressDialog();
                                        showMessage("签到失败");
                                    }

                                }
                            }
                            // This catches the cases the nested ifs leave untouched: a null JSON
                            // object or a code other than 200.
                            if (json == null || json.getInt("code") != 200) {
                                hideProgressDialog();
                                showMessage("签到失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgressDialog();

                            showMessage("数据解析异常");
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                        // On transport failure the message supplied by the HTTP library is shown
                        // as is.
                        showMessage(msg);
                    }
                });

            }
        });
    }
}
