/* Stand-in for the app's missing utility library `sdk`: the rows of a paged list. */
package sdk.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PageAdapter<T> extends BaseAdapter {

	protected List<T> objects = new ArrayList<T>();

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public Object getItem(int i) {
		return objects.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
