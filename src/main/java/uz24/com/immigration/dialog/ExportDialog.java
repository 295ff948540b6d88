/*
 * Shows an expert's profile in a dialog and lets the user either call or question that expert.
 * initView fills the title, the name, years and field lines and the avatar from the export object.
 * The left button dials the expert and posts a call-log request. The right button opens
 * AnswerInsertActivity. Both buttons first post a favourite request through addExportFavor, and
 * every reply is ignored by empty handlers.
 */
package uz24.com.immigration.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.loopj.android.http.RequestParams;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;
import sdk.util.DeviceUtil;
import sdk.util.IntentUtil;

import uz24.com.immigration.AnswerInsertActivity;
import uz24.com.immigration.Constants;
import uz24.com.immigration.MyApplication;
import uz24.com.immigration.ProjectInfoActivity;
import uz24.com.immigration.R;
import uz24.com.immigration.api.response.BaseResponse;
import uz24.com.immigration.api.response.GetExportFromProjectResponse;

public class ExportDialog extends BaseDialog {

	private TextView titleView, txtName, txtAge, txtField;
	private String title;
	private GetExportFromProjectResponse.Export export;
	/**
	 * Project id sent as pid in the call-log request; only the export constructor sets it.
	 */
	private String pid;

	public ExportDialog(Activity activity, int resLayout) {
		super(activity, resLayout);
	}

	/**
	 * Sets just the title, and export stays null, so initView leaves the profile views as the
	 * layout has them; both buttons read export, so they need the export constructor.
	 */
	public ExportDialog(Activity activity, String title, String msg) {
		super(activity, R.layout.dialog_export);
		this.title = title;
	}

	public ExportDialog(Activity activity, GetExportFromProjectResponse.Export export, String pid) {
		super(activity, R.layout.dialog_export);
		this.export = export;
		this.pid = pid;
	}

	@Override
	public void initView() {
		titleView = (TextView) dialog.findViewById(R.id.title);
		txtName = (TextView) dialog.findViewById(R.id.name);
		txtAge = (TextView) dialog.findViewById(R.id.age);
		txtField = (TextView) dialog.findViewById(R.id.field);
		// Points close at this class's onClick, replacing the listener BaseDialog installed; both
		// paths end in dismiss.
		dialog.findViewById(R.id.close).setOnClickListener(this);
		dialog.findViewById(R.id.btn_left).setOnClickListener(this);
		dialog.findViewById(R.id.btn_right).setOnClickListener(this);
		if (title != null && !title.equals("")) {
			titleView.setText(title);
		}

		// Profile text is written only when an export is present, with a fixed label in front of
		// each value.
		if (export != null) {
			txtName.setText("姓名：" + export.getTitle());
			txtAge.setText("工作年限：" + export.getZj_nianxian());
			txtField.setText("所属领域：" + export.getU_lingyu());
			NetworkImageView icon = (NetworkImageView) dialog
					.findViewById(R.id.icon);
			icon.setDefaultImageResId(R.drawable.user_default_logo);
			// The default image shows until the URL loads through the app's shared image loader.
			icon.setImageUrl(export.getImg(), MyApplication.getImageLoader());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close) {
			dialog.dismiss();
		} else if (v.getId() == R.id.btn_left) {
			// Left button: record the expert as a favourite, dial their number, then post a call
			// log to the server.
			addExportFavor(activity, export.getId());
			IntentUtil.openCall(activity, export.getZj_phone());
			String url = "https://app.service.example/api/user/usercall.html";
			RequestParams params = new RequestParams();
			params.put("uid", Constants.USER_ID);
			params.put("pid", pid);
			// The caller's own number comes from the device and is sent with the expert's id and
			// number.
			params.put("mobile", DeviceUtil.getPhoneNumber(activity));
			params.put("expid", export.getId());
			params.put("exphone", export.getZj_phone());
			SmartHttpClient.post(activity, url, params,
					new SmartHandler<BaseResponse>(activity,
							BaseResponse.class) {

						@Override
						public void onSuccess(BaseResponse response) {

						}

						@Override
						public void onFail(BaseResponse response) {

						}

						@Override
						public void onFailQuest() {

						}

					});
		} else if (v.getId() == R.id.btn_right) {
			// Right button: record the favourite, then open the question form for this expert.
			addExportFavor(activity, export.getId());
			Intent intent = new Intent(activity, AnswerInsertActivity.class);
			// pid is added only when the host is ProjectInfoActivity, and it is taken from that
			// activity's cid rather than this dialog's pid field.
			if (activity instanceof ProjectInfoActivity)
				intent.putExtra("pid", ((ProjectInfoActivity) activity).cid);
			intent.putExtra("expid", export.getId());
			activity.startActivity(intent);
		}
	}

	/**
	 * Static, so callers can use it without a dialog instance; it posts the user id, code and
	 * expert id, and its empty callbacks ignore the reply.
	 */
	public static void addExportFavor(final Activity activity, String exportId) {
		String url = "https://app.service.example/api/user/addfavexp.html";
		RequestParams params = new RequestParams();
		params.put("uid", Constants.USER_ID);
		params.put("code", Constants.CODE);
		params.put("exppid", exportId);
		SmartHttpClient.post(activity, url, params,
				new SmartHandler<BaseResponse>(activity, BaseResponse.class) {

					@Override
					public void onSuccess(BaseResponse response) {

					}

					@Override
					public void onFail(BaseResponse response) {

					}

					@Override
					public void onFailQuest() {

					}

				});
	}

}
