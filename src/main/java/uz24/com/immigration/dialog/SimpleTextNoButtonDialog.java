/*
 * Read-only message dialog whose message scrolls inside its TextView. initView sets a non-empty
 * title and message but registers no listeners, and onClick does nothing. Dismissal comes from the
 * close listener that BaseDialog installs.
 */
package uz24.com.immigration.dialog;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import uz24.com.immigration.R;

public class SimpleTextNoButtonDialog extends BaseDialog {

	private TextView titleView, msgView;
	private String title, msg;

	public SimpleTextNoButtonDialog(Activity activity, int resLayout) {
		super(activity, resLayout);
	}

	public SimpleTextNoButtonDialog(Activity activity, String title, String msg) {
		super(activity, R.layout.dialog_simple_text_no_button);
		this.title = title;
		this.msg = msg;
	}

	/**
	 * This message-only form uses the dialog_simple_text layout, not the no-button one.
	 */
	public SimpleTextNoButtonDialog(Activity activity, String msg) {
		super(activity, R.layout.dialog_simple_text);
		this.msg = msg;
	}

	@Override
	public void initView() {
		titleView = (TextView) dialog.findViewById(R.id.title);
		msgView = (TextView) dialog.findViewById(R.id.msg);
		msgView.setMovementMethod(ScrollingMovementMethod.getInstance());
		if (title != null && !title.equals("")) {
			titleView.setText(title);
		}
		if (msg != null && !msg.equals("")) {
			msgView.setText(msg);
		}
	}

	@Override
	public void onClick(View v) {

	}

}
