/*
 * Shows short centred toasts through one shared Toast that is created once and then reused with
 * new text.
 */
package com.telnelix.videomergedemo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class UserToast {
	private static Toast mToast = null;
	private static Toast imageToast = null;

	public static void toSetToast(Context context, String msg) {
		// A null context or an empty message is ignored and nothing is shown.
		if (context != null && !TextUtils.isEmpty(msg)) {
			if (mToast == null)
				mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			else
				mToast.setText(msg);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
	}
}
