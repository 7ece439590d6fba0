/*
 * Runs one payment configured by system properties, sends log output to standard output and prints
 * each public field of the manager. Setting activity=false passes a plain Object in place of an
 * activity. The debug and pending properties are true only for the text true, and mask, apiKey,
 * clientId and price have defaults.
 */
package c.mpayments.android.unity;

import static java.lang.System.getProperty;

import android.app.Activity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		CentiliPaymentManager manager = new CentiliPaymentManager(
				"false".equals(getProperty("activity")) ? new Object()
						: Robolectric.buildActivity(Activity.class).setup().get());
		manager.setDebugModeEnabled(Boolean.getBoolean("debug"));
		manager.setPendingTransactionHandlingEnabled(Boolean.getBoolean("pending"));
		manager.startPayment(getProperty("mask", "pppppppp"),
				getProperty("apiKey", "demo-key"), 0, "en", "coins",
				getProperty("clientId", "player-1"), true, false,
				Double.parseDouble(getProperty("price", "0.99")));
		for (Field field : CentiliPaymentManager.class.getFields())
			System.out.println(field.getName() + "=" + field.get(manager));
	}
}
