/*
 * Row views for the paged news list; PageAdapter supplies the objects list that getItemView reads
 * by position.
 */
package uz24.com.immigration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sdk.page.PageAdapter;

import uz24.com.immigration.R;
import uz24.com.immigration.api.response.model.News;

/**
 * Paged list of news; each row shows the title.
 */
public class NewsAdapter extends PageAdapter<News> {

    private Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its title text is replaced. Inflating with a null
        // parent drops the root layout params of news_item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_item, null);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(objects.get(position).getTitle());
        return convertView;
    }
}
