// Stand-in for cn.yhq dialog (cn.yhq.dialog.core): builds an alert through the platform AlertDialog.
package cn.yhq.dialog.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder {
    private final AlertDialog.Builder builder;

    private DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context).setNegativeButton("取消", null);
    }

    /** An alert with a message, an OK button and a cancel button. */
    public static DialogBuilder alertDialog(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setOnPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
        builder.setPositiveButton("确定", listener);
        return this;
    }

    public AlertDialog create() {
        return builder.create();
    }
}
