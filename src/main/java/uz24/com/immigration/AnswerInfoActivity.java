package uz24.com.immigration;

import android.support.v4.app.FragmentActivity;

public class AnswerInfoActivity extends FragmentActivity {
}
