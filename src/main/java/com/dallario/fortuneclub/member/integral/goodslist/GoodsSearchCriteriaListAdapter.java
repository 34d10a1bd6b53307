/*
 * Shows class entries as choosable search criteria. The entry whose selected flag is set gets a
 * visible marker icon and a highlight text color. Selection lives in the entities themselves, so a
 * caller changes which row looks chosen by updating the flags and refreshing the list.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

public class GoodsSearchCriteriaListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsClassEntity> list;

    public GoodsSearchCriteriaListAdapter(Context context, List<GoodsClassEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the classes arrive.
        if (list == null) {
            return 0;
        }
        return list.size();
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
        View view;
        ViewHolder holder;
        // Rows are inflated once and then recycled, with their holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.listitem_goods_search, null);
            holder.tv_search_criteria = view.findViewById(R.id.tv_search_criteria);
            holder.iv_selected = view.findViewById(R.id.iv_selected);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        GoodsClassEntity entity = list.get(position);
        if (entity != null) {
            holder.tv_search_criteria.setText(entity.getName());
            // Both branches set the icon visibility and the color. A recycled row needs both:
            // otherwise a row once shown as selected would keep its marker and color after
            // rebinding to an unselected entry.
            if (entity.isSelected()) {
                holder.iv_selected.setVisibility(View.VISIBLE);
                holder.tv_search_criteria.setTextColor(Color.parseColor("#c58f57"));
            } else {
                holder.iv_selected.setVisibility(View.GONE);
                holder.tv_search_criteria.setTextColor(Color.parseColor("#666666"));
            }
        }
        return view;
    }

    class ViewHolder {
        TextView tv_search_criteria;
        ImageView iv_selected;
    }
}
