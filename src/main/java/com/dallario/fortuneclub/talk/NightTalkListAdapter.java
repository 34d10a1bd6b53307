/*
 * Renders night-talk entries from a list owned by the caller, using a ViewHolder so recycled rows
 * skip repeated view lookups. How a row looks depends on the entry's tag. Entries tagged "future"
 * get a preview badge and an appointment button that opens WxAppointmentActivity with an image
 * URL, and all others get a review badge with that button hidden. The adapter only reads the list;
 * the caller adds to it and calls notifyDataSetChanged.
 */
package com.dallario.fortuneclub.talk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.WxAppointmentActivity;
import com.dallario.fortuneclub.talk.bean.NightTalkBean;

import java.util.List;

public class NightTalkListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's changes show up after notifyDataSetChanged.
     */
    private final List<NightTalkBean> list;


    public NightTalkListAdapter(Context context, List<NightTalkBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        // The row position serves as the id, so ids shift whenever the list is cleared and
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its child views are cached in a ViewHolder stored as the row's
        // tag; a recycled row just reads that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_night_talk, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_thumb = convertView.findViewById(R.id.iv_thumb);
            viewHolder.tv_tag = convertView.findViewById(R.id.tv_tag);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_address = convertView.findViewById(R.id.tv_address);
            viewHolder.group_vx = convertView.findViewById(R.id.group_vx);
            viewHolder.layout_vx_appointment = convertView.findViewById(R.id.layout_vx_appointment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NightTalkBean data = list.get(position);
        if (data != null){
            if ("future".equals(data.getTag())){
                viewHolder.tv_tag.setBackgroundResource(R.drawable.bg_tag_future);
                viewHolder.tv_tag.setText("本期预告");
                // Visibility is set in both branches because a recycled row may still hold the
                // state of the entry it showed before.
                viewHolder.group_vx.setVisibility(View.VISIBLE);
                viewHolder.layout_vx_appointment.setOnClickListener(v -> {
                    // down_img is preferred and thumb is the fallback; if both are empty, the tap
                    // does nothing.
                    String imgUrl = data.getDown_img();
                    if (TextUtils.isEmpty(imgUrl)){
                        imgUrl = data.getThumb();
                    }
                    if (TextUtils.isEmpty(imgUrl)){
                        return;
                    }
                    Intent intent =new Intent(context, WxAppointmentActivity.class);
                    intent.putExtra("imgUrl", imgUrl);
                    context.startActivity(intent);
                });
            } else {
                viewHolder.tv_tag.setBackgroundResource(R.drawable.bg_tag_history);
                viewHolder.tv_tag.setText("往期回顾");
                viewHolder.group_vx.setVisibility(View.GONE);
            }
            viewHolder.iv_thumb.setImageURI(data.getThumb());
            viewHolder.tv_title.setText(data.getTitle());
            viewHolder.tv_time.setText(data.getLive_date());
            // An empty or null address shows a fixed placeholder text instead.
            viewHolder.tv_address.setText(!TextUtils.isEmpty(data.getAddress()) ? data.getAddress() : "示例公司");
        }
        return convertView;
    }

    static class ViewHolder{
        SimpleDraweeView iv_thumb;
        TextView tv_tag;
        TextView tv_title;
        TextView tv_time;
        TextView tv_address;
        Group group_vx;
        View layout_vx_appointment;
    }
}
