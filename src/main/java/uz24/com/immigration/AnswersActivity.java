package uz24.com.immigration;

import android.support.v4.app.FragmentActivity;

public class AnswersActivity extends FragmentActivity {
	public String title = "";
}
