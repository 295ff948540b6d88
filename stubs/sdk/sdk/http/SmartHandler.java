/* Stand-in for the app's missing utility library `sdk`: parses a JSON answer into T with Gson. */
package sdk.http;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class SmartHandler<T> extends TextHttpResponseHandler {

	protected Context context;
	private Class<T> cls;
	private String msg;

	public SmartHandler(Context context, Class<T> cls) {
		this.context = context;
		this.cls = cls;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body) {
		T response;
		int status;
		try {
			JsonObject json = JsonParser.parseString(body).getAsJsonObject();
			response = new Gson().fromJson(json, cls);
			status = json.get("status").getAsInt();
			msg = json.has("msg") ? json.get("msg").getAsString() : "";
		} catch (RuntimeException e) {
			onFailQuest();
			return;
		}
		if (status == 1) onSuccess(response);
		else onFail(response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
		onFailQuest();
	}

	public abstract void onSuccess(T response);

	public void onFail(T response) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public void onFailQuest() {
		Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
	}
}
