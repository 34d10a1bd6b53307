/*
 * Turns each MyInvestmentEntity into a list row with the name, holding period, earnings, an
 * optional invested amount and a settled or active badge. It reads from the list it was given
 * without copying it, so the activity's appends and clears show up after notifyDataSetChanged.
 * Rows are recycled through a ViewHolder stored in each row's tag.
 */
package com.dallario.fortuneclub.member.myinvestment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

public class MyInvestmentListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's own list; count and rows reflect whatever it holds at the time.
     */
    private final List<MyInvestmentEntity> list;

    public MyInvestmentListAdapter(Context context, List<MyInvestmentEntity> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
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
        // The position doubles as the id, so an id names a row slot rather than an order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up child views only for a new row; a recycled row reuses the holder
        // saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_member, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = convertView
                    .findViewById(R.id.tv_name);
            viewHolder.tv_income = convertView
                    .findViewById(R.id.tv_income);
            viewHolder.layout_invest_money = convertView
                    .findViewById(R.id.layout_invest_money);
            viewHolder.tv_invest_money = convertView
                    .findViewById(R.id.tv_invest_money);

            viewHolder.tv_valid_date = convertView
                    .findViewById(R.id.tv_valid_date);
            viewHolder.tv_become_due = convertView
                    .findViewById(R.id.tv_become_due);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyInvestmentEntity entity = list.get(position);
        if (entity != null) {

            // Both branches set background, text and color, since a recycled row may still show
            // the other badge from its previous order.
            if(1==entity.getIs_due()){      //结清
                viewHolder.tv_become_due.setBackgroundResource(R.drawable.bg_corner4dp_efefef);
                viewHolder.tv_become_due.setText("结清");
                viewHolder.tv_become_due.setTextColor(Color.parseColor("#978E8E"));
            }else{
                viewHolder.tv_become_due.setBackgroundResource(R.drawable.bg_corner4dp_ffe3e5);
                viewHolder.tv_become_due.setText("在投");
                viewHolder.tv_become_due.setTextColor(Color.parseColor("#EF1923"));
            }

            viewHolder.tv_name.setText(entity.getProduct_name());
            viewHolder.tv_valid_date.setText(entity.getValid_date());
            viewHolder.tv_income.setText(entity.getEarning_money());
            // Visibility is set either way, so a recycled row that hid the amount shows it again
            // when this order has one.
            if(!TextUtils.isEmpty(entity.getInvest_money())){
                viewHolder.layout_invest_money.setVisibility(View.VISIBLE);
                viewHolder.tv_invest_money.setText(entity.getInvest_money());
            }else{
                viewHolder.layout_invest_money.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Caches the row's child views so getView skips findViewById on reused rows.
     */
    static class ViewHolder {
        TextView tv_name;                   //产品名称
        TextView tv_valid_date;             //持有期限
        View layout_invest_money;
        TextView tv_invest_money;           //投资金额
        TextView tv_income;                 //收益
        TextView tv_become_due;                    //是否到期

    }
}
