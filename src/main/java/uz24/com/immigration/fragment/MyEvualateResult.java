/*
 * Shows the current user's evaluation results in a list and Export items in a grid, fetching both
 * again on every resume with the user id and code in the query. Each request fills its view only
 * when the response has at least one item. A tap on a grid cell opens an ExportDialog for the item
 * at that position in the stored exports list.
 */
package uz24.com.immigration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.List;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;

import uz24.com.immigration.Constants;
import uz24.com.immigration.R;
import uz24.com.immigration.adapter.EvResultAdapter;
import uz24.com.immigration.adapter.SimpleImageTextAdapter;
import uz24.com.immigration.api.response.GetEvResultResponse;
import uz24.com.immigration.api.response.GetExportFromProjectResponse;
import uz24.com.immigration.dialog.ExportDialog;

public class MyEvualateResult extends Fragment {

	private ListView listView;

	private GridView gridView;

	/**
	 * Set only by a non-empty export response. The grid has no adapter before that, so a tap can
	 * only index a filled list.
	 */
	private List<GetExportFromProjectResponse.Export> exports;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_my_evualate_result,container,false);
		listView = (ListView) view.findViewById(R.id.list);
		gridView = (GridView) view.findViewById(R.id.grid0);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// A tap after the fragment detaches gets no activity, and the dialog needs one as
				// its context.
				if(getActivity()==null){
					return;
				}
				GetExportFromProjectResponse.Export item = exports.get(position);
				ExportDialog dialog = new ExportDialog(getActivity(), item, "");
				dialog.show();
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		// Both requests start before super.onResume and run independently, so either view may fill
		// first.
		getEvaluateFromUser();
		getExportFromUser();
		super.onResume();
	}

	/**
	 * 获取我的评估结果
	 */
	private void getEvaluateFromUser() {
		String url = "https://app.uz24.com/api/user/getresult.html?uid="
				+ Constants.USER_ID + "&code=" + Constants.CODE;
		SmartHttpClient.get(getActivity(), url,
				new SmartHandler<GetEvResultResponse>(getActivity(),
						GetEvResultResponse.class) {
					@Override
					public void onSuccess(GetEvResultResponse response) {
						// An empty or missing list returns early and leaves any adapter from an
						// earlier resume in place.
						if (response.getData() == null
								|| response.getData().size() == 0) {
							return;
						}
						listView.setAdapter(new EvResultAdapter(
								getActivity(), response.getData(),
								R.layout.ev_res_item));
					}
				});
	}

	/**
	 * 获取我的评估项目的专家
	 */
	private void getExportFromUser() {
		String url = "https://app.uz24.com/api/user/getexpert.html?uid="
				+ Constants.USER_ID + "&code=" + Constants.CODE;
		SmartHttpClient.get(getActivity(), url,
				new SmartHandler<GetExportFromProjectResponse>(getActivity(),
						GetExportFromProjectResponse.class) {
					@Override
					public void onSuccess(GetExportFromProjectResponse response) {
						if (response.getData() == null
								|| response.getData().size() == 0) {
							return;
						}
						// The grid adapter and the click handler share this same list, which keeps
						// grid positions aligned with exports indexes.
						exports = response.getData();
						gridView.setAdapter(new SimpleImageTextAdapter(
								getActivity(), exports, R.layout.grid_text_item));
					}
				});
	}
}
