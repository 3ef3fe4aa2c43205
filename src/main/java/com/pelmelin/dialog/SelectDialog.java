/*
 * Presents a bottom-anchored, full-width action sheet to which callers add text items, each
 * identified by a unique integer id. Every item button and the cancel button share this object as
 * their click listener and carry their id as a view tag. onClick reads that tag and either closes
 * the sheet, for the cancel id, or reports the item's text and id to the registered callback.
 * buttonMap indexes the buttons by id for duplicate checks, text updates and removal, while
 * itemLayout holds the buttons interleaved with one-pixel separators. The title and its divider
 * stay hidden until setTitle receives a non-null title.
 */
package com.pelmelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class SelectDialog implements View.OnClickListener {

    /**
     * Tag value that marks the cancel button. An item added with this same id would close the
     * sheet instead of reporting a click.
     */
    private static final int CANCLE_BUTTON_ID = Integer.MIN_VALUE;

    @BindView(R.id.selectdialog_content_layout)
    LinearLayout itemLayout;

    @BindView(R.id.selectdialog_title_text)
    TextView titleTextView;

    @BindView(R.id.selectdialog_title_line)
    View titleLineView;

    @BindView(R.id.selectdialog_cancel)
    TextView cancelTextView;

    private Context rootContent;

    private LayoutInflater layoutInflater;
    private DisplayMetrics displayMetrics;

    public interface OnItemClick {
        void onItemClick(SelectDialog dialog, String itemText, int id);
    }

    private View rootView;
    private Dialog rootDialog;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) { this.onItemClick = onItemClick; }

    public SelectDialog(Context context) {
        rootContent = context;
        layoutInflater = (LayoutInflater) rootContent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) rootContent.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        buttonMap = new HashMap<>();
        initDialog();
    }

    /**
     * Holds one entry per item currently in itemLayout; separators have no entry.
     */
    Map<Integer, TextView> buttonMap;

    private void initDialog() {
        this.rootDialog = new Dialog( rootContent, R.style.Y_SelectDialogBackground);

        rootView = layoutInflater.inflate(R.layout.y_dialog_selectdialog, null, false);
        rootDialog.setContentView(rootView);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ButterKnife.bind(this, rootView);

        titleTextView.setVisibility(View.GONE);
        titleLineView.setVisibility(View.GONE);

        // setTag with a key requires a resource id, so a string resource id serves as the key. The
        // same key is used wherever ids are read back.
        cancelTextView.setTag(com.priteria.im.R.string.define_0_var, CANCLE_BUTTON_ID);
        cancelTextView.setOnClickListener(this);

        Window window = rootDialog.getWindow();
        window.setWindowAnimations(R.style.Y_SelectDialogAnimation);
        // Together with the MATCH_PARENT width below, gravity BOTTOM places the sheet across the
        // full screen width at its lower edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void setCanceledOnTouchOutside(boolean canceldOnTouch) {
        rootDialog.setCanceledOnTouchOutside(canceldOnTouch);
    }

    public void setTitle(String title) {
        // A null title hides both the title and its divider line. Any other string, even an empty
        // one, is parsed as HTML and shown with the divider.
        if(title == null) {
            titleTextView.setText("");
            titleTextView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(Html.fromHtml(title));
            titleTextView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Item text is parsed as HTML. A separator is added before every item except the first, so
     * adding ids 1 then 2 yields the children [button1, separator, button2].
     */
    public void addItem(String itemText, int id) {
        // A duplicate id throws RuntimeException before anything is inflated.
        if(buttonMap.containsKey(id)) throw new RuntimeException("已经存在ID为" + id + "的对话框按钮。");
        FontTextView itemButton = (FontTextView) layoutInflater.inflate(R.layout.y_item_button, itemLayout, false);
        itemButton.setText(Html.fromHtml(itemText));
        itemButton.setOnClickListener(this);
        itemButton.setTag(com.priteria.im.R.string.define_0_var, id);
        if(itemLayout.getChildCount() != 0) {
            View view = new View(rootContent);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(0xffdddddd);
            itemLayout.addView(view);
        }
        itemLayout.addView(itemButton);
        buttonMap.put(id, itemButton);
    }

    /**
     * Ids with no entry in buttonMap are ignored.
     */
    public void setItemText(int buttonId, String text) {
        TextView item = buttonMap.get(buttonId);
        if(item != null) item.setText(Html.fromHtml(text));
    }

    /**
     * Removes the item and one adjacent separator so that no divider is left dangling. With [A,
     * sep, B], removing B at index 2 deletes index 2 and then index 1, leaving [A]. Removing A at
     * index 0 deletes it and then the separator that has shifted to index 0, leaving [B]. An id
     * with no matching tag leaves the layout unchanged.
     */
    public void removeItem(int id) {
        buttonMap.remove(id);
        for (int i = 0; i < itemLayout.getChildCount(); ++i){
            // separator views carry no id tag
            Object tag = itemLayout.getChildAt(i).getTag(com.priteria.im.R.string.define_0_var);
            if (tag instanceof Integer && (Integer) tag == id) {
                itemLayout.removeViewAt(i);
                if (i > 0) itemLayout.removeViewAt(i - 1);
                else if (itemLayout.getChildCount() > 0) itemLayout.removeViewAt(0);
                buttonMap.remove(id);
                break;
            }
        }
    }

    public void show() {
        if(!isShowing()) rootDialog.show();
    }

    public boolean isShowing() {
        return rootDialog.isShowing();
    }

    public void close() {
        if(isShowing()) rootDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        Object buttonIdTag = view.getTag(com.priteria.im.R.string.define_0_var);
        if(buttonIdTag instanceof Integer) {
            int buttonId = (int)buttonIdTag;
            if(buttonId == CANCLE_BUTTON_ID) close();
            else if(onItemClick != null) {
                TextView buttonView = (TextView) view;
                onItemClick.onItemClick(this, buttonView.getText().toString() ,buttonId);
            }
        }
    }
}
