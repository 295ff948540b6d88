/*
 * A plain BaseAdapter over a list of EvResultData, inflating the layout id given to the
 * constructor for each new row. Each row shows the result title, split into a one-character score
 * and a description, and a check button whose tag holds the row position. onClick puts that item
 * into the ModelSingle singleton and opens EvaluateResultInfoActivity with state 1. The item
 * reaches the next screen through ModelSingle, not through intent extras.
 */
package uz24.com.immigration.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uz24.com.immigration.EvaluateResultInfoActivity;
import uz24.com.immigration.ModelSingle;
import uz24.com.immigration.R;
import uz24.com.immigration.api.response.GetEvResultResponse;

public class EvResultAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<GetEvResultResponse.EvResultData> arrays;
    /**
     * Whatever layout is passed must contain score, des and btn_check_result views, since getView
     * sets text or a listener on each.
     */
    private int layout;

    public EvResultAdapter(Context context,
                           List<GetEvResultResponse.EvResultData> arrays, int layout) {
        this.context = context;
        this.arrays = arrays;
        this.layout = layout;
    }

    /**
     * Stores the given list itself, not a copy, and redraws. The returned value is that same list.
     */
    public List<GetEvResultResponse.EvResultData> update(
            List<GetEvResultResponse.EvResultData> arrays) {
        this.arrays = arrays;
        this.notifyDataSetChanged();
        return this.arrays;
    }

    @Override
    public int getCount() {
        // A null list throws here, so callers pass an empty list when there are no results.
        return arrays.size();
    }

    @Override
    public Object getItem(int i) {
        return arrays.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the adapter offers no stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflate.inflate(layout, null);
            holder.txtScore = (TextView) convertView.findViewById(R.id.score);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.des);
            holder.btnCheck = (TextView) convertView.findViewById(R.id.btn_check_result);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetEvResultResponse.EvResultData response = arrays.get(position);
        // The first character of res_title is the score and the trimmed rest is the description.
        // For example, "A  Good match" gives "A" and "Good match". A title of one character or
        // none is all score, with no description, and a null title throws.
        if (response.getRes_title().length() > 1) {
            holder.txtScore.setText(response.getRes_title().substring(0, 1));
            holder.txtTitle.setText(response.getRes_title().substring(1).trim());
        } else {
            holder.txtScore.setText(response.getRes_title());
            holder.txtTitle.setText("");
        }
        // The listener and position tag are reset on every bind, so a recycled button opens the
        // item now shown rather than an earlier one.
        holder.btnCheck.setOnClickListener(this);
        holder.btnCheck.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The tag is read before the id check, which is safe only because this listener is
        // attached to btn_check_result alone.
        int pos = (Integer) view.getTag();
        GetEvResultResponse.EvResultData response = arrays.get(pos);
        if (view.getId() == R.id.btn_check_result) {
            // The chosen item goes into the shared singleton before the activity starts, replacing
            // whatever object it held before.
            ModelSingle.getInstance().setObject(response);
            Intent intent = new Intent(context, EvaluateResultInfoActivity.class);
            intent.putExtra("state", 1);
            context.startActivity(intent);
        }
    }

    static class ViewHolder {
        TextView txtScore;
        TextView txtTitle;
        TextView btnCheck;
    }
}
