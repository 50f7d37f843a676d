/*
 * Gives the statistics screens one object to call. Each instance method passes the response
 * unchanged to the matching static parser in WelcomeStatsHttpUtil and returns its result as is,
 * including null from welcome on failure. The static makeTableValue turns parsed MyData rows into
 * table rows.
 */
package com.dk.mp.apps.welstats.manager;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.entity.Pc;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.apps.welstats.http.WelcomeStatsHttpUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class WelcomeStatsManager {
	
	/**
	 * 获取基本信息
	 * @param responseInfo
	 * @return
	 */
	public  List<Integer> welcome(ResponseInfo<String> responseInfo){
		return WelcomeStatsHttpUtil.welcome(responseInfo);
	}

	/**
	 * 获得批次
	 * @param responseInfo
	 * @return
	 */
	public List<Pc> getPc(ResponseInfo<String> responseInfo) {
		return WelcomeStatsHttpUtil.getPc(responseInfo);
	}
	
	
	/**
	 * 报道
	 * @param responseInfo
	 * @return
	 */
	public List<MyData> getNoRegisteList(ResponseInfo<String> responseInfo) {
		return WelcomeStatsHttpUtil.getNoRegisteList(responseInfo);
	}
	
	/**
	 * 流程图
	 * @param responseInfo
	 * @return
	 */
	public List<MyData> getFlow(ResponseInfo<String> responseInfo) {
		return WelcomeStatsHttpUtil.getFlow(responseInfo);
	}
	
	/**
	 * 按院系查询
	 * @param responseInfo
	 * @return
	 */
	public List<MyData> statsByColleges(ResponseInfo<String> responseInfo) {
		return WelcomeStatsHttpUtil.statsByColleges(responseInfo);
	}
	
	/**
	 * 4个td的list
	 * @param md
	 * @return
	 */
	public static List<List<String>> makeTableValue(List<MyData> md){
		// Each MyData becomes one row of four strings in item1 to item4 order, so the table
		// columns follow the layout the parsers fill: label, first count, second count and
		// percent. An empty list gives no rows.
		List<List<String>> values = new ArrayList<List<String>>();
		for (int i = 0; i < md.size(); i++) {
			List<String> value = new ArrayList<String>();
			value.add(md.get(i).getItem1());
			value.add(md.get(i).getItem2());
			value.add(md.get(i).getItem3());
			value.add(md.get(i).getItem4());
			values.add(value);
		}
		return values;
	}
	
	
	/**
	 * 获取报道 导未报道和未报道详情名单
	 * @param responseInfo
	 * @return
	 */
	public List<QueryPerson> getNoRegisteDetailsList(ResponseInfo<String> responseInfo) {
		return WelcomeStatsHttpUtil.getNoRegisteDetailsList(responseInfo);
	}
}
