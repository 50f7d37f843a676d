/*
 * Server calls about the user; here only logout, posted synchronously through HttpClientUtil.
 */
package com.dk.mp.core.activity.user;

import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 用户相关的服务器调用
 */
public class UserHttpUtil {
	/**
	 * 注销：结束服务器上的会话（同步，在工作线程调用）；true 注销成功
	 */
	public static boolean loginOut() {
		try {
			// The response body is ignored; any HttpException, from a non-2xx status or a failed
			// connection, gives false.
			HttpClientUtil.post("logout", null);
			return true;
		} catch (HttpException e) {
			e.printStackTrace();
			return false;
		}
	}
}
