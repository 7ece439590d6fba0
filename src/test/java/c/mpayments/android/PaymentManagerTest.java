/*
 * Robolectric tests that run CentiliPaymentManager.startPayment with a mask and fixed arguments.
 * They then check the messages logged under one tag together with the response fields the manager
 * exposes. Logs build up within a test, so the output of a later payment also holds every earlier
 * line.
 */
package c.mpayments.android;

import static org.junit.Assert.*;

import android.app.Activity;
import c.mpayments.android.unity.CentiliPaymentManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {

	private CentiliPaymentManager manager = new CentiliPaymentManager(
			Robolectric.buildActivity(Activity.class).setup().get());

	/**
	 * Each test starts with debug logging and pending handling off, so PurchaseManager reports a
	 * failure.
	 */
	@Before
	public void setUp() {
		manager.setDebugModeEnabled(false);
		manager.setPendingTransactionHandlingEnabled(false);
	}

	/**
	 * Joins every message logged under the tag, putting a semicolon after each one, then appends
	 * the response key, client id and price separated by spaces.
	 */
	private String pay(String mask, String tag) {
		manager.startPayment(mask, "key", 2, "en", "gold", "client", true,
				false, 2.5);
		String lines = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines += item.msg + ";";
		return lines + manager.responseApiKey + " " + manager.responseClientId
				+ " " + manager.responsePrice;
	}

	@Test
	public void purchaseSignalsFailedOrPendingWithTheRequest() {
		assertEquals("Centili Instance.SignalPaymentFailed();key client 2.5",
				pay("pppppppp", "Unity"));
		assertNotNull(manager.responseErrorMessage);
		manager.setPendingTransactionHandlingEnabled(true);
		// The earlier failure line is still in the log, so the test checks only that the pending
		// line is present.
		assertTrue(pay("pppppppp", "Unity").contains("Pending();"));
	}

	@Test
	public void maskFlagsDecideWhatIsSent() {
		// A dash first in the mask leaves all three response fields unset and sends nothing to
		// Unity.
		assertEquals("null null 0.0", pay("-ppppppp", "Unity"));
		assertTrue(pay("pppp-pp-", "Unity").endsWith(";key null 0.0"));
	}

	@Test
	public void debugModeDecidesLogging() {
		assertEquals("key client 2.5", pay("pppppppp", "mpayments"));
		manager.setDebugModeEnabled(true);
		// Debug mode was set on the previous manager and still applies to this new one.
		manager = new CentiliPaymentManager("not an activity");
		assertTrue(pay("pppppppp", "mpayments").startsWith("CentiliPaymentManager:"
				+ " got something unexpected in constructor!;startPayment Entered;"));
	}

	@Test
	public void successAndCanceledCopyTheResponseAndNullKeepsIt() {
		pay("pppppppp", "Unity");
		PurchaseResponse response = new PurchaseResponse();
		response.currency = "EUR";
		response.interval = 7;
		response.itemAmount = 3;
		response.transactionId = "t";
		PurchaseManager.listener.onPurchaseSuccess(response);
		// A null cancellation keeps the fields copied from the success response, and the later
		// payment with mask "-" doesn't overwrite them either.
		PurchaseManager.listener.onPurchaseCanceled(null);
		assertTrue(pay("-", "Unity").endsWith("Successful();"
				+ "Centili Instance.SignalPaymentCanceled();null null 0.0"));
		assertEquals("EUR 7 3 t", manager.responseCurrency + " "
				+ manager.responseInterval + " " + manager.responseItemAmount
				+ " " + manager.responseTransactionId);
	}
}
