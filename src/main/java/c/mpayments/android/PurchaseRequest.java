/*
 * Collects the settings of one purchase: the constructor fixes the API key, and each other field
 * has its own setter. The fields are package-private, so code in this package reads them directly.
 * Any field that is never set keeps its Java default of 0, null, false or 0.0.
 */
package c.mpayments.android;

public class PurchaseRequest {

	String apiKey;
	int packageIndex;
	String languageCode;
	String info;
	String clientId;
	boolean testModeEnabled;
	boolean offlineModeEnabled;
	double price;

	public PurchaseRequest(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setPackageIndex(int packageIndex) {
		this.packageIndex = packageIndex;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setTestModeEnabled(boolean testModeEnabled) {
		this.testModeEnabled = testModeEnabled;
	}

	public void setOfflineModeEnabled(boolean offlineModeEnabled) {
		this.offlineModeEnabled = offlineModeEnabled;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
