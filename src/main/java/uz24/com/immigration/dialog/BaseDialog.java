/*
 * Base for the app's dialogs: it builds an untitled Dialog in the CustomDialog style from a layout
 * and wires the layout's close view to dismiss it. Subclasses fill their views in initView, which
 * show calls each time just before the dialog appears. Subclasses handle clicks through this
 * class's OnClickListener.
 */
package uz24.com.immigration.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import uz24.com.immigration.R;

public abstract class BaseDialog implements android.view.View.OnClickListener {

	public Dialog dialog;
	public Activity activity;

	public BaseDialog(Activity activity, int resLayout) {
		this.activity = activity;
		dialog = new Dialog(activity, R.style.CustomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(resLayout);
		// Every layout passed in must contain a view with id close; subclasses may later replace
		// this listener with their own.
		dialog.findViewById(R.id.close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				});
	}

	public void show(){
		// Does nothing when the dialog is already visible or the activity is null or finishing;
		// any exception from show is caught, so the call returns quietly.
		if(dialog.isShowing() || activity == null || activity.isFinishing()) return;
		initView();
		try{
			dialog.show();
		}catch(Exception e){
			
		}
	}
	
	public boolean isShowing(){
		if(dialog != null){
			return dialog.isShowing();
		}
		return false;
	}

	public abstract void initView();

}
