/*
 * Shows financial news as a two-level collapsible list: each group row is a category name and each
 * child row is one news item with a title and content. The adapter reads straight from the list of
 * first-level entities it is given, and each entity carries its own list of second-level items.
 * The isManagerOpen flag is fixed at construction and picks which of two layout sets every row is
 * inflated from. Rows are recycled through view holders stored in each view's tag, so every
 * visibility setting is written again on each bind.
 */
package com.dallario.fortuneclub.financial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallario.fortuneclub.R;

import java.util.List;

/**
 * Group and child counts, items and ids all come from positions in the shared list, so the list
 * must not change between the list view asking for counts and asking for rows.
 */
public class FinancialExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<FinancialNewsFirstLevelEntity> firstLevelEntityList;
    private boolean isManagerOpen;

    public FinancialExpandableListAdapter(Context context, List<FinancialNewsFirstLevelEntity> firstLevelEntityList, boolean isManagerOpen) {
        this.context = context;
        this.firstLevelEntityList = firstLevelEntityList;
        this.isManagerOpen = isManagerOpen;
    }

    /**
     * A null list gives zero groups, so the list view shows nothing.
     */
    @Override
    public int getGroupCount() {
        return firstLevelEntityList == null ? 0 : firstLevelEntityList.size();
    }

    /**
     * A category whose child list is null is shown with no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return firstLevelEntityList.get(groupPosition).getSecondLevelEntityList() == null ?
                0 :
                firstLevelEntityList.get(groupPosition).getSecondLevelEntityList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstLevelEntityList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return firstLevelEntityList.get(groupPosition).getSecondLevelEntityList().get(childPosition);
    }

    /**
     * Ids are the positions themselves, so a child id is only unique within its own group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderFirstLevel viewHolderFirstLevel;

        // Rows are inflated only when there is no view to recycle. Because isManagerOpen never
        // changes, a recycled view always comes from the same layout set.
        if (convertView == null) {
            viewHolderFirstLevel = new ViewHolderFirstLevel();
            if (isManagerOpen) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_financial_screen_shot_first_level_manager, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_financial_screen_shot_first_level_user, null);
            }
            viewHolderFirstLevel.tv_category_name = convertView.findViewById(R.id.tv_category_name);
            // The holder is kept in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolderFirstLevel);
        } else {
            viewHolderFirstLevel = (ViewHolderFirstLevel) convertView.getTag();
        }

        viewHolderFirstLevel.tv_category_name.setText(firstLevelEntityList.get(groupPosition).getCategory_name());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderSecondLevel viewHolderSecondLevel;

        if (convertView == null) {
            viewHolderSecondLevel = new ViewHolderSecondLevel();
            if (isManagerOpen) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_financial_screen_shot_second_level_manager, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_financial_screen_shot_second_level_user, null);
            }
            viewHolderSecondLevel.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolderSecondLevel.tv_content = convertView.findViewById(R.id.tv_content);
            viewHolderSecondLevel.layout_bottom_with_corner = convertView.findViewById(R.id.layout_bottom_with_corner);
            viewHolderSecondLevel.layout_bottom_divder = convertView.findViewById(R.id.layout_bottom_divder);
            convertView.setTag(viewHolderSecondLevel);
        } else {
            viewHolderSecondLevel = (ViewHolderSecondLevel) convertView.getTag();
        }

        List<FinancialNewsSecondLevelEntity> secondLevelEntityList = firstLevelEntityList.get(groupPosition).getSecondLevelEntityList();
        FinancialNewsSecondLevelEntity secondLevelEntity = secondLevelEntityList.get(childPosition);
        viewHolderSecondLevel.tv_title.setText(secondLevelEntity.getTitle());
        viewHolderSecondLevel.tv_content.setText(secondLevelEntity.getContent());

        // Only a group's last child shows the rounded bottom. It also shows the divider unless its
        // group is the last one. With three groups, the last child of group 0 shows corner and
        // divider, while the last child of group 2 shows only the corner.
        if (childPosition == secondLevelEntityList.size() - 1) {
            viewHolderSecondLevel.layout_bottom_with_corner.setVisibility(View.VISIBLE);
            if (groupPosition == firstLevelEntityList.size() - 1) {
                viewHolderSecondLevel.layout_bottom_divder.setVisibility(View.GONE);
            } else {
                viewHolderSecondLevel.layout_bottom_divder.setVisibility(View.VISIBLE);
            }
        } else {
            // Both views are hidden here because a recycled row may still have them visible from a
            // previous last-child bind.
            viewHolderSecondLevel.layout_bottom_divder.setVisibility(View.GONE);
            viewHolderSecondLevel.layout_bottom_with_corner.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returning true lets child rows receive click callbacks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ViewHolderFirstLevel {
        TextView tv_category_name;
    }

    private class ViewHolderSecondLevel {
        TextView tv_title;
        TextView tv_content;
        LinearLayout layout_bottom_with_corner;
        RelativeLayout layout_bottom_divder;
    }
}
