/*
 * Binds a list of points-goods entities to grid cells, each showing a picture, a name and a price
 * followed by the "积分" suffix. A cell's three subviews are looked up once, stored in a ViewHolder
 * and kept in the view's tag. Recycled cells get that holder back from the tag, so later binds
 * skip the lookups. A null list shows an empty grid.
 */
package com.dallario.fortuneclub.member.integral.index;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

import java.util.List;

public class GoodsGridAdapter extends BaseAdapter {

    private Context context;
    private List<IntegralGoodsEntity> list;

    public GoodsGridAdapter(Context context, List<IntegralGoodsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is never asked for a position.
        return null == list ? 0 : list.size();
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
        ViewHolder holder;
        View rootView;

        // Only a fresh cell is inflated and searched for its subviews; a recycled convertView
        // already carries its holder in the tag set below.
        if (null == convertView) {
            holder = new ViewHolder();
            rootView = LayoutInflater.from(context).inflate(R.layout.griditem_integral_goods, null);

            holder.iv_goods_img = rootView.findViewById(R.id.iv_goods_img);
            holder.tv_goods_name = rootView.findViewById(R.id.tv_goods_name);
            holder.tv_integral = rootView.findViewById(R.id.tv_integral);

            //将数据保存到tag中
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (ViewHolder) rootView.getTag();
        }

        // Every field is rewritten on each call because a recycled cell still shows the previous
        // item's values.
        final IntegralGoodsEntity entity = list.get(position);
        if (null != entity) {
            holder.tv_goods_name.setText(entity.getName());
            // The price is concatenated with the suffix, so a price of 500 is shown as "500积分".
            holder.tv_integral.setText(entity.getPrice() + "积分");
            // An empty image string skips loading and clears the picture of a reused cell.
            if (!TextUtils.isEmpty(entity.getImage())) {
                holder.iv_goods_img.setImageURI(Uri.parse(entity.getImage()));
            } else {
                holder.iv_goods_img.setImageURI((Uri) null);
            }
        }

        return rootView;
    }

    /**
     * Caches the three subviews found at inflation so rebinding a recycled cell needs no view
     * lookups.
     */
    class ViewHolder {

        SimpleDraweeView iv_goods_img;
        TextView tv_goods_name;
        TextView tv_integral;
    }
}
