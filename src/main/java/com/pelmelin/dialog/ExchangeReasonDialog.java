/*
 * Shows a bottom sheet of selectable reason rows and reports the text of the tapped row. addItem
 * inflates one row per distinct text into contentLayout and records it in valueMap. It also tags
 * the row's root view with the row object, so the single onClick handler can recover which row was
 * tapped. A tap clears every row's selection, selects the tapped row and passes its text to
 * OnExchangeReasonClickListener. The close control dismisses the sheet through the ButterKnife
 * binding, and show() and close() check isShowing first.
 */
package com.pelmelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:退款要求对话框
 */
public class ExchangeReasonDialog  implements View.OnClickListener{

    private Dialog rootDialog;
    private View rootView;
    @BindView(R.id.y_dialog_exchangreason_layout)
    LinearLayout contentLayout;
    @BindView(R.id.y_dialog_exchangreason_close)
    View closeView;
    private LayoutInflater layoutInflater;
    private Context rootContext;
    private OnExchangeReasonClickListener onExchangeReasonClickListener;

    public void setOnExchangeReasonClickListener(OnExchangeReasonClickListener onExchangeReasonClickListener){
        this.onExchangeReasonClickListener=onExchangeReasonClickListener;
    }

    public ExchangeReasonDialog(Context context){
        rootContext=context;
        layoutInflater= LayoutInflater.from(rootContext);
        // Created in the constructor, so it exists before any addItem can run.
        valueMap=new HashMap<>();
        initDialog();
    }

    private void initDialog(){
        rootView=layoutInflater.inflate(R.layout.y_dialog_exchangereason,null,false);
        // Assigns contentLayout and closeView, which addItem and the close handler depend on.
        ButterKnife.bind(this,rootView);
        rootDialog=new Dialog(rootContext,R.style.exchangeReasonDialogBackground);
        Window window= rootDialog.getWindow();
        window.setWindowAnimations(R.style.exchangeReasonDialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus MATCH_PARENT width make the sheet reach both screen edges at the
        // bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        rootDialog.setContentView(rootView);
    }

    /**
     * Keyed by row text, so it detects duplicates and lets clearSelect reach every row; the
     * display order comes from contentLayout, not from this map.
     */
    private Map<String,ExchangeReasonView> valueMap;

    public void addItem(String itemText){
        // A text that is already present is ignored, so adding the same reason twice yields one
        // row.
        if (!valueMap.containsKey(itemText)){
            ExchangeReasonView exchangeReasonView=new ExchangeReasonView(layoutInflater
                    .inflate(R.layout.y_dialog_exchangereason_item,contentLayout,false),itemText);
            valueMap.put(itemText,exchangeReasonView);
            exchangeReasonView.getRootView().setOnClickListener(this);
            // The key is a resource id, as View.setTag(int, Object) requires; onClick reads the
            // row back with the same key.
            exchangeReasonView.getRootView().setTag(com.priteria.im.R.string.define_0_var,exchangeReasonView);
            contentLayout.addView(exchangeReasonView.getRootView());
        }
    }

    public void addItem(String itemText,boolean isSelect){
        // Unlike a tap, this does not clear other rows, so several rows can start selected. A
        // repeated text keeps its first selection state.
        if (!valueMap.containsKey(itemText)){
            ExchangeReasonView exchangeReasonView=new ExchangeReasonView(layoutInflater
                    .inflate(R.layout.y_dialog_exchangereason_item,contentLayout,false),itemText);
            exchangeReasonView.setSelect(isSelect);
            valueMap.put(itemText,exchangeReasonView);
            exchangeReasonView.getRootView().setOnClickListener(this);
            exchangeReasonView.getRootView().setTag(com.priteria.im.R.string.define_0_var,exchangeReasonView);
            contentLayout.addView(exchangeReasonView.getRootView());
        }
    }

    @OnClick(R.id.y_dialog_exchangreason_close)
    void onCloseClick(){
        close();
    }

    public boolean isShowing(){
        return rootDialog.isShowing();
    }

    public void close(){
        if (isShowing()){
            rootDialog.dismiss();
        }
    }

    public void show(){
        if (!isShowing()){
            rootDialog.show();
        }
    }

    public interface OnExchangeReasonClickListener{
        void onExchangeReasonClick(String text);
    }

    @Override
    public void onClick(View v) {
        Object object=v.getTag(com.priteria.im.R.string.define_0_var);
        // With no listener set, the tap changes nothing, not even the selection.
        if (object!=null&&object instanceof ExchangeReasonView&&onExchangeReasonClickListener!=null){
            ExchangeReasonView view= (ExchangeReasonView) object;
            // Clearing before selecting leaves at most one row selected after any tap; e.g.
            // tapping B after A leaves only B selected.
            clearSelect();
            view.setSelect(true);
            onExchangeReasonClickListener.onExchangeReasonClick(view.getText().toString());
        }
    }

    private void clearSelect(){
        for (Map.Entry<String,ExchangeReasonView> item:valueMap.entrySet()){
            item.getValue().setSelect(false);
        }
    }

    /**
     * Wraps one inflated row. The selection is stored as the radio view's selected state, not in a
     * separate field.
     */
    static class ExchangeReasonView{
        @BindView(R.id.y_exchangreason_text)
        TextView textView;
        @BindView(R.id.y_exchangreason_radio)
        View radioView;
        View itemView;
        public ExchangeReasonView(View view,String text){
            itemView=view;
            ButterKnife.bind(this,itemView);
            textView.setText(text);

        }

        public View getRootView(){
            return itemView;
        }

        public CharSequence getText(){
            return textView.getText();
        }

        public void setText(String text){
            textView.setText(text);
        }

        public void setSelect(boolean isSelect){
            radioView.setSelected(isSelect);
        }

        public boolean isSelect(){
            return radioView.isSelected();
        }
    }
}
