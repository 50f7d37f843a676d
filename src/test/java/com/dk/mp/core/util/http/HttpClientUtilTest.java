package com.dk.mp.core.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dk.mp.core.activity.user.UserHttpUtil;
import com.dk.mp.test.BackendTest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.junit.Test;

public class HttpClientUtilTest extends BackendTest {
	/**
	 * Slot 0 holds the body of a success and slot 1 the message of a failure. post() waits until
	 * either slot is filled.
	 */
	private final String[] answer = new String[2];

	private void post(String path) {
		// Clears both slots first, so the wait cannot be satisfied by the previous call's answer.
		answer[0] = answer[1] = null;
		HttpClientUtil.post(path, null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				answer[0] = responseInfo.result;
				// The plain-text body is not JSON, so getJSONObject gives null.
				assertNull(HttpClientUtil.getJSONObject(responseInfo));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				answer[1] = msg;
			}
		});
		waitFor(() -> answer[0] != null || answer[1] != null);
	}

	@Test
	public void theSessionOfTheLoginReachesLaterCallsUntilLogout() {
		// The route answers with the session's user id, or "nobody" when the request carries none.
		server.route("whoami", r -> r.userId() == null ? "nobody" : r.userId());
		login("s001", "654321");
		post("whoami");
		assertEquals("s001", answer[0]);
		// After loginOut the next call no longer carries the session, so the same route answers
		// "nobody".
		UserHttpUtil.loginOut();
		post("whoami");
		assertEquals("nobody", answer[0]);
	}

	@Test
	public void aFailedCallReachesOnFailure() {
		post("no/such/path");
		assertNull(answer[0]);
		assertNotNull(answer[1]);
	}
}
