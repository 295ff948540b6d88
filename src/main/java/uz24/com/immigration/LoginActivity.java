package uz24.com.immigration;

import android.app.Activity;

public class LoginActivity extends Activity {
}
