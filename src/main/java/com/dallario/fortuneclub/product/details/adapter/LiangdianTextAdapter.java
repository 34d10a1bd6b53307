/*
 * Shows a list of PointTextEntity items as an expandable list. Each entity is a group row showing
 * its title, and each string in its content list is a child row under it. Group and child rows are
 * inflated once and then reused, with their TextView kept in a holder object stored in the view's
 * tag.
 */
package com.dallario.fortuneclub.product.details.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.product.details.entity.PointTextEntity;

import java.util.List;

public class LiangdianTextAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * May be null, in which case getGroupCount reports no groups; the other methods index this
     * list without a null check.
     */
    private List<PointTextEntity> list;

    public LiangdianTextAdapter(Context context, List<PointTextEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null entity or a null content list gives zero children, so that group expands to
        // nothing instead of failing.
        if (list.get(groupPosition) != null && list.get(groupPosition).getContent() != null) {
            return list.get(groupPosition).getContent().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getContent().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain child positions, so the same id repeats across groups; hasStableIds
        // returning false means the list does not treat ids as stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder = null;
        if (convertView == null) {
            holder = new ViewHolderGroup();
            // Inflating with a null parent means layout_* attributes on the layout's root element
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.expanablelistitem_liangdian_text_group, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        PointTextEntity entity = list.get(groupPosition);
        // For a null entity, setText is skipped, so a reused row keeps the title it showed before.
        if (entity != null) {
            holder.tv_title.setText(entity.getTitle());
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder = null;
        if (convertView == null) {
            holder = new ViewHolderChild();
            convertView = LayoutInflater.from(context).inflate(R.layout.expanablelistitem_liangdian_text_child, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        // The content list is read without a null check here; a group whose content is null
        // reports zero children, so no child view is requested for it.
        String content = list.get(groupPosition).getContent().get(childPosition);
        // Empty or null text is skipped, so a reused child row keeps its previous text in that
        // case.
        if (!TextUtils.isEmpty(content)) {
            holder.tv_content.setText(content);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolderGroup {
        TextView tv_title;
    }

    class ViewHolderChild {
        TextView tv_content;
    }

}
