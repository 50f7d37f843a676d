/*
 * Posts url-encoded forms to rootUrl plus a path over HttpURLConnection, with one static cookie
 * store shared by every request so the server session lasts between calls. The callback form runs
 * the request on a lazily created fixed thread pool and hands success or failure to the main
 * thread; the two-argument form blocks the calling thread. Both go through send, which turns every
 * failure into HttpException.
 */
package com.dk.mp.core.util.http;

import android.os.Handler;
import android.os.Looper;

import com.dk.mp.core.R;
import com.easemob.chatuidemo.ImApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 访问服务器：表单POST到 rootUrl+路径，保持会话cookie，结果回到主线程
 */
public class HttpClientUtil {
	/**
	 * Static, so login, later calls and logout share the same session cookies for the life of the
	 * process.
	 */
	private static final CookieManager cookies = new CookieManager();
	/**
	 * Created on the first async post and sized from the config seen then; later pool-size changes
	 * do not resize it.
	 */
	private static ExecutorService executor;

	public static void post(final String path, final Map<String, String> params, final RequestCallBack<String> callBack) {
		// Timeouts and pool size come from the app's shared HttpUtils when set, else from library
		// defaults.
		final HttpUtils config = ImApplication.httpUtils != null ? ImApplication.httpUtils : new HttpUtils();
		final String url = ImApplication.applicationContext.getString(R.string.rootUrl) + path;
		// The lock keeps two first calls racing on different threads from creating two pools.
		synchronized (HttpClientUtil.class) {
			if (executor == null) {
				executor = Executors.newFixedThreadPool(config.getThreadPoolSize());
			}
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final String body = send(url, params, config);
					// Posting to the main looper lets the callback touch views.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<String>(body));
						}
					});
				} catch (final HttpException e) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, e.getMessage());
						}
					});
				}
			}
		});
	}

	/**
	 * 同步POST（在工作线程调用），返回内容
	 */
	public static String post(String path, Map<String, String> params) throws HttpException {
		// Same send and cookie store as the async form, with no thread switch; it must not run on
		// the main thread, where Android forbids network access.
		return send(ImApplication.applicationContext.getString(R.string.rootUrl) + path, params,
				ImApplication.httpUtils != null ? ImApplication.httpUtils : new HttpUtils());
	}

	private static String send(String url, Map<String, String> params, HttpUtils config) throws HttpException {
		try {
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					// Null values are skipped: {a="1 2", b=null} encodes to "a=1+2".
					if (e.getValue() == null) continue;
					if (form.length() > 0) form.append('&');
					form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
			}
			// The URI is the key for cookie lookup and storage.
			URI uri = new URI(url);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(config.getTimeout());
			conn.setReadTimeout(config.getSoTimeout());
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// The cookie manager returns request headers (such as Cookie) for this URI; each value
			// is added as its own header.
			for (Map.Entry<String, List<String>> h : cookies.get(uri, new HashMap<String, List<String>>()).entrySet()) {
				for (String v : h.getValue()) conn.addRequestProperty(h.getKey(), v);
			}
			try {
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
				int code = conn.getResponseCode();
				// Response cookies are stored before the status check, so a Set-Cookie on an error
				// reply is still kept.
				cookies.put(uri, conn.getHeaderFields());
				// Integer division keeps the status class: 200 and 204 pass, 302 or 500 throw with
				// the code in the message.
				if (code / 100 != 2) {
					throw new HttpException("服务器错误(" + code + ")");
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				// read returns -1 at end of stream; the body is gathered in 8 KB chunks and
				// decoded as UTF-8.
				for (int n; (n = in.read(buf)) > 0;) bytes.write(buf, 0, n);
				in.close();
				return bytes.toString("UTF-8");
			} finally {
				// Runs on success and on every exception.
				conn.disconnect();
			}
		} catch (HttpException e) {
			// Rethrown as is, so the status message is not replaced by the generic one.
			throw e;
		} catch (Exception e) {
			// Bad URLs, timeouts and IO errors all become one generic connection failure; so only
			// HttpException ever leaves send.
			throw new HttpException("连接服务器失败");
		}
	}

	/**
	 * 返回的JSON，不是JSON时为null
	 */
	public static JSONObject getJSONObject(ResponseInfo<String> responseInfo) {
		try {
			// Also null when result is null or holds a JSON array.
			return new JSONObject(responseInfo.result);
		} catch (Exception e) {
			return null;
		}
	}
}
