package com.dk.mp.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.encrypt.Base64Utils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.server.BackendServer;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that drive screens against the backend replacement, started once and reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
	protected static BackendServer server;

	@Before
	public void startBackend() throws Exception {
		// a test class of another Robolectric sandbox (own class loader) may hold the port: stop its server
		Object current = System.getProperties().get(BackendServer.class.getName());
		if (server == null || current != server) {
			if (current != null) current.getClass().getMethod("stop").invoke(current);
			server = new BackendServer().start(BackendServer.PORT);
			System.getProperties().put(BackendServer.class.getName(), server);
		} else {
			server.reset();
		}
	}

	/** Runs the main looper until the condition holds (the HTTP callbacks arrive there); fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Logs in as the app does once LoginActivity succeeds: the session, pref user_info and the stored login. */
	public static void login(String uid, String psw) {
		final String[] body = new String[1];
		Map<String, String> ps = new HashMap<String, String>();
		ps.put("userId", uid);
		ps.put("password", Base64Utils.getBase64(psw));
		HttpClientUtil.post("login", ps, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				body[0] = responseInfo.result;
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				throw new AssertionError("login failed: " + msg);
			}
		});
		waitFor(() -> body[0] != null);
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication());
		helper.setValue("user_info", body[0]);
		helper.setLoginMsg(uid, psw);
	}
}
