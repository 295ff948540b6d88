/*
 * Binds Project items into project_item rows, the same layout ProjectAdapter uses. Each row shows
 * the title, up to three tag lines of the form "title：value", and a network image. A ViewHolder
 * kept as the row's tag avoids repeated view lookups when the list recycles rows.
 */
package uz24.com.immigration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import sdk.page.PageAdapter;

import uz24.com.immigration.MyApplication;
import uz24.com.immigration.R;
import uz24.com.immigration.api.response.model.Project;

public class MyFavorAdapter extends PageAdapter<Project> {

    private Context context;

    public MyFavorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.project_item, null);
            holder.img = (NetworkImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.region = (TextView) convertView.findViewById(R.id.region);
            holder.period = (TextView) convertView.findViewById(R.id.period);
            holder.vast = (TextView) convertView.findViewById(R.id.vast);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Project model = objects.get(position);
        // Title, tag lines and image are all set on every bind, so nothing from a recycled row's
        // earlier project remains.
        holder.title.setText(model.getTitle());
        model.getCat_id().equals("4");
        // taglist must be non-null; a missing tag leaves its line empty.
        Project.Taglist taglist = model.getTaglist();

            // Each ternary wraps the whole concatenation, so a missing tag gives an empty line,
            // and a tag with title "A" and value "B" gives "A：B".
            holder.region.setText(taglist.getTag1() == null ? "" : taglist.getTag1().getTitle() + "：" + taglist.getTag1().getValue());
            holder.period.setText(taglist.getTag2() == null ? "" : taglist.getTag2().getTitle() + "：" + taglist.getTag2().getValue());
            holder.vast.setText(taglist.getTag3() == null ? "" : taglist.getTag3().getTitle() + "：" + taglist.getTag3().getValue());

        // The default image is set before the URL so it shows while the network image loads.
        holder.img.setDefaultImageResId(R.drawable.default_item);
        // Images load through the ImageLoader shared from MyApplication, so rows share its request
        // queue and any cache it keeps.
        holder.img.setImageUrl(model.getImg(), MyApplication.getImageLoader());
        return convertView;
    }

    static class ViewHolder {
        NetworkImageView img;
        TextView title;
        TextView region;
        TextView period;
        TextView vast;
    }
}
