/*
 * Lists projects page by page, filtered by sort, pid and the destination country rid from the
 * fragment arguments. It reloads on every resume and opens a project's detail screen on tap when
 * the network is up. parseResponse also drives info_view: when a country is given, it shows or
 * hides that view based on the first project of each parsed page, so the view follows the latest
 * page loaded.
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

import java.util.List;
import java.util.Map;

import sdk.page.BasicPageResponse;
import sdk.page.PageListFragment;
import sdk.util.DeviceUtil;

import uz24.com.immigration.ProjectInfoActivity;
import uz24.com.immigration.R;
import uz24.com.immigration.adapter.ProjectAdapter;
import uz24.com.immigration.adapter.page.ProjectPageResponse;
import uz24.com.immigration.api.response.model.Project;

public class ProjectFragment extends PageListFragment<Project> {
    /**
     * Held so parseResponse can toggle it; it is null until onCreatePageView runs, which
     * parseResponse checks.
     */
    private View info_view;
	private int sort = 1;
	private String pid = "";
	private String rid = "";//目的地国

    @Override
	public void initParams() {
		url = "http://app.uz24.com/api/project/getprojects.html";
		_L_PAGE_SIZE = "num";
		_L_PAGE = "page";
		_pageAdapter = new ProjectAdapter(getActivity());
	}

	@Override
	public void updateEnv(Map paramMaps) {
		super.updateEnv(paramMaps);
		paramMaps.put("sort", sort);
		paramMaps.put("pid", pid);
		paramMaps.put("rid", rid);//国家id
	}

	@Override
	public View onCreatePageView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle mBundle = getArguments();
		sort = mBundle.getInt("arg");
		pid = mBundle.getString("pid");
		// pid and rid are null when absent from the arguments, and a null or empty rid turns the
		// info_view toggle off.
		rid = mBundle.getString("rid");
		View view = inflater.inflate(R.layout.frag_project, container, false);
        info_view = view.findViewById(R.id.info_view);
		return view;
	}

	@Override
	public void onFinishCreateListView(ListView mPullRefreshListView) {
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view,
							int position, long id) {
						if (!DeviceUtil.isNetOk(getActivity())) {
							Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
							return;
						}
						Project project = (Project) _pageAdapter
								.getItem(position - 1);
						Intent intent = new Intent(getActivity(),
								ProjectInfoActivity.class);
						intent.putExtra("pid", project.getId());
						intent.putExtra("cid", project.getCat_id());
						startActivity(intent);
					}
				});
	}

	@Override
	public void onResume() {
		// Reloads on each resume, so info_view is checked again against fresh data.
		load(true, false);
		super.onResume();
	}

	@Override
	public BasicPageResponse<Project> parseResponse(String content) {
		Gson gson=new Gson();
		ProjectPageResponse basicPageResponse=gson.fromJson(content,ProjectPageResponse.class);

        //指定了国家时,按第一个项目的匹配结果显示或隐藏"不符合"提示
        if (info_view != null && basicPageResponse != null && rid != null && !rid.equals("")) {
           // Only page data is checked; an empty page leaves the view as the last non-empty page
           // set it.
           List<Project> mPs = basicPageResponse.getData();
            if (mPs!=null && mPs.size() > 0) {
                // Any value other than 0 hides the view, so ismatch 2 hides it just as 1 does,
                // while 0 shows it.
                if (mPs.get(0).getIsmatch() == 0) {
                    info_view.setVisibility(View.VISIBLE);
                } else {
                    info_view.setVisibility(View.GONE);
                }
            }
        }
		return basicPageResponse;
	}
}
