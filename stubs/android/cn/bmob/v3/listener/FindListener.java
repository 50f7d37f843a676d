/* Stand-in for the Bmob cloud SDK (not served by any registry): the rows a query found, or its error. */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {
	public abstract void onSuccess(List<T> list);

	public abstract void onError(int code, String msg);
}
