/*
 * Backs an expandable list with a SparseArray of Group objects, each holding a header string and a
 * list of child strings. Group headers are CheckedTextView rows whose checked state follows
 * expansion. Child rows show one string, colored by a night flag fixed at construction.
 */
package com.brinoto.orthodoxprayernew.adapters;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.brinoto.orthodoxprayernew.R;
import com.brinoto.orthodoxprayernew.models.Group;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * Lookups use groupPosition as the SparseArray key, while getGroupCount returns its size, so
     * the keys must run from 0 to size-1. A missing key yields null, and getChild or
     * getChildrenCount would then throw.
     */
    private final SparseArray<Group> groups;
    private LayoutInflater inflater;
    /**
     * This is read once in the constructor, unlike the other adapters, which query preferences on
     * every bind. A theme change therefore needs a new adapter.
     */
    private boolean isNight;

    public MyExpandableListAdapter(Activity act, SparseArray<Group> groups, boolean isNight) {
        activity = act;
        this.groups = groups;
        this.isNight = isNight;
        inflater = act.getLayoutInflater();
    }

    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The cast assumes each group's children list holds Strings.
        final String childText = (String) getChild(groupPosition, childPosition);
        TextView text = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listrow_details, null);
        }

        text = convertView.findViewById(R.id.textView1);
        text.setText(childText);

        if (isNight) {
            text.setTextColor(activity.getResources().getColor(R.color.background_light));
        } else {
            text.setTextColor(activity.getResources().getColor(R.color.background_night));
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listrow_group, null);
        }
        Group group = (Group) getGroup(groupPosition);

        // The convertView itself is cast, so the root view of listrow_group must be a
        // CheckedTextView.
        CheckedTextView headerTextView = (CheckedTextView) convertView;
        headerTextView.setText(group.string);
        // The header is checked while expanded, so its check indicator shows whether the group is
        // open or closed.
        headerTextView.setChecked(isExpanded);

        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
