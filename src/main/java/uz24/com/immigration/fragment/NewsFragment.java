/*
 * Lists news articles page by page for a type taken from the fragment arguments and opens an
 * article screen on tap. updateEnv sends the stored sort value under the key type, and
 * parseResponse decodes each JSON page with Gson. A tap hands the article over both through the
 * shared ModelSingle instance and as a url extra.
 */
package uz24.com.immigration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Map;

import sdk.page.BasicPageResponse;
import sdk.page.PageListFragment;
import sdk.util.DeviceUtil;

import uz24.com.immigration.ModelSingle;
import uz24.com.immigration.NewsInfoActivity;
import uz24.com.immigration.R;
import uz24.com.immigration.adapter.NewsAdapter;
import uz24.com.immigration.adapter.page.NewsPageResponse;
import uz24.com.immigration.api.response.model.News;

public class NewsFragment extends PageListFragment<News> {

	/**
	 * Read from the "arg" argument in onCreatePageView; until then requests carry 1.
	 */
	private int sort = 1;

	@Override
	public void initParams() {
		url = "http://app.uz24.com/api/index/getarticlelist.html";
		_L_PAGE_SIZE = "num";
		_L_PAGE = "page";
		_pageAdapter = new NewsAdapter(getActivity());
	}

	@Override
	public void updateEnv(Map paramMaps) {
		super.updateEnv(paramMaps);
		paramMaps.put("type", sort);
	}

	@Override
	public View onCreatePageView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle mBundle = getArguments();
		sort = mBundle.getInt("arg");
		// Reuses the project list layout.
		View view = inflater.inflate(R.layout.frag_project, container, false);
		return view;
	}

	@Override
	public void onFinishCreateListView(ListView mPullRefreshListView) {
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view,
							int position, long id) {
						// With no network the tap shows a toast and returns before ModelSingle is
						// touched, so the previously stored object stays.
						if (!DeviceUtil.isNetOk(getActivity())) {
							Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
							return;
						}
						News news = (News) _pageAdapter
								.getItem(position - 1);
						// 通过ModelSingle把选中的新闻交给NewsInfoActivity
						ModelSingle.getInstance().setObject(news);
						Intent intent = new Intent(getActivity(), 
								NewsInfoActivity.class);
						// The url is passed exactly as getUrl returns it; a null url still puts
						// the key, with a null value.
						String url = news.getUrl();
						intent.putExtra("url", url);
						
						startActivity(intent);
					}
				});
		load(true, false);
	}

	@Override
	public BasicPageResponse<News> parseResponse(String content) {
		Gson gson=new Gson();
		BasicPageResponse<News>  basicPageResponse=gson.fromJson(content,NewsPageResponse.class);
		return basicPageResponse;
	}
}
