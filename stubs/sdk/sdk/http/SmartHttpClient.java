/* Stand-in for the app's missing utility library `sdk`: hands requests on to loopj's AsyncHttpClient. */
package sdk.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class SmartHttpClient {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	/** The system property sdk.http.base, when set, replaces the scheme and host of the url. */
	public static String resolve(String url) {
		String base = System.getProperty("sdk.http.base");
		if (base == null || base.equals("")) return url;
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return base + (path < 0 ? "" : url.substring(path));
	}

	public static void get(Context context, String url, AsyncHttpResponseHandler handler) {
		client.get(context, resolve(url), handler);
	}

	public static void post(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		client.post(context, resolve(url), params, handler);
	}
}
