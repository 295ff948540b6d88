/*
 * A popup for a follow-up to one reply. The constructor builds and shows it, and its ok button
 * posts the text with the question id from the activity and the reply's spid as expid. On success
 * the popup closes and the activity reloads its reply list, so the new entry appears.
 */
package uz24.com.immigration.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;

import uz24.com.immigration.AnswerInfoActivity;
import uz24.com.immigration.Constants;
import uz24.com.immigration.R;
import uz24.com.immigration.api.response.BaseResponse;
import uz24.com.immigration.api.response.model.AnswerRes;

/**
 * Shows at once, at the bottom of parent, an input that posts a follow-up to the expert of a reply.
 */
public class AnswerBottomPop implements View.OnClickListener {

	private AnswerInfoActivity activity;
	private AnswerRes answerRes;
	private PopupWindow pop;
	private EditText content;

	public AnswerBottomPop(AnswerInfoActivity activity, View parent, AnswerRes answerRes) {
		this.activity = activity;
		this.answerRes = answerRes;
		View view = LayoutInflater.from(activity).inflate(R.layout.pop_answer, null);
		content = (EditText) view.findViewById(R.id.content);
		view.findViewById(R.id.btn_ok).setOnClickListener(this);
		// Focusable, so the EditText can take input and the keyboard while the popup shows.
		pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		String text = content.getText().toString().trim();
		// Blank text is refused with a toast, and the popup stays open.
		if (text.equals("")) {
			Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("uid", Constants.USER_ID);
		params.put("code", Constants.CODE);
		params.put("qid", activity.answer.getId());
		params.put("expid", answerRes.getSpid());
		params.put("con", text);
		SmartHttpClient.post(activity, "https://app.uz24.com/api/user/addanswer.html", params,
				new SmartHandler<BaseResponse>(activity, BaseResponse.class) {
					@Override
					public void onSuccess(BaseResponse response) {
						// Dismissed only on success; after a failed post the popup and its text
						// stay for another try.
						pop.dismiss();
						activity.refresh();
					}
				});
	}
}
