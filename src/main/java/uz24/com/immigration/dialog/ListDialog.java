/*
 * Shows a list of items in a dialog and reports the one the user taps. show binds the items to a
 * ListView through an inner adapter that prints each item's toString, installs the tap and close
 * handlers and opens the dialog. A tap stores its position, calls the optional listener with the
 * item and dismisses the dialog. getSelect later returns the stored choice.
 */
package uz24.com.immigration.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import uz24.com.immigration.R;

public class ListDialog<T> {

	public Dialog dialog;
	public Activity activity;
	private ListView listView;
	private List<T> objects;
	private int itemLayout;
	/**
	 * -1 means nothing has been chosen yet, and getSelect returns null in that state.
	 */
	private int position = -1;
	private String title;
	OnListDialogItemClick listDialogItemClick;

	/**
	 * resLayout must hold a ListView with id list and a view with id close; itemLayout needs a
	 * TextView with id text.
	 */
	public ListDialog(Activity activity, int resLayout,int itemLayout) {
		this.activity = activity;
		this.itemLayout = itemLayout;
		dialog = new Dialog(activity, R.style.CustomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(resLayout);
		listView = (ListView) dialog.findViewById(R.id.list);
	}

	public ListDialog(Activity activity, int resLayout,int itemLayout,String title) {
		this.activity = activity;
		this.itemLayout = itemLayout;
		this.title =title;
		dialog = new Dialog(activity, R.style.CustomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(resLayout);
		listView = (ListView) dialog.findViewById(R.id.list);
	}

	/**
	 * The list is kept by reference, so the adapter and the tap handler read it as it is at the
	 * moment of each call.
	 */
	public void show(final List<T> objects, OnListDialogItemClick listItemClick) {
		this.objects = objects;
		this.listDialogItemClick = listItemClick;
		SingleListAdapter adapter = new SingleListAdapter();
		listView.setAdapter(adapter);
		// An empty or null title leaves the layout's own title text.
		if(title!=null&&!title.equals("")){
			((TextView)dialog.findViewById(R.id.title)).setText(title);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				position = pos;
				if (listDialogItemClick != null)
					listDialogItemClick.onItemClick(objects.get(pos));
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	public T getSelect() {
		if (position != -1) {
			return objects.get(position);
		}
		return null;
	}

	class SingleListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return objects.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup arg2) {
			ViewHolder holder;
			// Each row view is inflated once and its TextView cached in the view's tag; recycled
			// views reuse that cached holder.
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(itemLayout, null);
				holder.textView = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Row text is the item's toString, so T should give a readable toString.
			holder.textView.setText(objects.get(pos).toString());
			return convertView;
		}
	};

	class ViewHolder {
		TextView textView;
	}

	public interface OnListDialogItemClick<T> {
		public void onItemClick(T item);
	}

}
