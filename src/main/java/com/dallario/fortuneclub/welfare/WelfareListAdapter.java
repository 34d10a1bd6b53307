/*
 * Feeds the welfare list view from a list it shares with WelfareFragment without copying it, so
 * the fragment's edits appear after notifyDataSetChanged. All rows use one layout, with a
 * ViewHolder cached in each row's tag. The row at the last position is drawn as a footer with a
 * call button, and every other row as an image card. The footer's button records a call count and
 * then opens the dialer with the logged-in manager's number.
 */
package com.dallario.fortuneclub.welfare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;

import java.util.List;

public class WelfareListAdapter extends BaseAdapter {

    private Context context;
    private List<WelfareEntity> list;

    public WelfareListAdapter(Context context, List<WelfareEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Recycled rows reuse the ViewHolder stored in their tag and skip the view lookups.
        if(convertView == null){
            holder = new ViewHolder();
            // Inflating with a null parent means the root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_welfare,null);
            holder.layout_old = convertView.findViewById(R.id.layout_old);
            holder.layout_welfare_card = convertView.findViewById(R.id.layout_welfare_card);
            holder.iv_welfare_img_gift = convertView.findViewById(R.id.iv_welfare_img_gift);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_is_read = convertView.findViewById(R.id.tv_is_read);
            holder.tv_tag = convertView.findViewById(R.id.tv_tag);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_valid_date = convertView.findViewById(R.id.tv_valid_date);
            holder.iv_used = convertView.findViewById(R.id.iv_used);
            holder.layout_call_container = convertView.findViewById(R.id.layout_call_container);
            holder.layout_call = convertView.findViewById(R.id.layout_call);
            holder.tv_foot_text = convertView.findViewById(R.id.tv_foot_text);
            holder.simpleDraweeView = convertView.findViewById(R.id.simpleDraweeView);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //填充数据
        final WelfareEntity welfareEntity = list.get(position);

        // Position alone picks the footer: with 21 entries, position 20 is the footer whatever
        // entity it holds.
        if (position == list.size() - 1){
            holder.layout_call_container.setVisibility(View.VISIBLE);
            holder.simpleDraweeView.setVisibility(View.GONE);

            //设置电话点击事件
            if (welfareEntity != null){
                // The footer text is a fixed string, not the entity's foot_text.
                holder.tv_foot_text.setText("福利予您，奖品多多，惊喜不断");

                // A new listener replaces the previous one each time the footer row is bound.
                holder.layout_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new StatisticsPresenter with no view attached is built on each tap.
                        StatisticsPresenter statisticsPresenter = new StatisticsPresenter();
                        String telphone = BaseApplication.getLoginInfo().getManager_mobile();
                        // When the manager number is empty, a fixed fallback number is counted and
                        // dialed instead.
                        telphone = TextUtils.isEmpty(telphone) ? "4000000000" : telphone;
                        statisticsPresenter.callCount(telphone);

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ telphone));
                        // FLAG_ACTIVITY_NEW_TASK lets the dialer start from a context that need
                        // not be an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }else{
            // Each branch sets the visibility of both the call container and the image, since a
            // recycled view may have shown the other kind of row.
            holder.layout_call_container.setVisibility(View.GONE);
            holder.simpleDraweeView.setVisibility(View.VISIBLE);
            // An image is only loaded when img is non-empty; otherwise a recycled row drops the
            // picture of the item it showed before.
            if (welfareEntity != null && !TextUtils.isEmpty(welfareEntity.getImg())){
                holder.simpleDraweeView.setImageURI(Uri.parse(welfareEntity.getImg()));
            } else {
                holder.simpleDraweeView.setImageURI((Uri) null);
            }
        }

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    class ViewHolder{
        LinearLayout layout_old;
        LinearLayout layout_welfare_card;
        ImageView iv_welfare_img_gift;  //礼品图标
        TextView tv_title; //标题
        TextView tv_is_read;
        TextView tv_tag;
        TextView tv_content;
        TextView tv_valid_date; //福利有效期
        ImageView iv_used; //是否已领取

        LinearLayout layout_call_container;
        LinearLayout layout_call; //拨打电话容器
        TextView tv_foot_text;

        SimpleDraweeView simpleDraweeView;
    }
}
