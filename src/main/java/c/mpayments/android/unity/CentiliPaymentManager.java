/*
 * Bridges Unity script calls to the payment library and reports outcomes back to Unity. The Unity
 * side creates an instance with its activity, then calls startPayment with a mask saying which
 * arguments count; a request is built from those, a listener is attached and the purchase started.
 * Each callback copies the response into the public response fields, then sends one signal name to
 * the game object named by SINGLETON_GAME_OBJECT_NAME.
 */
package c.mpayments.android.unity;

import android.app.Activity;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseManager;
import c.mpayments.android.PurchaseRequest;
import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.util.Logger;

import com.unity3d.player.UnityPlayer;

public class CentiliPaymentManager {

	//Centili singleton Unity

	protected final String SINGLETON_GAME_OBJECT_NAME = "Centili Instance";
	/**
	 * Method names invoked on that game object through UnitySendMessage, one per purchase outcome.
	 */
	protected final String SIGNAL_PAYMENT_CANCELED = "SignalPaymentCanceled";
	protected final String SIGNAL_PAYMENT_SUCCESSFUL = "SignalPaymentSuccessful";
	protected final String SIGNAL_PAYMENT_PENDING = "SignalPaymentPending";
	protected final String SIGNAL_PAYMENT_FAILED = "SignalPaymentFailed";

	/**
	 * Stays null when the constructor gets something other than an Activity, and startPurchase
	 * then receives null.
	 */
	private Activity activity;

	public CentiliPaymentManager(Object connectActivity) {
		if (connectActivity instanceof Activity) {
			activity = (Activity) connectActivity;
		} else {
			Logger
					.d("CentiliPaymentManager: got something unexpected in constructor!");
		}
	}

	public void startPayment(String presenceMask, String apiKey,
			int packageIndex, String languageCode, String info,
			String clientId, boolean testModeEnabled,
			boolean offlineModeEnabled, double price) {
		Logger.d("startPayment Entered");
		PurchaseRequest pr = null;
		// Position 0 gates the whole call: unless it is 'p', nothing is built or started.
		// Positions 1 to 7 follow the parameter order; for example, "ppnpnnnp" also sets
		// packageIndex, info and price. Once position 0 is 'p', all eight positions are read, so a
		// shorter mask throws StringIndexOutOfBoundsException, as does an empty one.
		if (presenceMask.charAt(0) == 'p') {
			Logger.d("startPayment : apiKey present");
			pr = new PurchaseRequest(apiKey);
			if (presenceMask.charAt(1) == 'p')
				pr.setPackageIndex(packageIndex);
			if (presenceMask.charAt(2) == 'p')
				pr.setLanguageCode(languageCode);
			if (presenceMask.charAt(3) == 'p')
				pr.setInfo(info);
			if (presenceMask.charAt(4) == 'p')
				pr.setClientId(clientId);
			if (presenceMask.charAt(5) == 'p')
				pr.setTestModeEnabled(testModeEnabled);
			if (presenceMask.charAt(6) == 'p')
				pr.setOfflineModeEnabled(offlineModeEnabled);
			if (presenceMask.charAt(7) == 'p')
				pr.setPrice(price);
			
			// Attached before startPurchase so this purchase's callbacks reach it.
			PurchaseManager.attachPurchaseListener(new PurchaseListener() {

				@Override
				public void onPurchaseSuccess(PurchaseResponse response) {
					// Fields are filled before the signal so the Unity handler can read them; the
					// message itself carries an empty string.
					if (response != null)
						updateFields(response);
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
							SIGNAL_PAYMENT_SUCCESSFUL, "");
				}

				@Override
				public void onPurchasePending(PurchaseResponse response) {
					if (response != null)
						updateFields(response);
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
							SIGNAL_PAYMENT_PENDING, "");
				}

				@Override
				public void onPurchaseFailed(PurchaseResponse response) {
					if (response != null)
						updateFields(response);
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
							SIGNAL_PAYMENT_FAILED, "");
				}

				@Override
				public void onPurchaseCanceled(PurchaseResponse response) {
					if (response != null)
						updateFields(response);
					UnityPlayer.UnitySendMessage(SINGLETON_GAME_OBJECT_NAME,
							SIGNAL_PAYMENT_CANCELED, "");
				}
			});
			Logger.d("startPayment : starting purchase");
			PurchaseManager.startPurchase(pr, activity);
		}
	}

	/**
	 * Hold the last non-null response from any callback; a null response leaves them as they were.
	 */
	public String responseApiKey;
	public double responsePrice;
	public String responseCurrency;
	public int responseInterval;
	public String responseClientId;
	public String responseTransactionId;
	public int responseItemAmount;
	public String responseErrorMessage;

	public void setPendingTransactionHandlingEnabled(
			boolean pendingTransactionHandlingEnabled) {
		PurchaseManager
				.setPendingTransactionHandlingEnabled(pendingTransactionHandlingEnabled);
	}

	public void setDebugModeEnabled(boolean debugModeEnabled) {
		Logger.setDebugModeEnabled(debugModeEnabled);
	}

	protected void updateFields(PurchaseResponse response) {
		if (response != null) {
			responseApiKey = response.getApiKey();
			responseClientId = response.getClientId();
			responsePrice = response.getPrice();
			responseCurrency = response.getCurrency();
			responseErrorMessage = response.getErrorMessage();
			responseInterval = response.getInterval();
			responseItemAmount = response.getItemAmount();
			responseTransactionId = response.getTransactionId();
		}
	}
}
