/*
 * Turns HTTP responses from the leave-school service into entities for the screens. Each method
 * parses the response with HttpClientUtil and reads fields by fixed keys. Each method catches any
 * exception, so callers always get a non-null result: a student with a possibly empty step list, a
 * possibly empty string, or a possibly empty list. The methods share no state and can be called in
 * any order.
 */
package com.dk.mp.apps.leave.http;

import com.dk.mp.apps.leave.entity.LeaveLinkd;
import com.dk.mp.apps.leave.entity.LeaveMore;
import com.dk.mp.apps.leave.entity.LeaveStudent;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveSchHttpUtil {
    /**
     * 获取学生详细信息
     */
    public static LeaveStudent getStuInfo(ResponseInfo<String> responseInfo) {
        // stu and lists are made before the try, so a parse failure still returns a student; any
        // fields or steps read before the exception stay set.
        LeaveStudent stu = new LeaveStudent();
        List<LeaveLinkd> lists = new ArrayList<LeaveLinkd>();
        try {
            JSONObject obj = HttpClientUtil.getJSONObject(responseInfo);
            // Only a code of 200 is read further; otherwise the student keeps default fields and
            // an empty step list.
            if (obj != null && obj.getInt("code") == 200) {

                JSONObject user=obj.getJSONObject("data").getJSONObject("info");

                if (user != null) {
                    stu.setName(user.getString("name"));
                    stu.setIdUser(user.getString("idUser"));
                    stu.setPhoto(user.getString("photo"));
                    stu.setBatch(user.getString("batch"));
                    stu.setTimeStar(user.getString("timeStart"));
                    stu.setTimeEnd(user.getString("timeEnd"));
                    stu.setStats(user.getString("stats"));
                    stu.setPaiming(user.getString("paiming"));
                    stu.setBatchid(user.getString("idBatch"));
                }

                // Each element of data.process becomes one LeaveLinkd, in array order; a missing
                // key in any element throws, which ends the loop and keeps only the earlier
                // elements.
                JSONArray array = obj.getJSONObject("data").getJSONArray("process");
                for (int i = 0; i < array.length(); i++) {
                    LeaveLinkd leaveLinkd = new LeaveLinkd();
                    JSONObject js = array.getJSONObject(i);

                    Logger.info("****************************"+js.toString()+"++++"+js.getBoolean("haveSub"));
                    leaveLinkd.setName(js.getString("name"));
                    leaveLinkd.setStatus(js.getString("status"));
                    leaveLinkd.setAddress(js.getString("address"));
                    leaveLinkd.setTip(js.getString("tip"));
                    leaveLinkd.setTipDepart(js.getString("tipDepart"));
                    leaveLinkd.setHaveSub(js.getBoolean("haveSub"));
                    leaveLinkd.setLinkId(js.getString("linkId"));

                    lists.add(leaveLinkd);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is attached even when empty, so callers can iterate it without a null check.
        stu.setList(lists);
        return stu;
    }

    /**
     * 获取详情（返回data字段内容）
     */
    public static String getDetail(ResponseInfo<String> responseInfo){
            // Starts as the empty string, so a null parse result or a missing data key returns ""
            // rather than null.
            String str="";
        try {
            JSONObject obj = HttpClientUtil.getJSONObject(responseInfo);
            if(obj!=null){
                Logger.info("============================================="+obj.toString());

                if(obj!=null){
                    // Unlike getStuInfo, no code is checked here; the data value is returned
                    // whatever code the response carries.
                    str=obj.getString("data");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 解析更多列表
     */
    public static List<LeaveMore> listmore(ResponseInfo<String> responseInfo){
        List<LeaveMore> lists=new ArrayList<LeaveMore>();
        try{
            JSONObject obj = HttpClientUtil.getJSONObject(responseInfo);
            if(obj!=null){
                // data must be an array; if it is not, the exception leaves the list empty.
                JSONArray array=obj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    LeaveMore leaveMore=new LeaveMore();
                    JSONObject js=array.getJSONObject(i);
                    leaveMore.setAddress(js.getString("address"));
                    leaveMore.setName(js.getString("name"));
                    // Status is fixed to "3" for every entry rather than read from the response.
                    leaveMore.setStatus("3");
                    leaveMore.setTip(js.getString("tip"));

                    lists.add(leaveMore);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return lists;
    }
}
