// Stand-in for Play Billing's BillingClient: answers unpaid: connects OK, the store lists the app's products from CATALOGUE below, the user owns no purchases (unless a test's own call setOwnedForTest says so), and a purchase flow ends USER_CANCELED with none.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int SERVICE_DISCONNECTED = -1;

        private BillingResponseCode() {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Setup here always succeeds on the next main-thread turn, and onBillingServiceDisconnected is
     * never called, unlike Play Billing, which binds to the Play Store service and can fail or
     * lose it.
     */
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    /**
     * Prices come from the fixed CATALOGUE below rather than from Google Play, and ids not in it
     * are left out of the list.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onProductDetailsResponse(disconnected(), Collections.emptyList());
            } else {
                List<ProductDetails> found = new ArrayList<>();
                for (QueryProductDetailsParams.Product product : params.productList) {
                    Long micros = CATALOGUE.get(product.productId);
                    if (micros != null) found.add(details(product.productId, product.productType, micros));
                }
                listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
            }
        });
    }

    /**
     * In-app queries always return no purchases here; subscriptions come only from
     * setOwnedForTest, each reported purchased and acknowledged under the token token-<id>.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
            } else {
                List<Purchase> owned = new ArrayList<>();
                if (ProductType.SUBS.equals(params.productType)) {
                    for (String id : ownedForTest) owned.add(new Purchase(Collections.singletonList(id), "token-" + id, Purchase.PurchaseState.PURCHASED, true));
                }
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
            }
        });
    }

    /** This stand-in sells nothing, so there is never a purchase to consume: ITEM_NOT_OWNED. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> {
            if (!ready) {
                listener.onConsumeResponse(disconnected(), params.getPurchaseToken());
            } else {
                listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."), params.getPurchaseToken());
            }
        });
    }

    /** The flow ends unpaid: the listener is told USER_CANCELED with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity and params are ignored here, and no Play purchase sheet opens.
        if (!ready) {
            return disconnected();
        }
        main.post(() -> {
            // The Android log tells the walk that the store's sheet closed unpaid.
            Log.i("BillingClient", "purchase flow ended USER_CANCELED, unpaid");
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "Purchase flow ended unpaid."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    // Subscriptions the store reports as bought: none, unless a test sets them.
    private static volatile List<String> ownedForTest = Collections.emptyList();

    /** Tests only: the subscriptions the user owns from now on (none clears them); the app reads them on its next query. */
    public static void setOwnedForTest(String... productIds) {
        ownedForTest = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(productIds)));
    }

    // The store's catalogue: the app's product ids (app.billing.sale.PurchaseConstants) and their prices in USD micros.
    private static final Map<String, Long> CATALOGUE = new HashMap<>();
    static {
        CATALOGUE.put("monthly", 4_990_000L);
        CATALOGUE.put("yearly", 29_990_000L);
        CATALOGUE.put("discount_30", 20_990_000L);
        CATALOGUE.put("monthly_discount_25", 3_740_000L);
        CATALOGUE.put("yearly_discount_25", 22_490_000L);
    }

    // A subscription gets one offer with one phase at the price; an in-app product a one-time offer.
    private static ProductDetails details(String id, String type, long micros) {
        String price = String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
        if (ProductType.SUBS.equals(type)) {
            ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                    Collections.singletonList(new ProductDetails.PricingPhase(micros, price)));
            return new ProductDetails(id, type, null,
                    Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-" + id, phases)));
        }
        return new ProductDetails(id, type, new ProductDetails.OneTimePurchaseOfferDetails(price), null);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Only the context is checked here; Play Billing's builder also throws on a missing
         * purchases listener or when enablePendingPurchases was not called.
         */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new BillingClient(listener);
        }
    }
}
