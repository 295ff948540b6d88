/*
 * Runs an evaluation questionnaire. It loads the topics of kind pid, lets the user pick one option
 * per topic in a list dialog, and posts the picks as a comma-separated list of option indices.
 * Picks live in a TopicSolution list keyed by topic id, and the row adapter and the submit check
 * both find them through solution(). On success the result goes into ModelSingle for
 * EvaluateResultInfoActivity and this screen closes.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;

import uz24.com.immigration.api.response.GetTopicResponse;
import uz24.com.immigration.api.response.PostAppraiseResponse;
import uz24.com.immigration.api.response.model.Topic;
import uz24.com.immigration.api.response.model.TopicSolution;
import uz24.com.immigration.cache.TopicSolutionCache;
import uz24.com.immigration.dialog.ListDialog;
import uz24.com.immigration.dialog.SimpleTextDialog;

/**
 * The topics of evaluation kind pid; each row shows the picked option, submit asks the result.
 */
public class TopicActivity extends Activity implements View.OnClickListener {

	/**
	 * The kind id from the int extra pid; it is 0 when the extra is missing.
	 */
	private int pid;
	private List<Topic> topics = new ArrayList<Topic>();
	/**
	 * Holds at most one solution per topic id, because pick removes the old one before it adds the
	 * new one.
	 */
	private TopicSolutionCache cache = new TopicSolutionCache(new ArrayList<TopicSolution>());
	private BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return topics.size();
		}

		@Override
		public Object getItem(int i) {
			return topics.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, null);
			Topic topic = topics.get(position);
			TopicSolution solution = solution(topic);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(topic.getTitle());
			((TextView) convertView.findViewById(android.R.id.text2)).setText(
					solution == null ? "未回答" : topic.getOptions().get(solution.getOption()));
			return convertView;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic);
		pid = getIntent().getIntExtra("pid", 0);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pick(topics.get(position));
			}
		});
		SmartHttpClient.get(this, "http://app.uz24.com/api/project/gettopics.html?pid=" + pid,
				new SmartHandler<GetTopicResponse>(this, GetTopicResponse.class) {
					@Override
					public void onSuccess(GetTopicResponse response) {
						// Added to the list the adapter already holds, so notifyDataSetChanged is
						// enough to show them.
						topics.addAll(response.getData());
						adapter.notifyDataSetChanged();
					}
				});
	}

	private TopicSolution solution(Topic topic) {
		// A linear scan by topic id; it returns null when the topic has no pick yet.
		for (TopicSolution solution : cache.getSolutions())
			if (solution.getTopicId().equals(topic.getId())) return solution;
		return null;
	}

	private void pick(final Topic topic) {
		new ListDialog<String>(this, R.layout.dialog_list, R.layout.dialog_list_item, topic.getTitle())
				.show(topic.getOptions(), new ListDialog.OnListDialogItemClick<String>() {
					@Override
					public void onItemClick(String item) {
						// Removing null when there is no earlier pick leaves the list unchanged,
						// so this works both for a first pick and for a change.
						cache.getSolutions().remove(solution(topic));
						// Stores the index of the chosen text: with options A, B and C, picking C
						// stores 2. indexOf finds the first match, so two identical options both
						// store the lower index.
						cache.getSolutions().add(new TopicSolution(topic.getId(), topic.getOptions().indexOf(item)));
						adapter.notifyDataSetChanged();
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
			return;
		}
		StringBuilder answers = new StringBuilder();
		for (Topic topic : topics) {
			TopicSolution solution = solution(topic);
			// One unanswered topic stops the submit with a dialog, and nothing is posted.
			if (solution == null) {
				new SimpleTextDialog(this, "请回答全部问题").show();
				return;
			}
			// No comma goes before the first index; picks 0, 2 and 1 give "0,2,1", in topic order.
			answers.append(answers.length() == 0 ? "" : ",").append(solution.getOption());
		}
		RequestParams params = new RequestParams();
		params.put("uid", Constants.USER_ID);
		params.put("code", Constants.CODE);
		params.put("pid", String.valueOf(pid));
		params.put("answers", answers.toString());
		SmartHttpClient.post(this, "https://app.uz24.com/api/user/appraise.html", params,
				new SmartHandler<PostAppraiseResponse>(this, PostAppraiseResponse.class) {
					@Override
					public void onSuccess(PostAppraiseResponse response) {
						// Stored before startActivity because the result screen reads it in its
						// onCreate. finish then keeps the back button from returning to the
						// answered questions.
						ModelSingle.getInstance().setObject(response.getData());
						startActivity(new Intent(TopicActivity.this, EvaluateResultInfoActivity.class));
						finish();
					}
				});
	}
}
