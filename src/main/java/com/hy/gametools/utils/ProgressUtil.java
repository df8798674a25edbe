/*
 * Shows a spinning, cancelable progress dialog, and dismiss accepts a null or already hidden
 * dialog without error.
 */
package com.hy.gametools.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {

	/**
	 * A spinning, cancelable dialog; cancelling it calls cancelListener.
	 */
	public static ProgressDialog showByString(Context context, String title, String msg,
			DialogInterface.OnCancelListener cancelListener) {
		// The two true arguments make the dialog indeterminate and cancelable by back or by a
		// touch outside it.
		return ProgressDialog.show(context, title, msg, true, true, cancelListener);
	}

	public static void dismiss(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
