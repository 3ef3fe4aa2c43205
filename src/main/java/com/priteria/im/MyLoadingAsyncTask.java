/*
 * Shows a modal progress dialog with a message from onPreExecute and dismisses it in
 * onPostExecute; without a message, a default text is used. Subclasses supply doInBackground, and
 * if they override onPostExecute they must call super, or the dialog stays open.
 */
package com.priteria.im;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * An AsyncTask that shows a loading dialog over the activity while it runs.
 */
public abstract class MyLoadingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final Activity activity;
    private final String message;
    private ProgressDialog dialog;

    public MyLoadingAsyncTask(Activity activity) {
        this(activity, "请稍后");
    }

    public MyLoadingAsyncTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
        // For a null or finishing activity no dialog is shown and dialog stays null.
        if (activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, message);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // The null check covers the case where no dialog was shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
