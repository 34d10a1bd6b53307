/*
 * Shows one question's answers as list rows, each with a selection circle, the answer text and its
 * score. Rows are inflated once and reused through a holder kept in the view tag. The list is the
 * activity's shared answer list, so the adapter shows whatever question the activity has loaded
 * into it after notifyDataSetChanged.
 */
package com.dallario.fortuneclub.product.riskappraisal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

public class RiskAppraisalAnswerListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The same list object the activity clears and refills; the adapter never changes it.
     */
    private final List<AnswerEntity> list;

    public RiskAppraisalAnswerListAdapter(Context context, List<AnswerEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change each time the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_risk_appraisal, null);
            holder.layout_listitem = convertView.findViewById(R.id.layout_listitem);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.tv_optionContent = convertView.findViewById(R.id.tv_optionContent);
            holder.tv_score = convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AnswerEntity entity = list.get(position);
        // For a null entry, binding is skipped and a reused row keeps its old contents.
        if (entity != null) {
            // Both branches set an image, so a reused row never keeps the previous answer's
            // selection state.
            if (entity.isSelected()) {
                holder.iv.setImageResource(R.mipmap.assess_circle_on);
            }else {
                holder.iv.setImageResource(R.mipmap.assess_circle);
            }
            holder.tv_optionContent.setText(entity.getContent());
            // The score is followed by the "分" suffix; for example, a score of 3 shows "3分".
            holder.tv_score.setText(entity.getScore() + "分");
        }

        return convertView;
    }

    static class ViewHolder {
        RelativeLayout layout_listitem;
        ImageView iv;
        TextView tv_optionContent;
        TextView tv_score;
    }
}
