/*
 * Stand-in for the app's missing utility library `sdk`: a list fragment that loads its rows page
 * by page with GET requests, a "刷新" header row above the rows.
 */
package sdk.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import sdk.http.SmartHttpClient;

public abstract class PageListFragment<T> extends Fragment {

	private static final int PAGE_SIZE = 10;

	protected String url;
	protected String _L_PAGE_SIZE;
	protected String _L_PAGE;
	protected PageAdapter<T> _pageAdapter;
	private int page;
	private int requestPage;
	private boolean loading;
	private boolean lastFull;

	public abstract void initParams();

	public abstract View onCreatePageView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	public abstract void onFinishCreateListView(ListView listView);

	public abstract BasicPageResponse<T> parseResponse(String content);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initParams();
		View view = onCreatePageView(inflater, container, savedInstanceState);
		ListView listView = (ListView) view.findViewById(android.R.id.list);
		TextView header = new TextView(getActivity());
		header.setText("刷新");
		header.setPadding(20, 20, 20, 20);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				load(true, false);
			}
		});
		listView.addHeaderView(header, null, false);
		listView.setAdapter(_pageAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (lastFull && !loading && first + visible >= total) load(false, true);
			}
		});
		onFinishCreateListView(listView);
		return view;
	}

	/** Puts the page being asked for and the page size into the request's parameters. */
	public void updateEnv(Map paramMaps) {
		paramMaps.put(_L_PAGE, requestPage);
		paramMaps.put(_L_PAGE_SIZE, PAGE_SIZE);
	}

	/** refresh asks page 1 and replaces the rows; more asks the next page and appends to them. */
	public void load(final boolean refresh, boolean more) {
		requestPage = refresh ? 1 : page + 1;
		final int asked = requestPage;
		Map<String, Object> map = new HashMap<String, Object>();
		updateEnv(map);
		RequestParams params = new RequestParams();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (entry.getValue() != null) params.put(entry.getKey(), entry.getValue().toString());
		}
		loading = true;
		SmartHttpClient.get(getActivity(), AsyncHttpClient.getUrlWithQueryString(true, url, params),
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String body) {
						loading = false;
						if (getActivity() == null) return;
						BasicPageResponse<T> response = parseResponse(body);
						List<T> rows = response == null ? null : response.getData();
						if (refresh) _pageAdapter.objects.clear();
						if (rows != null) _pageAdapter.objects.addAll(rows);
						page = asked;
						lastFull = rows != null && rows.size() >= PAGE_SIZE;
						_pageAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String body,
							Throwable error) {
						loading = false;
						if (getActivity() != null)
							Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
