/*
 * Renders each GuQuanDetailsEntity as a row with a title line and a publish-date line. It holds
 * the same list instance the activity fills, so changes appear only after notifyDataSetChanged.
 * Row views are recycled through a ViewHolder stored as the view's tag.
 */
package com.dallario.fortuneclub.member.details;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

public class GuQuanDetailsListAdapter extends BaseAdapter {

    private Context context;
    private List<GuQuanDetailsEntity> list;

    public GuQuanDetailsListAdapter(Context context, List<GuQuanDetailsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; the other methods assume it is non-null.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a given row's id changes when rows are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated and its TextViews looked up only when nothing is recycled; a
        // reused view gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_gu_quan_details, null);

            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_date = convertView.findViewById(R.id.tv_date);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GuQuanDetailsEntity entity = list.get(position);
        // A non-empty type becomes a coloured prefix before the title, e.g. type "A" and title "B"
        // render as "A | B" with A coloured; both parts are parsed as HTML.
        if (TextUtils.isEmpty(entity.getType())) {
            holder.tv_name.setText(Html.fromHtml(entity.getTitle()));
        } else {
            holder.tv_name.setText(Html.fromHtml("<font color='#c9915b'>" + entity.getType() + "</font> | " + entity.getTitle()));
        }
        // The date string is shown as received, after a fixed label.
        holder.tv_date.setText("发布时间 " + entity.getDate());

        return convertView;
    }

    class ViewHolder {
        TextView tv_name, tv_date;
    }
}
