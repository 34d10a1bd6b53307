/*
 * Feeds city names into an adapter view and styles each cell by its entity's selected flag.
 * Selected cells get the bg_corner40dp_c7925a background with white text; other cells get
 * bg_corner40dp_faf1e6 with #c7925a text. Cells are inflated once and reused through a ViewHolder
 * kept in the view's tag.
 */
package com.dallario.fortuneclub.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {


    private Context context;
    private List<CityEntity> list;

    public CityAdapter(Context context, List<CityEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before data arrives; getItem and
        // getView still index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;

        // A recycled convertView already carries its ViewHolder in its tag, which avoids repeating
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.griditem_city, null);
            holder.tv_city_name = view.findViewById(R.id.tv_city_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        CityEntity cityEntity = list.get(position);
        // A null entry leaves a reused cell showing whatever text and colours it last held.
        if (cityEntity != null) {
            holder.tv_city_name.setText(cityEntity.getCity_name());
            // Both branches set the background and the colour, because a recycled cell may still
            // carry the other state.
            if (cityEntity.isSelected()) {
                holder.tv_city_name.setBackgroundResource(R.drawable.bg_corner40dp_c7925a);
                holder.tv_city_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_city_name.setBackgroundResource(R.drawable.bg_corner40dp_faf1e6);
                holder.tv_city_name.setTextColor(Color.parseColor("#c7925a"));
            }
        }
        return view;
    }

    class ViewHolder {
        TextView tv_city_name;
    }
}
