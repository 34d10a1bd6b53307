/*
 * Fills a ListView with news rows, one per NewsEntity in the list passed to the constructor. Each
 * row inflates one layout that holds two alternative blocks: a large-image block and a small-image
 * block. getView shows one block and hides the other, choosing by the item's thumb type. The child
 * views are found once per inflated row and kept in a ViewHolder stored as the row's tag, so
 * recycled rows skip the lookups.
 */
package com.dallario.fortuneclub.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.home.entity.NewsEntity;

import java.util.List;

/**
 * 新闻listView的适配器
 */
public class NewsListAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount treats null as an empty list, so the ListView asks for no rows;
     * getItem and getView index the list directly.
     */
    private List<NewsEntity> list;

    /**
     * Used only to get a LayoutInflater when a new row is built.
     */
    private Context context;

    public NewsListAdapter(Context context,List<NewsEntity> list) {
        this.context = context;
        this.list=list;
    }


    @Override
    public int getCount() {
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return  list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row's place in the list, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate and look up children only for a brand-new row; a recycled row already carries
        // its holder in its tag.
        if(convertView == null){
            // Inflating with a null root means the parent's layout params are not used when the
            // row's root attributes are resolved.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_news, null);
            holder = new ViewHolder();
            holder.layout_large_image = convertView.findViewById(R.id.layout_large_image);
            holder.iv_largeImage = convertView.findViewById(R.id.iv_largeImage);
            holder.tv_title_largeImage = convertView.findViewById(R.id.tv_title_largeImage);
            holder.tv_category_name_largeImage = convertView.findViewById(R.id.tv_category_name_largeImage);

            holder.layout_smallImage = convertView.findViewById(R.id.layout_smallImage);
            holder.cv_cover = convertView.findViewById(R.id.cv_cover);
            holder.iv_smallImage = convertView.findViewById(R.id.iv_smallImage);
            holder.tv_video_duration_smallImage = convertView.findViewById(R.id.tv_video_duration_smallImage);
            holder.tv_title_smallImage = convertView.findViewById(R.id.tv_title_smallImage);
            holder.tv_class_smallImage = convertView.findViewById(R.id.tv_class_smallImage);
            holder.tv_date_smallImage = convertView.findViewById(R.id.tv_date_smallImage);

            // The cast on the recycled path relies on every row built here having this holder as
            // its tag.
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Set only while still -1, so after recycling it keeps the first position this row showed,
        // not the current one.
        if(holder.position == -1){
            holder.position = position;
        }

        NewsEntity news = list.get(position);

        // Thumb type 2 selects the large-image block; any other value, such as 0 or 1, falls
        // through to the small-image block.
        if(2 == news.getThumb_type()){
            holder.layout_large_image.setVisibility(View.VISIBLE);
            holder.layout_smallImage.setVisibility(View.GONE);

            // A null or empty thumb clears the image with a null Uri, so a recycled row does not
            // keep the previous item's picture.
            if(!TextUtils.isEmpty(news.getThumb())){
                holder.iv_largeImage.setImageURI(Uri.parse(news.getThumb()));
            } else {
                holder.iv_largeImage.setImageURI((Uri) null);
            }

            holder.tv_title_largeImage.setText(news.getTitle());
            holder.tv_category_name_largeImage.setText(news.getCategory_name());
        } else{

            holder.layout_large_image.setVisibility(View.GONE);
            holder.layout_smallImage.setVisibility(View.VISIBLE);

            // A non-empty video time takes priority over thumb type: the cover and the duration
            // badge show even when thumb type is 0.
            if(!TextUtils.isEmpty(news.getVideo_time())){
                holder.tv_title_smallImage.setLines(2);
                holder.cv_cover.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(news.getThumb())){
                    holder.iv_smallImage.setImageURI(Uri.parse(news.getThumb()));
                }else {
                    holder.iv_smallImage.setImageURI((Uri) null);
                }
                holder.tv_video_duration_smallImage.setVisibility(View.VISIBLE);
                holder.tv_video_duration_smallImage.setText(news.getVideo_time());
            }else{
                holder.tv_video_duration_smallImage.setVisibility(View.GONE);

                // Without a video time, only thumb type 1 shows the cover image; for example, type
                // 0 hides the cover and leaves just the title, tag and date.
                if(1 == news.getThumb_type()){
                    holder.tv_title_smallImage.setLines(2);
                    holder.cv_cover.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(news.getThumb())){
                        holder.iv_smallImage.setImageURI(Uri.parse( news.getThumb()));
                    }else {
                        holder.iv_smallImage.setImageURI((Uri) null);
                    }
                }  else{
                    holder.cv_cover.setVisibility(View.GONE);

                }

            }
            holder.tv_title_smallImage.setText(news.getTitle());

            holder.tv_class_smallImage.setText(news.getCategory_name());

            // The colors come from strings on the entity. If either value is one parseColor
            // rejects, the catch sets a fixed drawable background and red text. For example, a
            // valid back color with a bad font color first applies the back color, then the
            // drawable replaces it.
            try {
                //标签背景颜色
                holder.tv_class_smallImage.setBackgroundColor(Color.parseColor(news.getBack_color()));
                //标签字体颜色
                holder.tv_class_smallImage.setTextColor(Color.parseColor(news.getFont_color()));
            }catch(Exception e){
                e.printStackTrace();

                holder.tv_class_smallImage.setBackgroundResource(R.drawable.bg_corner4dp_ffe3e5);
                holder.tv_class_smallImage.setTextColor(Color.parseColor("#EF1923"));
            }

            // The created_at string is shown as it is, with no date formatting.
            holder.tv_date_smallImage.setText(news.getCreated_at());

        }

        return convertView;
    }


    /**
     * Caches one row's child views. The first four fields belong to the large-image block and the
     * next seven to the small-image block.
     */
    class ViewHolder {
        RelativeLayout layout_large_image;
        SimpleDraweeView iv_largeImage;
        TextView tv_title_largeImage;
        TextView tv_category_name_largeImage;

        RelativeLayout layout_smallImage;
        View cv_cover;
        SimpleDraweeView iv_smallImage;
        TextView tv_video_duration_smallImage;
        TextView tv_title_smallImage;
        TextView tv_class_smallImage;
        TextView tv_date_smallImage;
        /**
         * -1 marks a holder that has not been bound yet.
         */
        int position = -1;
    }
}
