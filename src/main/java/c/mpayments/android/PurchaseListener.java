/*
 * Receives the outcome of a purchase as success, pending, failure or cancellation, each with its
 * response.
 */
package c.mpayments.android;

public interface PurchaseListener {

	void onPurchaseSuccess(PurchaseResponse response);

	void onPurchasePending(PurchaseResponse response);

	void onPurchaseFailed(PurchaseResponse response);

	void onPurchaseCanceled(PurchaseResponse response);
}
