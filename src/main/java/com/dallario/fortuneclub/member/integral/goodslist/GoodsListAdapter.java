/*
 * Turns a list of goods entities into list rows showing each item's image, name and price in
 * points. Inflated rows are reused through a holder stored in the view's tag. The list is kept by
 * reference, so changes the caller makes to it show once the list view refreshes.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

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
import com.dallario.fortuneclub.member.integral.index.IntegralGoodsEntity;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private List<IntegralGoodsEntity> list;

    public GoodsListAdapter(Context context, List<IntegralGoodsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any data has arrived.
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
        // The row position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only a new row is inflated and searched for its children; a recycled row brings its
        // holder along in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout parameters on the row's root in the
            // XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.listitem_goods, null);
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.tv_title = view.findViewById(R.id.tv_title);
            holder.tv_integral = view.findViewById(R.id.tv_integral);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        IntegralGoodsEntity entity = list.get(position);
        // A null entry binds nothing, so a recycled row keeps showing whatever it held before.
        if (entity != null) {
            holder.tv_title.setText(entity.getName());
            // The price gets the suffix 积分 appended, e.g. a price of 500 displays as 500积分.
            holder.tv_integral.setText(entity.getPrice() + "积分");
            // A null or empty image string clears the picture of a reused row, so Uri.parse never
            // receives it.
            if (!TextUtils.isEmpty(entity.getImage())) {
                holder.iv_img.setImageURI(Uri.parse(entity.getImage()));
            } else {
                holder.iv_img.setImageURI((Uri) null);
            }
        }
        return view;
    }

    class ViewHolder {
        SimpleDraweeView iv_img;
        TextView tv_title;
        TextView tv_integral;
    }
}
