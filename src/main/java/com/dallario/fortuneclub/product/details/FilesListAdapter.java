/*
 * Adapts a product's attachment list to a ListView. It reuses the shared two-text row layout but
 * hides the date text, so only the file name shows.
 */
package com.dallario.fortuneclub.product.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

/**
 * 产品附件列表：每行显示文件名(listitem_gu_quan_details 的 tv_name)
 */
public class FilesListAdapter extends BaseAdapter {

    private Context context;
    private List<FileEntity> list;

    public FilesListAdapter(Context context, List<FileEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_name;
        if (convertView == null) {
            // Inflated without a parent, so the root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_gu_quan_details, null);
            // Hidden once when the row is created; recycled rows keep GONE, so no reset is needed.
            convertView.findViewById(R.id.tv_date).setVisibility(View.GONE);
            tv_name = convertView.findViewById(R.id.tv_name);
            // The name TextView itself is the tag, so a reused row skips findViewById.
            convertView.setTag(tv_name);
        } else {
            tv_name = (TextView) convertView.getTag();
        }
        // Set on every call, because a recycled row still shows the previous file's name.
        tv_name.setText(list.get(position).getName());
        return convertView;
    }
}
