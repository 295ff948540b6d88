/*
 * Binds Answer items from PageAdapter's objects list into answer_item rows. The first inflation of
 * a row stores a ViewHolder as its tag, so later binds of that row skip findViewById. Each row
 * shows title, content and time, plus a reply-count badge that is hidden for "0" and capped at 99
 * otherwise.
 */
package uz24.com.immigration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sdk.page.PageAdapter;

import uz24.com.immigration.R;
import uz24.com.immigration.api.response.model.Answer;

public class AnswerAdapter extends PageAdapter<Answer> {

    private Context context;

    public AnswerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent skips the list's layout params, so the row's own root
            // sizes apply as the inflater resolves them.
            convertView = inflater.inflate(R.layout.answer_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.rescnt = (TextView) convertView.findViewById(R.id.rescnt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Answer model = objects.get(position);
        holder.title.setText(model.getTitle());
        holder.content.setText(model.getCon());
        holder.time.setText(model.getDt());
        // The count is compared as a string, so "00" takes the numeric branch and shows 0. A null
        // count throws, and a non-numeric one fails in parseInt.
        if (model.getRescnt().equals("0")) {
            holder.rescnt.setVisibility(View.GONE);
        } else {
            // Visibility is set again here because a recycled row may have been hidden by an
            // earlier "0" item.
            holder.rescnt.setVisibility(View.VISIBLE);
            int count = Integer.parseInt(model.getRescnt());
            // For example, "150" shows 99 and "7" shows 7.
            if (count > 99)
                count = 99;
            holder.rescnt.setText(count + "");
        }

        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView content;
        TextView time;
        TextView rescnt;
    }
}
