/*
 * Shows a list of strings as clickable rows, with every occurrence of the current keyword in bold.
 * onBindViewHolder HTML-escapes each row, wraps matches in <B> tags and renders the result through
 * Html.fromHtml. The unmarked string is kept as a view tag, and onClick passes it to the
 * OnKeyWordCallback. setKeyWord does not refresh the list, so a new keyword applies only to rows
 * bound afterwards.
 */
package com.pelmelin.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.priteria.meneotime.utils.StringUtils;

import java.util.List;

public class KeyWordAdapter extends RecyclerView.Adapter<KeyWordAdapter.KeyWordViewHolder> implements View.OnClickListener {
    List<String> keyWordList;

    private OnKeyWordCallback onKeyWordCallback;

    public void setOnKeyWordCallback(OnKeyWordCallback onKeyWordCallback) {
        this.onKeyWordCallback = onKeyWordCallback;
    }

    public interface OnKeyWordCallback {
        void onKeywordClick(String keyWord);
    }

    @Override
    public void onClick(View v) {
        Object sObject = v.getTag(R.string.define_0_var);
        if (!(sObject instanceof String) || onKeyWordCallback == null)
            return;
        onKeyWordCallback.onKeywordClick((String) sObject);
    }

    public KeyWordAdapter(List<String> keyWordList) {
        this.keyWordList = keyWordList;
    }

    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @NonNull
    @Override
    public KeyWordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KeyWordViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(com.priteria.meneotime.R.layout.y_item_matchserachvalue, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeyWordViewHolder keyWordViewHolder, int i) {
        String textLine = keyWordList.get(i);
        if (textLine == null) return;
        // An empty keyword reaching the loop below would match at start forever, because start
        // would advance by zero, so this branch must run only for a non-empty keyword.
        if (!StringUtils.isEmpty(keyWord)) {
            // literal replacement, the keyword is user input and no regex
            StringBuilder marked = new StringBuilder();
            int start = 0;
            int idx;
            // Matches are found left to right without overlap: text "abcab" with keyword "ab"
            // gives "<B>ab</B>c<B>ab</B>", and "aaa" with "aa" gives "<B>aa</B>a" because the
            // search resumes after each match.
            while ((idx = textLine.indexOf(keyWord, start)) >= 0) {
                // Escaping each literal piece keeps angle brackets or ampersands in the text or
                // keyword from being read as markup, so only the added <B> tags format the row.
                marked.append(TextUtils.htmlEncode(textLine.substring(start, idx)))
                        .append("<B>").append(TextUtils.htmlEncode(keyWord)).append("</B>");
                start = idx + keyWord.length();
            }
            marked.append(TextUtils.htmlEncode(textLine.substring(start)));
            textLine = marked.toString();
        } else {
            textLine = TextUtils.htmlEncode(textLine);
        }
        // The tag holds the raw list entry, not the marked HTML, so the callback receives the
        // plain string.
        keyWordViewHolder.keyTextView.setTag(R.string.define_0_var, keyWordList.get(i));
        keyWordViewHolder.keyTextView.setText(Html.fromHtml(textLine));
        keyWordViewHolder.keyTextView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return keyWordList.size();
    }

    static final class KeyWordViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.serachresult_text)
        TextView keyTextView;

        public KeyWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
