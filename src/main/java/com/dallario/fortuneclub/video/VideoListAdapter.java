/*
 * Fills a list view with VideoEntity rows, using the large-image variant of the news row layout.
 * The list given to the constructor is held, not copied, so changes to it show after
 * notifyDataSetChanged. getView inflates a row only once, caches its views in a ViewHolder stored
 * as the row's tag, and rebinds the thumbnail, title and short intro on every call.
 */
package com.dallario.fortuneclub.video;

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
import com.dallario.fortuneclub.video.bean.VideoEntity;

import java.util.List;

/**
 * 视频列表的适配器：每行用新闻行(listitem_news)的大图样式，显示缩略图、标题和简介
 */
public class VideoListAdapter extends BaseAdapter {

    private Context context;
    private List<VideoEntity> list;

    public VideoListAdapter(Context context, List<VideoEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, so IDs do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_news, null);
            holder = new ViewHolder();
            holder.iv_largeImage = convertView.findViewById(R.id.iv_largeImage);
            holder.tv_title_largeImage = convertView.findViewById(R.id.tv_title_largeImage);
            holder.tv_category_name_largeImage = convertView.findViewById(R.id.tv_category_name_largeImage);
            // Visibility is set only when a row is inflated. Recycled rows keep it, because every
            // row uses the large-image variant.
            convertView.findViewById(R.id.layout_large_image).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.layout_smallImage).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VideoEntity video = list.get(position);
        // An empty thumb clears the image a recycled row still shows.
        holder.iv_largeImage.setImageURI(TextUtils.isEmpty(video.getThumb()) ? null : Uri.parse(video.getThumb()));
        holder.tv_title_largeImage.setText(video.getTitle());
        // The short intro goes into the view named for a category name.
        holder.tv_category_name_largeImage.setText(video.getShort_intro());
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView iv_largeImage;
        TextView tv_title_largeImage;
        TextView tv_category_name_largeImage;
    }
}
