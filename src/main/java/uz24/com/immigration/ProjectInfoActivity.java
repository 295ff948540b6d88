/*
 * Loads the experts of the project given by the extra pid and shows them in a grid; tapping one
 * opens ExportDialog with that expert and the pid. The list from the reply is kept in exports and
 * handed to the adapter as the same object, so grid positions index it directly.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;

import uz24.com.immigration.adapter.SimpleImageTextAdapter;
import uz24.com.immigration.api.response.GetExportFromProjectResponse;
import uz24.com.immigration.dialog.ExportDialog;

/**
 * The experts of one project; cid, the project's category, is read by ExportDialog.
 */
public class ProjectInfoActivity extends Activity {

	/**
	 * Taken from the extra cid; it is null when the opener omits that extra.
	 */
	public String cid;
	private String pid;
	private List<GetExportFromProjectResponse.Export> exports;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_info);
		pid = getIntent().getStringExtra("pid");
		cid = getIntent().getStringExtra("cid");
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final GridView grid = (GridView) findViewById(R.id.grid0);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				new ExportDialog(ProjectInfoActivity.this, exports.get(position), pid).show();
			}
		});
		SmartHttpClient.get(this, "http://app.uz24.com/api/project/getexpert.html?pid=" + pid,
				new SmartHandler<GetExportFromProjectResponse>(this, GetExportFromProjectResponse.class) {
					@Override
					public void onSuccess(GetExportFromProjectResponse response) {
						// Assigned before the adapter is set. The grid has no items to tap until
						// then, so the click listener never sees exports unset.
						exports = response.getData();
						grid.setAdapter(new SimpleImageTextAdapter(ProjectInfoActivity.this, exports,
								R.layout.grid_text_item));
					}
				});
	}
}
