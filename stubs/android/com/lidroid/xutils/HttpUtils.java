/* Stand-in for xUtils 2's HttpUtils (not served by any registry): only the configuration the app sets. The transport
 * itself is the app's own com.dk.mp.core.util.http.HttpClientUtil, which reads these values. */
package com.lidroid.xutils;

public class HttpUtils {
	private int timeout = 15000;
	private int soTimeout = 15000;
	private int threadPoolSize = 3;

	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	public HttpUtils configSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
		return this;
	}

	public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
		this.threadPoolSize = threadPoolSize;
		return this;
	}

	public int getTimeout() {
		return timeout;
	}

	public int getSoTimeout() {
		return soTimeout;
	}

	public int getThreadPoolSize() {
		return threadPoolSize;
	}
}
