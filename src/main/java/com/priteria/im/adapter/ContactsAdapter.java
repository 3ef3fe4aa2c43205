/*
 * Binds a list of UserInfo rows to item_contact views and answers SectionIndexer queries from the
 * same list. getView shows a letter header on the first row of each run of equal initial letters,
 * so the list must already be grouped by letter for each header to appear once. Sections are
 * rebuilt from the data on every call, in first-seen order, skipping users with no letter.
 */
package com.priteria.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.im.R;
import com.priteria.im.utils.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts sorted by initial letter (designers, brands, friends): avatar and name, a letter
 * header where the letter changes (unless turned off), and the letter sections for the Sidebar.
 */
public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
    private final Context context;
    private final boolean showHeader;
    /**
     * Replaced whole by setData; the adapter keeps the caller's list itself rather than a copy.
     */
    private List<UserInfo> data;

    public ContactsAdapter(Context context, List<UserInfo> data) {
        this(context, data, true);
    }

    public ContactsAdapter(Context context, List<UserInfo> data, boolean showHeader) {
        this.context = context;
        this.data = data;
        this.showHeader = showHeader;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
        }
        UserInfo user = getItem(position);
        TextView header = (TextView) view.findViewById(R.id.header);
        String letter = user.getInitialLetter();
        // A row starts a group when it is row 0 or its letter differs from the previous row's. For
        // letters A, A, B the header shows on rows 0 and 2.
        boolean first = position == 0 || !String.valueOf(letter).equals(getItem(position - 1).getInitialLetter());
        // Visibility is set on every bind because recycled views keep the previous row's state.
        // GONE leaves no blank gap where the header is hidden.
        header.setVisibility(showHeader && first && letter != null ? View.VISIBLE : View.GONE);
        header.setText(letter);
        ((TextView) view.findViewById(R.id.tv_name)).setText(CommonUtil.isBlank(user.getName()) ? user.getPhone() : user.getName());
        GlideLoader.LoderAvatar(context, user.getIcon(), (ImageView) view.findViewById(R.id.iv_avatar));
        return view;
    }

    @Override
    public Object[] getSections() {
        // Null letters are skipped and each letter is kept once, in the order first met; for
        // letters B, A, B the sections are [B, A].
        List<String> sections = new ArrayList<>();
        for (UserInfo user : data) {
            if (user.getInitialLetter() != null && !sections.contains(user.getInitialLetter())) {
                sections.add(user.getInitialLetter());
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        Object[] sections = getSections();
        // Returns the first row whose letter equals the section's letter. A section index past the
        // end, or no match, gives 0.
        for (int i = 0; section < sections.length && i < data.size(); i++) {
            if (sections[section].equals(data.get(i).getInitialLetter())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A row with no letter matches no section and so maps to section 0.
        String letter = getItem(position).getInitialLetter();
        Object[] sections = getSections();
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(letter)) {
                return i;
            }
        }
        return 0;
    }
}
