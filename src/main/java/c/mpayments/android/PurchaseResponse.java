/*
 * Carries the result of a purchase back to a listener. Its package-private fields have no setters,
 * so only code in this package fills them. Other code reads them through the getters, and unset
 * fields stay null or 0.
 */
package c.mpayments.android;

public class PurchaseResponse {

	String apiKey;
	String clientId;
	double price;
	String currency;
	String errorMessage;
	int interval;
	int itemAmount;
	String transactionId;

	public String getApiKey() {
		return apiKey;
	}

	public String getClientId() {
		return clientId;
	}

	public double getPrice() {
		return price;
	}

	public String getCurrency() {
		return currency;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public int getInterval() {
		return interval;
	}

	public int getItemAmount() {
		return itemAmount;
	}

	public String getTransactionId() {
		return transactionId;
	}
}
