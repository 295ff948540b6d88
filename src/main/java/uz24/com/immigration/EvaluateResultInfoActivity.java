/*
 * Shows only the result title of the evaluation that TopicActivity stored in ModelSingle just
 * before it started this screen.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import uz24.com.immigration.api.response.PostAppraiseResponse;

/**
 * Shows the evaluation result that the opening screen put in ModelSingle.
 */
public class EvaluateResultInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate_result);
		// The cast needs ModelSingle to still hold a PostAppraiseResponse.Data; any other object
		// stored there in between breaks it.
		PostAppraiseResponse.Data result = (PostAppraiseResponse.Data) ModelSingle.getInstance().getObject();
		((TextView) findViewById(R.id.des)).setText(result.getRes_title());
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
