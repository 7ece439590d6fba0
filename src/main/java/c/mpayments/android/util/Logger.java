/*
 * Sends debug messages to the Android log under one tag, only while a static flag shared by all
 * callers is on; the flag starts off.
 */
package c.mpayments.android.util;

import android.util.Log;

public class Logger {

	private static final String TAG = "mpayments";
	private static boolean debugModeEnabled;

	public static void setDebugModeEnabled(boolean debugModeEnabled) {
		Logger.debugModeEnabled = debugModeEnabled;
	}

	public static void d(String message) {
		if (debugModeEnabled)
			Log.d(TAG, message);
	}
}
