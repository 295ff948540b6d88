/*
 * Shows experts in a grid: one inflated layout per expert, with the photo loaded over the network
 * and the name beneath it. It keeps the list it was given rather than a copy, so positions match
 * the caller's list. A row view is reused when the grid recycles one.
 */
package uz24.com.immigration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import uz24.com.immigration.MyApplication;
import uz24.com.immigration.R;
import uz24.com.immigration.api.response.GetExportFromProjectResponse;

/**
 * Grid of experts: the photo (img) over the name (text). The layout must contain both ids.
 */
public class SimpleImageTextAdapter extends BaseAdapter {

    private Context context;
    private List<GetExportFromProjectResponse.Export> arrays;
    private int layout;

    public SimpleImageTextAdapter(Context context,
                                  List<GetExportFromProjectResponse.Export> arrays, int layout) {
        this.context = context;
        this.arrays = arrays;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return arrays.size();
    }

    @Override
    public Object getItem(int i) {
        return arrays.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; the list has no stable ids.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, null);
        }
        GetExportFromProjectResponse.Export export = arrays.get(position);
        NetworkImageView img = (NetworkImageView) convertView.findViewById(R.id.img);
        // Set on every bind, so a recycled row shows the default logo until its own photo arrives
        // through the shared ImageLoader.
        img.setDefaultImageResId(R.drawable.user_default_logo);
        img.setImageUrl(export.getImg(), MyApplication.getImageLoader());
        ((TextView) convertView.findViewById(R.id.text)).setText(export.getTitle());
        return convertView;
    }
}
