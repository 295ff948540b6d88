/*
 * Lists AnswerRes replies inside AnswerInfoActivity. getItemView draws expert replies (type 1 or
 * positive spid) with the expert's avatar and title, a white background and a visible add button.
 * Other replies get the default avatar and a generic user name. The adapter itself is the click
 * listener for the add button and the avatar, and it finds the item through the position stored in
 * the view's tag. The add button either opens LoginActivity or shows AnswerBottomPop. An avatar
 * tap on a type-1 reply with expert info opens ExportDialog.
 */
package uz24.com.immigration.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import sdk.page.PageAdapter;

import uz24.com.immigration.AnswerInfoActivity;
import uz24.com.immigration.Constants;
import uz24.com.immigration.LoginActivity;
import uz24.com.immigration.MyApplication;
import uz24.com.immigration.R;
import uz24.com.immigration.api.response.GetExportFromProjectResponse;
import uz24.com.immigration.api.response.model.AnswerRes;
import uz24.com.immigration.dialog.ExportDialog;
import uz24.com.immigration.widget.AnswerBottomPop;

public class AnswerResAdapter extends PageAdapter<AnswerRes> implements View.OnClickListener {

    /**
     * The activity type is needed, not just a Context, because onClick looks up the activity's
     * R.id.main view to anchor the pop-up.
     */
    private AnswerInfoActivity context;

    public AnswerResAdapter(AnswerInfoActivity context) {
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.answer_res_item, null);
            holder.icon = (NetworkImageView) convertView.findViewById(R.id.export_icon);
            holder.exportName = (TextView) convertView.findViewById(R.id.export_name);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.add = (TextView) convertView.findViewById(R.id.btn_add);
            holder.parent = convertView.findViewById(R.id.parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AnswerRes model = objects.get(position);
        holder.content.setText(model.getCon());
        holder.time.setText(model.getDt());
       // spid is parsed on every bind, so a null or non-numeric spid throws here before anything
       // else is drawn.
       int spid= Integer.parseInt(model.getSpid());
        // For example, type 0 with spid "3" still takes the expert branch, but onClick only opens
        // the expert dialog for type 1, so tapping that avatar does nothing.
        if (model.getType()==1||spid>0) {
            holder.icon.setDefaultImageResId(R.drawable.user_default_logo);
            // getExpinfo must be non-null for any reply taking this branch, or binding throws.
            holder.icon.setImageUrl(model.getExpinfo().getImg(), MyApplication.getImageLoader());
            holder.exportName.setText(model.getExpinfo().getTitle());
            // Both branches set the image, background, button visibility and avatar listener, so a
            // recycled row never keeps the other kind's look or its expert dialog.
            holder.parent.setBackgroundColor(Color.WHITE);
            holder.add.setVisibility(View.VISIBLE);
            holder.icon.setTag(position);
            holder.icon.setOnClickListener(this);
        } else {
            // The URL is cleared first so the row's earlier expert image request is dropped before
            // the static avatar is set.
            holder.icon.setImageUrl(null, MyApplication.getImageLoader());
            holder.icon.setImageResource(R.drawable.user_default_logo);
            holder.icon.setOnClickListener(null);
            holder.exportName.setText(R.string.l_user_name);
            holder.parent.setBackgroundResource(R.drawable.answer_item_bg_sl);
            holder.add.setVisibility(View.GONE);
        }

        // The tag and listener are set for every row, so a recycled button always reports its
        // current position, including while hidden.
        holder.add.setTag(position);
        holder.add.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Both clickable views carry an Integer position tag from getItemView, so the cast holds
        // for either one.
        int position = (Integer) v.getTag();
        AnswerRes bean = objects.get(position);
        if (v.getId() == R.id.btn_add) {
            // A null or empty Constants.USER_ID sends the user to LoginActivity with mode 2
            // instead of opening the pop-up.
            if(Constants.USER_ID == null||Constants.USER_ID.equals("")){
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("mode", 2);
                context.startActivity(intent);
            } else {
                new AnswerBottomPop(context, context.findViewById(R.id.main), bean);
            }
        }

        // These are separate checks rather than else-if, but a view has a single id, so at most
        // one branch runs per click.
        if (v.getId() == R.id.export_icon) {
            // Only type 1 opens the dialog, and a null expert info is skipped silently.
            if (bean.getType()==1) {
                GetExportFromProjectResponse.Export export = bean.getExpinfo();
                if (export != null) {
                    ExportDialog dialog = new ExportDialog(context, export, "");
                    dialog.show();
                }
            }
        }
    }

    static class ViewHolder {
        NetworkImageView icon;
        TextView exportName;
        TextView content;
        TextView time;
        TextView add;
        View parent;
    }
}
