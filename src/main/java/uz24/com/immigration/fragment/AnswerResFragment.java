/*
 * Pages through the replies to the host's question. initParams sets the endpoint, the names of the
 * page-size and page parameters, and the adapter. updateEnv adds the question id to each request,
 * and parseResponse turns the reply into a page with Gson. The fragment must live in an
 * AnswerInfoActivity, since it casts its activity to that type.
 */
package uz24.com.immigration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.Map;

import sdk.page.BasicPageResponse;
import sdk.page.PageListFragment;

import uz24.com.immigration.AnswerInfoActivity;
import uz24.com.immigration.R;
import uz24.com.immigration.adapter.AnswerResAdapter;
import uz24.com.immigration.adapter.page.AnswerResPageResponse;
import uz24.com.immigration.api.response.model.AnswerRes;

/**
 * The replies to the question of its AnswerInfoActivity.
 */
public class AnswerResFragment extends PageListFragment<AnswerRes> {

	@Override
	public void initParams() {
		url = "http://app.uz24.com/api/index/getanswer.html";
		_L_PAGE_SIZE = "num";
		_L_PAGE = "page";
		_pageAdapter = new AnswerResAdapter((AnswerInfoActivity) getActivity());
	}

	@Override
	public View onCreatePageView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_answer, container, false);
	}

	@Override
	public void updateEnv(Map paramMaps) {
		super.updateEnv(paramMaps);
		// Added after the base parameters, so qid is on every page request, including reloads
		// started from refresh.
		paramMaps.put("qid", ((AnswerInfoActivity) getActivity()).answer.getId());
	}

	@Override
	public void onFinishCreateListView(ListView mPullRefreshListView) {
		// The first page is requested only once the list view exists, so the adapter has a list to
		// fill.
		load(true, false);
	}

	@Override
	public BasicPageResponse<AnswerRes> parseResponse(String content) {
		return new Gson().fromJson(content, AnswerResPageResponse.class);
	}
}
