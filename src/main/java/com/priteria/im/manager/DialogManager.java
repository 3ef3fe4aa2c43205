package com.priteria.im.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.priteria.baseim.utils.CommonUtil;

/** The chat module's dialogs: confirm, report, and the loading spinner. */
public class DialogManager {

    /** Told when the confirm button of a dialog is pressed. */
    public interface ConfirmOnClickListener {
        void onConfirm();
    }

    /** A message with OK (positive) and Cancel (negative, may be null) buttons; title may be null. */
    public static AlertDialog showDialog(Context context, String message, DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative, String title) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative).show();
    }

    /** A text box for a report with a cancel and a confirm button. */
    public static AlertDialog showReportDialog(Context context, String hint, String cancel, String confirm,
                                               final ConfirmOnClickListener listener) {
        EditText input = new EditText(context);
        input.setHint(hint);
        return new AlertDialog.Builder(context).setView(input).setNegativeButton(cancel, null)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                }).show();
    }

    /** A message with a confirm button, and a cancel button unless cancel is blank. */
    public static AlertDialog showConfirmDialog(Context context, String message, String confirm, String cancel,
                                                final ConfirmOnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                });
        if (!CommonUtil.isBlank(cancel)) {
            builder.setNegativeButton(cancel, null);
        }
        return builder.show();
    }

    public static AppCompatDialog createLoadingDialog(Context context) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
