/*
 * Wraps a billing client in one shared manager that turns purchase updates into integer codes on
 * purchaseState and runs a subscription query. The constructor gets the SettingsStore from the
 * application's dependency component and builds the client with purchaseListener as its update
 * callback. BillingSetupListener writes isReady and runs the listeners, and checkSubscription
 * reads isReady before it touches the client. Query results, including early failures, are all
 * handed to a MultiCallbackHandler built around this manager.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.rummy.listeners.MultiCallbackHandler;
import app.settings.SettingKey;
import app.settings.SettingsStore;

import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.PurchaseUpdateListener;
import billingapi.QueryTimeoutRunnable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.evsara.rummy.RummyApplication;

import di.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import playbilling.ArrayReadOnlyList;
import playbilling.ReadOnlyList;
import playbilling.ReadOnlyLists;

public class BillingManager {
    
    /**
     * Created lazily by getInstance; every later call returns this object while the field is
     * non-null.
     */
    public static BillingManager instance;
    
    /**
     * Stays false until BillingSetupListener sees a successful setup, so checkSubscription returns
     * early before then.
     */
    public boolean isReady;
    public SettingsStore settingsStore;
    
    /**
     * Written with postValue, so it can be set from any thread; checkSubscription posts 3 when
     * setup has not finished.
     */
    public final MutableLiveData<Integer> subscribeState = new MutableLiveData<>();
    /**
     * Codes posted by purchaseListener: 0 purchased, 1 cancelled, 2 pending, 3 for an unspecified
     * state or any other response.
     */
    public final MutableLiveData<Integer> purchaseState = new MutableLiveData<>();
    
    /**
     * Callbacks run in order by BillingSetupListener after a successful setup; running them does
     * not remove them.
     */
    public final List<ReadyCallback> listeners;
    public final BillingClient billingClient;
    
    /**
     * Field initializers run before the constructor body, so this lambda already exists when the
     * constructor copies it and checks it for null.
     */
    public PurchaseUpdateListener purchaseListener =
            (billingResult, purchaseList) -> {
                if (billingResult.responseCode == 0 && purchaseList != null) {
                    Purchase purchase = purchaseList.get(0);
                    // Purchase states follow Purchase.PurchaseState: 1 PURCHASED maps to 0, 2
                    // PENDING to 2, 0 UNSPECIFIED_STATE to 3. Only the first purchase in the list
                    // is looked at.
                    if (purchase.getPurchaseState() == 1) {
                        purchaseState.postValue(0);
                        
                    } else if (purchase.getPurchaseState() == 2) {
                        purchaseState.postValue(2);
                    } else if (purchase.getPurchaseState() == 0) {
                        purchaseState.postValue(3);
                    }
                } else if (billingResult.responseCode == 1) {
                    Log.d("BillingManager", "onPurchasesUpdated: purchase cancelled");
                    purchaseState.postValue(1);
                } else {
                    // Handle any other error codes.
                    purchaseState.postValue(3);
                }
            };
    
    /**
     * The application context must be a RummyApplication, or the cast throws ClassCastException
     * before anything else runs.
     */
    public BillingManager(Context context) {
        settingsStore = ((RummyApplication) context.getApplicationContext()).getAppComponent().settingsStoreProvider.get();
        
        listeners = new ArrayList<>();
        PurchaseUpdateListener purchaseListener = this.purchaseListener;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchaseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Purchase updates from this client are routed to purchaseListener.
        billingClient = new BillingClientImpl(null, true, context, purchaseListener);
    }
    
    /**
     * Only the first call's context is used; later calls ignore the argument and return the same
     * manager.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        return instance;
    }
    
    
    /**
     * When setup has not finished, the value "3" is saved under SUBSCRIBE_STATE, 3 is posted and
     * no query is made. Otherwise the "subs" purchases are queried and the outcome goes to a
     * MultiCallbackHandler.
     */
    public void checkSubscription() {
        
        if (!isReady) {
            settingsStore.saveValue(SettingKey.SUBSCRIBE_STATE, String.valueOf(3));
            subscribeState.postValue(3);
            return;
        }
        
        final String skuType = "subs";
        final BillingClient billingClient = this.billingClient;
        // The same handler gets the result on every path below: disconnected client, bad type,
        // null future or the query itself.
        final MultiCallbackHandler listener = new MultiCallbackHandler(this);
        
        
        final BillingClientImpl clientA = (BillingClientImpl) billingClient;
        
        // A client that is not connected gets SERVICE_DISCONNECTED with an empty list, delivered
        // at once on the calling thread.
        if (!clientA.isReady()) {
            final BillingResponse billingResult = BillingResponses.SERVICE_DISCONNECTED;
            ReadOnlyList<Object> defaultList = ReadOnlyLists.DEFAULT;
            listener.onPurchasesQueried(billingResult, ArrayReadOnlyList.EMPTY);
            return;
        }
        
        if (TextUtils.isEmpty(skuType)) {
            playbilling.BillingHelper.logWarning("BillingClient", "Please provide a valid SKU type.");
            final BillingResponse billingResult = BillingResponses.INVALID_SKU_TYPE;
            ReadOnlyList<Object> defaultList = ReadOnlyLists.DEFAULT;
            listener.onPurchasesQueried(billingResult, ArrayReadOnlyList.EMPTY);
            return;
        }
        
        // Passes the query callable, 30000 ms and a QueryTimeoutRunnable built on the same
        // listener to clientA.f.
        final Future future = (Future) clientA.f(new com.android.billingclient.api.c_2(clientA, skuType, listener), 30000L, new QueryTimeoutRunnable(listener, 0), clientA.c());
        
        // When f returns null, the listener still gets a result: the response from clientA.e() and
        // an empty list.
        if (future == null) {
            final BillingResponse billingResult = clientA.e();
            ReadOnlyList<Object> defaultList = ReadOnlyLists.DEFAULT;
            listener.onPurchasesQueried(billingResult, ArrayReadOnlyList.EMPTY);
        }
    }
    
    
    /**
     * Implementations are added to listeners and run once the billing setup succeeds.
     */
    public interface ReadyCallback {
        void onReady();
    }
    
}
