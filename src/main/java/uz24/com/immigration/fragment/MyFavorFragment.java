/*
 * Lists the current user's favourite projects page by page, sending the user id and code with each
 * request. A tapped row opens the project's detail screen with its id and category id. The list
 * loads once after it is built, and parseResponse decodes each JSON page with Gson into a
 * ProjectPageResponse.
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

import uz24.com.immigration.Constants;
import uz24.com.immigration.ProjectInfoActivity;
import uz24.com.immigration.R;
import uz24.com.immigration.adapter.ProjectAdapter;
import uz24.com.immigration.adapter.page.ProjectPageResponse;
import uz24.com.immigration.api.response.model.Project;

public class MyFavorFragment extends PageListFragment<Project> {

	@Override
	public void initParams() {
		url = "https://app.uz24.com/api/user/getfav.html";
		_L_PAGE_SIZE = "num";
		_L_PAGE = "page";
		_pageAdapter = new ProjectAdapter(getActivity());
	}
	
	@Override
	public void updateEnv(Map paramMaps) {
		super.updateEnv(paramMaps);
		paramMaps.put("uid", Constants.USER_ID);
		paramMaps.put("code", Constants.CODE);
	}

	@Override
	public View onCreatePageView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No arguments are read, so this fragment needs no bundle, unlike the filtered project
		// lists.
		View view = inflater.inflate(R.layout.frag_project, container, false);
		return view;
	}

	@Override
	public void onFinishCreateListView(ListView mPullRefreshListView) {
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long id) {
						// Unlike the other project lists, a tap is not preceded by a network
						// check. The shift by one means row 1 reads adapter item 0.
						Project project = (Project) _pageAdapter
								.getItem(position - 1);
						Intent intent = new Intent(getActivity(),
								ProjectInfoActivity.class);
						intent.putExtra("pid", project.getId());
						intent.putExtra("cid", project.getCat_id());
						startActivity(intent);
					}
				});
		load(true, false);
	}

	@Override
	public BasicPageResponse<Project> parseResponse(String content) {
		Gson gson=new Gson();
		BasicPageResponse<Project>  basicPageResponse=gson.fromJson(content,ProjectPageResponse.class);
		return basicPageResponse;
	}
}
