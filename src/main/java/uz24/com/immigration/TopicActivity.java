package uz24.com.immigration;

import android.app.Activity;

public class TopicActivity extends Activity {
}
