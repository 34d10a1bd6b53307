/*
 * Feeds an expandable list whose groups are dated entries, each holding its own list of activity
 * items shown as children. Group rows show the group's time, and child rows show the item's title,
 * thumbnail and status badge along with that same group time. Both row kinds reuse recycled views
 * through holders kept in the view tag, so inflation and view lookups happen once per created row.
 */
package com.dallario.fortuneclub.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.home.entity.ActivityEntity;

import java.util.List;

public class ActivityAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<ActivityEntityWithDate> list;

	public ActivityAdapter(Context context, List<ActivityEntityWithDate> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		// A null list gives an empty view with zero groups rather than failing.
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group entry, or a group whose item list is null, counts as having no children.
		if (list.get(groupPosition) != null
				&& list.get(groupPosition).getLists() != null) {
			return list.get(groupPosition).getLists().size();

		} else {
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {

		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getLists().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are plain positions, which shift whenever the data changes, so stable ids are reported
	 * as unavailable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolderGroup groupHolder = null;
		// A recycled row already carries its holder in its tag, so only new rows inflate the
		// layout and look up their views.
		if (convertView == null) {
			groupHolder = new ViewHolderGroup();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.expanablelistitem_activity_group, null);
			groupHolder.tv_date = convertView
					.findViewById(R.id.tv_date);

			convertView.setTag(groupHolder);
		} else {
			groupHolder = (ViewHolderGroup) convertView.getTag();
		}
		ActivityEntityWithDate bean = list.get(groupPosition);
		// For a null entry, a recycled row keeps whatever date it showed before.
		if (bean != null) {

			groupHolder.tv_date.setText(bean.getTime());
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ViewHolderChild childHolder = null;
		if (convertView == null) {
			childHolder = new ViewHolderChild();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.expanablelistitem_activity_child, null);
			childHolder.iv_activities_thumb = convertView
					.findViewById(R.id.iv_activities_thumb);
			childHolder.tv_status = convertView
					.findViewById(R.id.tv_status);
			childHolder.tv_title = convertView
					.findViewById(R.id.tv_title);
			childHolder.tv_date = convertView
					.findViewById(R.id.tv_date);
			convertView.setTag(childHolder);
		} else {
			childHolder = (ViewHolderChild) convertView.getTag();
		}
		// Children are read from the group's own list, so childPosition must stay below
		// getChildrenCount for this group.
		ActivityEntity list_item = list.get(groupPosition)
				.getLists().get(childPosition);
		if (list_item != null) {
			childHolder.tv_title.setText(list_item.getTitle());
			childHolder.tv_date.setText(list.get(groupPosition).getTime());
			// An empty or null thumbnail clears the image, so a recycled row does not keep the
			// previous item's picture.
			if (!TextUtils.isEmpty(list_item.getThumb())) {
				childHolder.iv_activities_thumb.setImageURI(Uri
						.parse(list_item.getThumb()));
			} else {
				childHolder.iv_activities_thumb.setImageURI((Uri) null);
			}
			// Visibility is set in both branches because rows are recycled; without status text
			// the badge is hidden.
			if (TextUtils.isEmpty(list_item.getStatus_str())) {
				childHolder.tv_status.setVisibility(View.GONE);
			} else {
				childHolder.tv_status.setVisibility(View.VISIBLE);
				childHolder.tv_status.setText(list_item.getStatus_str());
				// Only a status equal to this exact literal gets the finished background; every
				// other non-empty status gets the preparing one.
				if ("已结束".equals(list_item.getStatus_str())) {
					childHolder.tv_status
							.setBackgroundResource(R.drawable.bg_activity_finished);
				} else {
					childHolder.tv_status
							.setBackgroundResource(R.drawable.bg_activity_preparing);
				}
			}
		}

		return convertView;

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Holds the date view of a group row so rebinding skips findViewById.
	 */
	class ViewHolderGroup {
		TextView tv_date;

	}

	class ViewHolderChild {
		SimpleDraweeView iv_activities_thumb;
		TextView tv_status;
		TextView tv_title;
		TextView tv_date;
	}
}
