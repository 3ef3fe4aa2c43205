/*
 * Backs a list of brands in initial-letter order. getView hides a row's letter header when its
 * letter equals the row above. getSections scans the list, records the first row of each letter
 * run in positionOfSection, and returns the letters. getPositionForSection and
 * getSectionForPosition read only that map, so getSections must run again after the data changes
 * for them to match.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands sorted by initial letter (each UserInfo holds a brand's name, type and id); a row shows
 * its letter as a header when it differs from the row above. The letter bar finds a letter's
 * first row through the SectionIndexer.
 */
public class AllBranAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<UserInfo> data;
    /**
     * Maps a section index to the first row of that section; getSections replaces it on every
     * call.
     */
    private SparseIntArray positionOfSection = new SparseIntArray();

    public AllBranAdapter(Context context, List<UserInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
        // Does not rebuild positionOfSection; the next getSections call does.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allbrand, null);
        }
        TextView header = (TextView) convertView.findViewById(R.id.header);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        String letter = getItem(position).getInitialLetter();
        // A null letter never matches the row above, so that row always shows its header.
        if (position > 0 && letter != null && letter.equals(getItem(position - 1).getInitialLetter())) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            header.setText(letter);
        }
        name.setText(getItem(position).getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        positionOfSection = new SparseIntArray();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            // A new section starts whenever the letter differs from the last section. Example:
            // letters A, A, B, C, C give sections [A, B, C] with first rows 0, 2 and 3. A null
            // letter becomes the section "null".
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                positionOfSection.put(sections.size(), i);
                sections.add(String.valueOf(letter));
            }
        }
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        // A section that is not in the map gives 0, SparseIntArray's default.
        return positionOfSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Keeps the last section whose first row is at or before position; keys are added in
        // increasing order. With the example above, position 1 gives 0 and position 4 gives 2.
        int section = 0;
        for (int i = 0; i < positionOfSection.size(); i++) {
            if (positionOfSection.valueAt(i) <= position) {
                section = positionOfSection.keyAt(i);
            }
        }
        return section;
    }
}
