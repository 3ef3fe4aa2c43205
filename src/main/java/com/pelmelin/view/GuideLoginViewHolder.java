/*
 * A RecyclerView item holder for a login prompt with a message, a close button and a login button.
 * ButterKnife binds its views in the constructor. The two button clicks are forwarded to an
 * optional OnGuideLoginListener.
 */
package com.pelmelin.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;

public class GuideLoginViewHolder extends RecyclerView.ViewHolder {

    public static final GuideLoginViewHolder create(Context context) {

        // Inflating with a null parent drops the layout attributes of the layout's root view.
        return new GuideLoginViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.y_view_guidelogin,
                        null, false));
    }

    public static final GuideLoginViewHolder create(ViewGroup viewGroup) {

        // Passing the parent applies the root's layout attributes, and attachToRoot false leaves
        // adding the view to the RecyclerView.
        return new GuideLoginViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.y_view_guidelogin,
                        viewGroup, false));
    }

    @BindView(R.id.guidelogin_msg)
    TextView messageView;

    public GuideLoginViewHolder(View itemView) {
        super(itemView);
        // Must run before setMessage, which uses the bound messageView.
        ButterKnife.bind(this, itemView);
    }

    public void setMessage(CharSequence charSequence) {
        messageView.setText(charSequence);
    }

    @OnClick(R.id.guidelogin_close)
    void onClose() {
        // Clicks are ignored until a listener is set.
        if (onGuideLoginListener != null) {
            onGuideLoginListener.onGuideClose();
        }
    }

    @OnClick(R.id.guidelogin_login)
    void onLogin() {
        if (onGuideLoginListener != null) {
            onGuideLoginListener.onLoginClick();
        }
    }

    OnGuideLoginListener onGuideLoginListener;

    public void setOnGuideLoginListener(OnGuideLoginListener onGuideLoginListener) {
        this.onGuideLoginListener = onGuideLoginListener;
    }

    public interface OnGuideLoginListener {
        void onGuideClose();

        void onLoginClick();
    }
}
