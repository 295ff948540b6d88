/*
 * Lists the questions of one category through AnswerFragment and filters them by title. The search
 * button stores the trimmed text in the public title field and then reloads the fragment, which
 * reads that field for its request.
 */
package uz24.com.immigration;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import uz24.com.immigration.fragment.AnswerFragment;

/**
 * Questions of one category (extra "cid"), searched by title.
 */
public class AnswersActivity extends FragmentActivity implements View.OnClickListener {

	/** The search text that AnswerFragment sends; empty lists all. */
	public String title = "";
	private AnswerFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answers);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		fragment = new AnswerFragment();
		Bundle args = new Bundle();
		// The category goes to the fragment under the key arg; without the extra it defaults to 1.
		args.putInt("arg", getIntent().getIntExtra("cid", 1));
		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		} else {
			// Set before load, so the reload already carries the new search text.
			title = ((EditText) findViewById(R.id.search)).getText().toString().trim();
			fragment.load(true, false);
		}
	}
}
