/*
 * Serves the FAQ list it is given to an expandable list view. Each item is a group whose header
 * shows the question, and expanding it shows a single child row with the answer. Groups are
 * addressed by their position in the list, and both kinds of row are inflated anew on every call
 * without reusing convertView.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.caltevik.rscharge.Api.Models.FaqItem;
import com.caltevik.rscharge.databinding.ElistviewFaqAnswerItemBinding;
import com.caltevik.rscharge.databinding.ElistviewFaqQuestionItemBinding;

import java.util.List;

/**
 * Expandable list of the FAQ: one group per question, with its answer as the only child.
 */
public class adapterFaq extends BaseExpandableListAdapter {
    private final LayoutInflater layoutinflater;
    private final List<FaqItem> listdata;

    public adapterFaq(Context context, List<FaqItem> listdata) {
        layoutinflater = LayoutInflater.from(context);
        this.listdata = listdata;
    }

    @Override
    public int getGroupCount() {
        return listdata.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question has exactly one child, so the list view only asks for childPosition 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listdata.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child object is the answer text itself, not a separate model.
        return listdata.get(groupPosition).Answer;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this id is 0 for every answer.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than values tied to the items, so they cannot stay stable if
        // the list changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ElistviewFaqQuestionItemBinding row = ElistviewFaqQuestionItemBinding.inflate(layoutinflater, parent, false);
        row.textViewQuestion.setText(listdata.get(groupPosition).Question);
        return row.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The answer is read by groupPosition alone; childPosition is not needed with a single
        // child.
        ElistviewFaqAnswerItemBinding row = ElistviewFaqAnswerItemBinding.inflate(layoutinflater, parent, false);
        row.textViewAnswer.setText(listdata.get(groupPosition).Answer);
        return row.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are only for reading, and tapping them does nothing.
        return false;
    }
}
