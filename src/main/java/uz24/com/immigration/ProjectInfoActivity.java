package uz24.com.immigration;

import android.app.Activity;

public class ProjectInfoActivity extends Activity {
	public String cid;
}
