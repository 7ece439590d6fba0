// Stand-in for the payment service, no real one: it takes no payment.
package c.mpayments.android;

import android.app.Activity;

public class PurchaseManager {

	static PurchaseListener listener;
	private static boolean pendingTransactionHandlingEnabled;

	public static void attachPurchaseListener(PurchaseListener purchaseListener) {
		listener = purchaseListener;
	}

	public static void setPendingTransactionHandlingEnabled(boolean enabled) {
		pendingTransactionHandlingEnabled = enabled;
	}

	public static void startPurchase(PurchaseRequest request, Activity activity) {
		PurchaseResponse response = new PurchaseResponse();
		response.apiKey = request.apiKey;
		response.clientId = request.clientId;
		response.price = request.price;
		response.errorMessage = "No payment made";
		if (pendingTransactionHandlingEnabled)
			listener.onPurchasePending(response);
		else
			listener.onPurchaseFailed(response);
	}
}
