/*
 * Sends a new question with a title and optional content, and refuses only an empty title, with a
 * toast and no request. The category and expert ids come from the extras pid and expid, and the
 * user comes from Constants. On success it toasts and finishes.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;

import uz24.com.immigration.api.response.BaseResponse;

/**
 * Asks an expert a question in category pid.
 */
public class AnswerInsertActivity extends Activity implements View.OnClickListener {

	private EditText title, content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_insert);
		title = (EditText) findViewById(R.id.title);
		content = (EditText) findViewById(R.id.content);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
			return;
		}
		// The text is trimmed, so a title of only spaces also counts as empty.
		if (title.getText().toString().trim().equals("")) {
			Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("uid", Constants.USER_ID);
		params.put("code", Constants.CODE);
		// The server field cid is filled from the extra named pid.
		params.put("cid", getIntent().getStringExtra("pid"));
		params.put("expid", getIntent().getStringExtra("expid"));
		params.put("title", title.getText().toString().trim());
		params.put("con", content.getText().toString().trim());
		SmartHttpClient.post(this, "https://app.uz24.com/api/user/addquestion.html", params,
				new SmartHandler<BaseResponse>(this, BaseResponse.class) {
					@Override
					public void onSuccess(BaseResponse response) {
						Toast.makeText(AnswerInsertActivity.this, "提问成功", Toast.LENGTH_SHORT).show();
						// The screen closes only on success, so a failed post leaves the typed
						// title and content in place.
						finish();
					}
				});
	}
}
