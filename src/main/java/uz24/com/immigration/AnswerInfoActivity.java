/*
 * Shows one question, read from the serialized extra "answer", above a paged list of its replies
 * kept by AnswerResFragment. The fragment and AnswerBottomPop both read the public answer field.
 * The pop calls refresh after it posts, so the new reply appears in the list.
 */
package uz24.com.immigration;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import uz24.com.immigration.api.response.model.Answer;
import uz24.com.immigration.fragment.AnswerResFragment;

/**
 * One question (extra "answer") over its replies.
 */
public class AnswerInfoActivity extends FragmentActivity {

	public Answer answer;
	private AnswerResFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_info);
		// Must be set before the fragment is committed below, since the fragment reads
		// answer.getId() for every page request.
		answer = (Answer) getIntent().getSerializableExtra("answer");
		((TextView) findViewById(R.id.title)).setText(answer.getTitle());
		((TextView) findViewById(R.id.content)).setText(answer.getCon());
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		fragment = new AnswerResFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
	}

	/** Loads the replies again, after a follow-up was posted. */
	public void refresh() {
		fragment.load(true, false);
	}
}
