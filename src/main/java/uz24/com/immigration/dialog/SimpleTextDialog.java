/*
 * Message dialog with an optional title and icon and a single confirm button. initView copies a
 * non-empty title and message and any set icon into the layout. Close and the yes button both just
 * dismiss the dialog.
 */
package uz24.com.immigration.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import uz24.com.immigration.R;

public class SimpleTextDialog extends BaseDialog {

	private TextView titleView, msgView;
	private ImageView icon;
	private String title, msg;
	/**
	 * -1 marks no icon, so the layout's own image stays; only the constructor taking an int sets
	 * it.
	 */
	private int iconId = -1;

	/**
	 * A custom layout still needs views with ids title, msg, icon, close and btn_yes, because
	 * initView looks them all up.
	 */
	public SimpleTextDialog(Activity activity, int resLayout) {
		super(activity, resLayout);
	}

	public SimpleTextDialog(Activity activity, String msg) {
		super(activity, R.layout.dialog_simple_text);
		this.msg = msg;
	}

	public SimpleTextDialog(Activity activity, String msg, int icon) {
		super(activity, R.layout.dialog_simple_text);
		this.msg = msg;
		iconId = icon;
	}

	public SimpleTextDialog(Activity activity, String title, String msg) {
		super(activity, R.layout.dialog_simple_text);
		this.title = title;
		this.msg = msg;
	}

	@Override
	public void initView() {
		titleView = (TextView) dialog.findViewById(R.id.title);
		msgView = (TextView) dialog.findViewById(R.id.msg);
		icon = (ImageView) dialog.findViewById(R.id.icon);

		dialog.findViewById(R.id.close).setOnClickListener(this);
		dialog.findViewById(R.id.btn_yes).setOnClickListener(this);
		if (title != null && !title.equals("")) {
			titleView.setText(title);
		}

		if (msg != null && !msg.equals("")) {
			msgView.setText(msg);
		}

		if (iconId != -1) {
			icon.setImageResource(iconId);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close || v.getId() == R.id.btn_yes) {
			dialog.dismiss();
		}
	}

}
