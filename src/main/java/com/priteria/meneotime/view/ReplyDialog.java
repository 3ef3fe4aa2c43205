/*
 * An AlertDialog whose positive button calls onReply, whose neutral button calls onLook and whose
 * negative button only closes it.
 */
package com.priteria.meneotime.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The choice shown on a received comment: look at the post, or reply to the comment.
 */
public class ReplyDialog extends AlertDialog {

    public interface ShareDialogClickListener {
        void onLook();

        void onReply();
    }

    public ReplyDialog(Context context, final ShareDialogClickListener listener) {
        super(context);
        // The listener is called from the button clicks; AlertDialog dismisses itself after any of
        // its buttons is clicked.
        setButton(BUTTON_POSITIVE, "回复", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onReply();
            }
        });
        setButton(BUTTON_NEUTRAL, "查看", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onLook();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
