/*
 * Lists the questions the current user has asked, page by page, adding the user id and code to
 * each request, and opens the answer screen for a tapped row. It reuses the answer adapter, the
 * layout and the Gson page parsing. It needs no arguments or particular host activity, and it
 * loads once when the list view is ready.
 */
package uz24.com.immigration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.Map;

import sdk.page.BasicPageResponse;
import sdk.page.PageListFragment;

import uz24.com.immigration.AnswerInfoActivity;
import uz24.com.immigration.Constants;
import uz24.com.immigration.R;
import uz24.com.immigration.adapter.AnswerAdapter;
import uz24.com.immigration.adapter.page.AnswerPageResponse;
import uz24.com.immigration.api.response.model.Answer;

public class MyQAFragment extends PageListFragment<Answer> {

	@Override
	public void initParams() {
		url = "https://app.uz24.com/api/user/getuserquestion.html";
		_L_PAGE_SIZE = "num";
		_L_PAGE = "page";
		_pageAdapter = new AnswerAdapter(getActivity());
	}

	@Override
	public View onCreatePageView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_answer, container, false);
		return view;
	}

	@Override
	public void updateEnv(Map paramMaps) {
		super.updateEnv(paramMaps);
		paramMaps.put("uid", Constants.USER_ID);
		paramMaps.put("code", Constants.CODE);
	}

	@Override
	public void onFinishCreateListView(ListView mPullRefreshListView) {
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
											View view, int position, long id) {
						// The clicked position minus one picks the adapter item, so row 1 opens
						// item 0. The whole Answer is passed as the "answer" extra.
						Answer answer = (Answer) _pageAdapter
								.getItem(position - 1);
						Intent intent = new Intent(getActivity(),
								AnswerInfoActivity.class);
						intent.putExtra("answer", answer);
						startActivity(intent);
					}
				});
		// Loading here rather than in onResume means returning from the detail screen keeps the
		// current list without fetching it again.
		load(true,false);
	}

	@Override
	public BasicPageResponse<Answer> parseResponse(String content) {
		Gson gson=new Gson();
		BasicPageResponse<Answer>  basicPageResponse=gson.fromJson(content,AnswerPageResponse.class);
		return basicPageResponse;
	}
}
