/*
 * Signs in by phone in two requests. The code button asks the server to send a code to the number,
 * and the ok button sends the number with the typed code. The login reply's uid and code go into
 * Constants, where later requests read them, and then the screen closes.
 */
package uz24.com.immigration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import sdk.http.SmartHandler;
import sdk.http.SmartHttpClient;

import uz24.com.immigration.api.response.GetCodeResponse;
import uz24.com.immigration.api.response.LoginResponse;

/**
 * Sign-in with the phone number and the code sent to it; finishes back to the screen that
 * opened it once Constants.USER_ID and CODE are set.
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText phone, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		phone = (EditText) findViewById(R.id.phone);
		code = (EditText) findViewById(R.id.code);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_code).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
			return;
		}
		String number = phone.getText().toString().trim();
		// Both buttons need a phone number, so this check runs before either request; the back
		// button was already handled above.
		if (number.equals("")) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (v.getId() == R.id.btn_code) {
			SmartHttpClient.get(this, "http://app.uz24.com/api/user/getcode.html?phone=" + number,
					new SmartHandler<GetCodeResponse>(this, GetCodeResponse.class) {
						@Override
						public void onSuccess(GetCodeResponse response) {
							Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			SmartHttpClient.get(this, "https://app.uz24.com/api/user/login.html?phone=" + number
					+ "&code=" + code.getText().toString().trim(),
					new SmartHandler<LoginResponse>(this, LoginResponse.class) {
						@Override
						public void onSuccess(LoginResponse response) {
							// These are set before finish, so any screen reached afterwards finds
							// the user signed in; a failed login leaves both values unchanged.
							Constants.USER_ID = response.getData().getUid();
							Constants.CODE = response.getData().getCode();
							finish();
						}
					});
		}
	}
}
