/*
 * Queries the Bmob T_VERSION table for the highest row whose ROW_CODE exceeds the installed
 * version code and whose PACKAGENAME matches this app, then shows an update dialog with that row's
 * name and info. When no such row exists or the query fails, a message appears only if
 * showIfLatest is true, so a silent check shows nothing in those cases.
 */
package com.dk.mp.core.util;

import android.content.Context;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.entity.T_VERSION;

import java.util.List;

public class VersionUtil {
    public static String T_VERSION = "T_VERSION";
    public static final String ROW_CODE = "ROW_CODE";
    public static final String PACKAGENAME = "PACKAGENAME";

    public static void checkVersion(final Context activity, final boolean showIfLatest) {
        // Bmob is initialised on every call with the app id from resources, before the query is
        // built.
        Bmob.initialize(activity, activity.getString(R.string.bmob_appid));
        BmobQuery<T_VERSION> bq = new BmobQuery<T_VERSION>();
        bq.addWhereGreaterThan(ROW_CODE, DeviceUtil.getVersionCode(activity));
        bq.addWhereEqualTo(PACKAGENAME, DeviceUtil.getPackage(activity));
        Logger.info(" checkVersion now code:" + DeviceUtil.getVersionCode(activity));
        // Sorting by descending ROW_CODE with a limit of one returns only the newest qualifying
        // row; for example, installed code 5 with rows 6 and 8 yields row 8.
        bq.order("-ROW_CODE");
        //执行查询方法
        bq.setLimit(1);
        bq.findObjects(activity, new FindListener<T_VERSION>() {
            @Override
            public void onSuccess(List<T_VERSION> bmobObjectLists) {
                if (bmobObjectLists.size() > 0) {
                    T_VERSION v = bmobObjectLists.get(0);
                    AlertDialog alert = new AlertDialog(activity);
                    alert.update("发现新版本(" + v.getROW_NAME() + ")", v.getROW_INFO());
                } else {
                    if (showIfLatest) {
                        MsgDialog.show(activity, "您已经是最新版本");
                    }

                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.info(" checkVersion error code:" + i + " msg:" + s);
                if (showIfLatest) {
                    MsgDialog.show(activity, "检查更新失败");
                }
            }
        });


    }
}
