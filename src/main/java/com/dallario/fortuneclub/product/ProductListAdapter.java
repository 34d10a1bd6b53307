/*
 * Feeds ProductEntity rows to a ListView using the listitem_product layout. It keeps the list
 * reference it is given, the fragment's own list, so any change the fragment makes shows after
 * notifyDataSetChanged. getView keeps each row's child views in a ViewHolder stored as the view's
 * tag, so a recycled row skips the findViewById lookups.
 */
package com.dallario.fortuneclub.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    private Context context;
    private List<ProductEntity> list;

    public ProductListAdapter(Context context, List<ProductEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a product when rows change.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and its child views are looked up once, then cached in the holder
        // through setTag.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.listitem_product, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_income = contentView.findViewById(R.id.tv_income);
            viewHolder.tv_name = contentView.findViewById(R.id.tv_name);
            viewHolder.tv_point = contentView.findViewById(R.id.tv_point);
            viewHolder.tv_status = contentView.findViewById(R.id.tv_status);
            viewHolder.tv_leave_percent = contentView.findViewById(R.id.tv_leave_percent);
            viewHolder.progress_bar = contentView.findViewById(R.id.progress_bar);
            viewHolder.tv_tag = contentView.findViewById(R.id.tv_tag);
            viewHolder.tv_duration = contentView.findViewById(R.id.tv_duration);
            viewHolder.tv_starting_money = contentView.findViewById(R.id.tv_starting_money);
            viewHolder.tv_leave_money = contentView.findViewById(R.id.tv_leave_money);
            viewHolder.tv_leave_people = contentView.findViewById(R.id.tv_leave_people);

            contentView.setTag(viewHolder);
        } else {
            // A recycled row reuses its cached holder, so every field below must be set again or
            // it would show the previous product.
            viewHolder = (ViewHolder) contentView.getTag();
        }

        ProductEntity entity = list.get(position);

        // Any exception while binding is printed, and the progress bar is set to 0 so that a
        // recycled row does not keep the value it showed before.
        try {
            viewHolder.tv_name.setText(entity.getProduct_name());
            viewHolder.tv_income.setText(entity.getProduct_rate_txt());
            viewHolder.tv_point.setText(entity.getProduct_point());
            viewHolder.tv_status.setText(entity.getProduct_status_txt());
            viewHolder.tv_tag.setText(entity.getProduct_tag());
            // A unit suffix is appended to the raw remaining amount.
            viewHolder.tv_leave_money.setText(entity.getProduct_leave_money() + "万元");
            viewHolder.tv_leave_people.setText(entity.getProduct_leave_people());
            viewHolder.tv_duration.setText(entity.getProduct_fund_time());
            viewHolder.tv_starting_money.setText(entity.getProduct_invest_min_txt());
            viewHolder.tv_leave_percent.setText(entity.getProduct_leave_rate());
            // "%" is stripped before parsing, so "35%" gives 35 and "35.5%" gives 35.
            viewHolder.progress_bar.setProgress((int) Float.parseFloat(entity.getProduct_leave_rate().replace("%", "")));
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.progress_bar.setProgress(0);
        }
        return contentView;
    }


    /**
     * Caches a row's child views so that getView can rebind a recycled row without searching its
     * view tree.
     */
    class ViewHolder {
        TextView tv_income, tv_name, tv_point, tv_status, tv_leave_percent, tv_tag;
        TextView tv_duration, tv_starting_money, tv_leave_money, tv_leave_people;
        ProgressBar progress_bar;
    }

}
