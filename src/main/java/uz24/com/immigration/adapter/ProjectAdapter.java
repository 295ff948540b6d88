/*
 * Binds Project items from PageAdapter's objects list into project_item rows, showing the title,
 * up to three tag lines and a network image. A new row is inflated once and keeps its looked-up
 * views in a ViewHolder tag. Recycled rows rebind every field, so no text or image carries over
 * from a previous project.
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

public class ProjectAdapter extends PageAdapter<Project> {

    private Context context;

    public ProjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView is assumed to come from this adapter with a ViewHolder tag; any
        // other view would fail the cast below.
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

        // objects is the list held by PageAdapter, and position indexes it directly.
        Project model = objects.get(position);
        holder.title.setText(model.getTitle());
        // taglist itself must be non-null, or the first tag check below throws.
        Project.Taglist taglist = model.getTaglist();
       // The checks let a project with fewer than three tags display without throwing, and clear
       // the line of a missing tag in a recycled row. Each line reads "title：value".
       if(taglist.getTag1()!=null) holder.region.setText(taglist.getTag1().getTitle() + "："
                + taglist.getTag1().getValue());
       else holder.region.setText("");
        if(taglist.getTag2()!=null)holder.period.setText(taglist.getTag2().getTitle() + "："
                + taglist.getTag2().getValue());
        else holder.period.setText("");
       if(taglist.getTag3()!=null) holder.vast.setText(taglist.getTag3().getTitle() + "："
                + taglist.getTag3().getValue());
       else holder.vast.setText("");

        // The default image is set before the URL so it shows while loading, and it also covers a
        // project whose image URL is null.
        holder.img.setDefaultImageResId(R.drawable.default_item);
        // The shared ImageLoader from MyApplication fetches the image, so all rows go through one
        // loader.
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
