/*
 * Two-button choice dialog with a title and a message. Texts from the constructor replace the
 * layout's title, message and button labels only when they are non-empty. A left or right tap
 * calls the optional listener and then dismisses the dialog, while close only dismisses.
 */
package uz24.com.immigration.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import uz24.com.immigration.R;

public class PickDialog extends BaseDialog {

	private TextView txtTitle, txtMsg;
	private String left, right;
	private String title, msg;
	private OnDialogPickListener listener;

	public PickDialog(Activity activity, String title, String msg) {
		super(activity, R.layout.dialog_simple_text_pick);
		this.title = title;
		this.msg = msg;
	}

	public PickDialog(Activity activity, String title, String msg,
			String left, String right) {
		super(activity, R.layout.dialog_simple_text_pick);
		this.title = title;
		this.msg = msg;
		this.left = left;
		this.right = right;
	}

	@Override
	public void initView() {
		txtTitle = (TextView) dialog.findViewById(R.id.title);
		txtMsg = (TextView) dialog.findViewById(R.id.msg);
		dialog.findViewById(R.id.close).setOnClickListener(this);
		dialog.findViewById(R.id.btn_left).setOnClickListener(this);
		dialog.findViewById(R.id.btn_right).setOnClickListener(this);
		if (title != null && !title.equals("")) {
			txtTitle.setText(title);
		}
		if (msg != null && !msg.equals("")) {
			txtMsg.setText(msg);
		}
		// Without custom labels, the buttons keep the text set in dialog_simple_text_pick.
		if (left != null && !left.equals("")) {
			((Button) dialog.findViewById(R.id.btn_left)).setText(left);
		}
		if (right != null && !right.equals("")) {
			((Button) dialog.findViewById(R.id.btn_right)).setText(right);
		}
	}

	/**
	 * The listener is read at click time, so it can be set before or after show; with null, taps
	 * only dismiss.
	 */
	public void setListener(OnDialogPickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close) {
			dialog.dismiss();
		} else if (v.getId() == R.id.btn_left) {
			// The listener runs before dismiss, so it still sees the dialog open.
			if (listener != null)
				listener.onLeftClick(v);
			dialog.dismiss();
		} else if (v.getId() == R.id.btn_right) {
			if (listener != null)
				listener.onRightClick(v);
			dialog.dismiss();
		}
	}

	public interface OnDialogPickListener {
		public void onLeftClick(View v);

		public void onRightClick(View v);
	}

}
