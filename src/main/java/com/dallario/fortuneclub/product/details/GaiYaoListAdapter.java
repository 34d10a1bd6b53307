/*
 * Shows title and content pairs in a ListView, one ElementEntity per row. Each row uses the shared
 * layout, with the title in tv_name and the content in tv_date.
 */
package com.dallario.fortuneclub.product.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.product.details.entity.ElementEntity;

import java.util.List;

/**
 * 产品概要列表：每行左边标题、右边内容(listitem_gu_quan_details 的 tv_name / tv_date)
 */
public class GaiYaoListAdapter extends BaseAdapter {

    private Context context;
    private List<ElementEntity> list;

    public GaiYaoListAdapter(Context context, List<ElementEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data exists.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getView expect a position below getCount and a non-null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The adapter is built in a field initializer of the activity, so the inflater is only
            // looked up here, once the activity has its context.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_gu_quan_details, null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_date);
            // The holder keeps both TextViews, so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, since a recycled row still shows the element it held
        // before.
        ElementEntity element = list.get(position);
        holder.tv_title.setText(element.getTitle());
        holder.tv_content.setText(element.getContent());
        return convertView;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
    }
}
