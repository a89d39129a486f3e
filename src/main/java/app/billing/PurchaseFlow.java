/*
 * Starts a purchase for the first SKU in a SKU details response. onSkuDetailsResponse wraps that
 * SKU in FlowParams and checks the client's capability flags. If those pass, it builds an extras
 * Bundle when the j path applies and gets a buy-intent Bundle from a Future it waits on. It then
 * starts ProxyBillingActivity with the returned PendingIntent. Each failure branch in the labelled
 * block builds a BillingResponse, passes it to billingClient.d and breaks out, so the closing log
 * always shows which path ran. It needs the manager's billingClient to be a BillingClientImpl.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import billingapi.BillingResponse;
import billingapi.BillingResponses;
import billingapi.BuyIntentCallable;
import billingapi.BuyIntentExtraParamsCallable;
import billingapi.FlowParams;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import playbilling.BillingHelper;

/**
 * The activity given here is used twice: its intent supplies the PROXY_PACKAGE extra, and it
 * starts the billing activity.
 */
public final class PurchaseFlow implements SkuDetailsResponseListener {
    
    public final Activity activity;
    public final BillingManager manager;
    
    
    public PurchaseFlow(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
    
    /**
     * A null or empty list does nothing, not even the result log. Only element 0 is used, and any
     * further SKUs in the response are ignored.
     */
    public final void onSkuDetailsResponse(BillingResponse billingResult, List skuDetailsList) {
        BillingManager billingManager = this.manager;
        Activity activity = this.activity;
        // A PurchaseFlow built with a null manager fails here with NullPointerException.
        Objects.requireNonNull(billingManager);
        Log.d(
                "BillingManager",
                "onSkuDetailsResponse: " + billingResult.debugMessage);
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            SkuDetails selectedSku = (SkuDetails) skuDetailsList.get(0);
            Log.d("BillingManager", "onSkuDetailsResponse toString: " + selectedSku.toString());
            
            ArrayList<SkuDetails> skuDetailsList2 = new ArrayList<>();
            skuDetailsList2.add(selectedSku);
            
            if (skuDetailsList2.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            
            // A null entry aborts with IllegalArgumentException before any billing call.
            for (int i2 = 0; i2 < skuDetailsList2.size(); i2++) {
                if (skuDetailsList2.get(i2) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            
            // With several SKUs, all must share the first one's type and c() value, unless either
            // side is "play_pass_subs".
            if (skuDetailsList2.size() > 1) {
                SkuDetails firstSkuDetails = skuDetailsList2.get(0);
                String skuType = firstSkuDetails.getType();
                
                for (int i3 = 0; i3 < skuDetailsList2.size(); i3++) {
                    SkuDetails otherSku = skuDetailsList2.get(i3);
                    if (!skuType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                            && !skuType.equals(otherSku.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                
                String skuPackageName = firstSkuDetails.c();
                
                for (int i4 = 0; i4 < skuDetailsList2.size(); i4++) {
                    SkuDetails otherSku = skuDetailsList2.get(i4);
                    if (!skuType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                            && !skuPackageName.equals(otherSku.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            
            FlowParams builder = new FlowParams();
            // True when the first SKU's c() is non-empty. Every other field below gets a neutral
            // value (null ids and token, proration 0, no VR), so this flag alone decides
            // hasExtraParams.
            builder.hasSkuPackageName = !skuDetailsList2.get(0).c().isEmpty();
            builder.accountId = null;
            builder.obfuscatedProfileId = null;
            builder.oldSkuPurchaseToken = null;
            builder.prorationMode = 0;
            builder.skuDetails = skuDetailsList2;
            builder.vrPurchaseFlow = false;
            
            BillingClientImpl billingClient = (BillingClientImpl) billingManager.billingClient;
            BillingResponse resultBillingFlow;
            // Each failure path sets resultBillingFlow, reports it through billingClient.d and
            // breaks out of this block, so the log after it always has a value.
            flow:
            {
                // A disconnected client returns SERVICE_DISCONNECTED before any capability check
                // runs.
                if (!billingClient.isReady()) {
                    resultBillingFlow = BillingResponses.SERVICE_DISCONNECTED;
                    billingClient.d(resultBillingFlow);
                } else {
                    ArrayList res = new ArrayList<>();
                    res.addAll(builder.skuDetails);
                    SkuDetails firstSku = (SkuDetails) res.get(0);
                    String skuType = firstSku.getType();
                    // Any non-default field counts. Example: a SKU with a non-empty c() makes this
                    // true, so a client with j false answers EXTRA_PARAMS_NOT_SUPPORTED even for a
                    // plain single purchase.
                    boolean hasExtraParams = builder.vrPurchaseFlow || builder.accountId != null
                            || builder.obfuscatedProfileId != null || builder.prorationMode != 0
                            || builder.hasSkuPackageName;
                    // The checks on h, j and o run in this order, and the first false flag decides
                    // the response.
                    if (skuType.equals("subs") && !billingClient.h) {
                        BillingHelper.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                        resultBillingFlow = BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED;
                        billingClient.d(resultBillingFlow);
                    } else if (hasExtraParams && !billingClient.j) {
                        BillingHelper.logWarning("BillingClient", "Current client doesn't support extra params for buy intent.");
                        resultBillingFlow = BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED;
                        billingClient.d(resultBillingFlow);
                    } else if (res.size() > 1 && !billingClient.o) {
                        BillingHelper.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                        resultBillingFlow = BillingResponses.MULTI_ITEM_NOT_SUPPORTED;
                        billingClient.d(resultBillingFlow);
                    } else {
                        // Joins each SKU's toString with ", ". For example, SKUs A and B give "A,
                        // B". The text is reused in the timeout and exception messages.
                        String paramName = "";
                        
                        for (int i5 = 0; i5 < res.size(); ++i5) {
                            paramName = paramName + res.get(i5);
                            if (i5 < res.size() - 1) {
                                paramName = paramName + ", ";
                            }
                        }
                        
                        BillingHelper.logVerbose("BillingClient", "Constructing buy intent for " + paramName + ", item type: " + skuType);
                        Future serviceFuture;
                        // With j true, a BuyIntentExtraParamsCallable carries the Bundle built
                        // below. Otherwise a plain BuyIntentCallable is sent and no Bundle is
                        // built.
                        if (billingClient.j) {
                            boolean skuSignature = billingClient.k;
                            boolean containsExactlyOneItem = billingClient.p;
                            String iapVersion = billingClient.b;
                            Bundle bundle = new Bundle();
                            // Always set from b, even when no other extra is added.
                            bundle.putString("playBillingLibraryVersion", iapVersion);
                            int prorationMode = builder.prorationMode;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            
                            if (!TextUtils.isEmpty(builder.accountId)) {
                                bundle.putString("accountId", builder.accountId);
                            }
                            
                            if (!TextUtils.isEmpty(builder.obfuscatedProfileId)) {
                                bundle.putString("obfuscatedProfileId", builder.obfuscatedProfileId);
                            }
                            
                            if (builder.vrPurchaseFlow) {
                                bundle.putBoolean("vr", true);
                            }
                            
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            
                            if (!TextUtils.isEmpty(builder.oldSkuPurchaseToken)) {
                                bundle.putString("oldSkuPurchaseToken", builder.oldSkuPurchaseToken);
                            }
                            
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            
                            // Set only when k and p are both true.
                            if (skuSignature && containsExactlyOneItem) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            
                            ArrayList<String> skuDetailsTokensList = new ArrayList<>();
                            ArrayList<String> offerIdTokensList = new ArrayList<>();
                            ArrayList<String> offerIdsList = new ArrayList<>();
                            ArrayList<Integer> offerTypesList = new ArrayList<>();
                            ArrayList<String> serializedDocidsList = new ArrayList<>();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            boolean hasSerializedDocid = false;
                            
                            // For every SKU, the offer-token, offer-id, offer-type and docid lists
                            // each get one entry. The entry is "" or 0 when the key is absent,
                            // because optString and optInt return those defaults, so index i lines
                            // up with res.get(i). skuDetailsTokens only collects non-empty tokens.
                            for (int skuIndex = 0; skuIndex < res.size(); ++skuIndex) {
                                SkuDetails sku = (SkuDetails) res.get(skuIndex);
                                if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokensList.add(sku.b.optString("skuDetailsToken"));
                                }
                                
                                String skuDetailsJson = sku.a;
                                String offerIdToken = "";
                                
                                try {
                                    // The offer token comes from a new JSONObject parsed from a;
                                    // the other fields are read from b.
                                    offerIdToken = (new JSONObject(skuDetailsJson)).optString("offer_id_token");
                                } catch (JSONException e) {
                                    // An unparsable entry keeps an empty token.
                                }
                                
                                String skuId = sku.b.optString("offer_id");
                                int offerType = sku.b.optInt("offer_type");
                                String skuSerializedDocid = sku.b.optString("serializedDocid");
                                offerIdTokensList.add(offerIdToken);
                                // Each flag records whether any SKU had a non-empty value, and its
                                // list goes into the Bundle only if the flag is set. Example: two
                                // SKUs with offer ids "" and "x" put ["", "x"] under
                                // SKU_OFFER_ID_LIST.
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIdsList.add(skuId);
                                hasOfferId |= !TextUtils.isEmpty(skuId);
                                offerTypesList.add(offerType);
                                hasOfferType |= offerType != 0;
                                hasSerializedDocid |= !TextUtils.isEmpty(skuSerializedDocid);
                                serializedDocidsList.add(skuSerializedDocid);
                            }
                            
                            if (!skuDetailsTokensList.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokensList);
                            }
                            
                            // Any offer token with m false ends the flow with
                            // OFFER_ID_TOKEN_NOT_SUPPORTED; the half-filled Bundle is dropped and
                            // nothing is sent.
                            if (hasOfferIdToken) {
                                if (!billingClient.m) {
                                    resultBillingFlow = BillingResponses.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                    billingClient.d(resultBillingFlow);
                                    break flow;
                                }
                                
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokensList);
                            }
                            
                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIdsList);
                            }
                            
                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypesList);
                            }
                            
                            if (hasSerializedDocid) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocidsList);
                            }
                            
                            boolean hasSkuPackageName;
                            // Computed again from the first SKU's c(), with the same outcome as
                            // builder.hasSkuPackageName. It feeds the apiVersion choice below.
                            if (!TextUtils.isEmpty(firstSku.c())) {
                                bundle.putString("skuPackageName", firstSku.c());
                                hasSkuPackageName = true;
                            } else {
                                hasSkuPackageName = false;
                            }
                            
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            
                            // SKUs 1 to n-1 add their id and type in matching order. For example,
                            // three SKUs give two entries in each list.
                            if (res.size() > 1) {
                                ArrayList<String> additionalSkuList = new ArrayList<>(res.size() - 1);
                                ArrayList<String> additionalSkuTypeList = new ArrayList<>(res.size() - 1);
                                
                                for (int restIndex = 1; restIndex < res.size(); ++restIndex) {
                                    additionalSkuList.add(((SkuDetails) res.get(restIndex)).getSku());
                                    additionalSkuTypeList.add(((SkuDetails) res.get(restIndex)).getType());
                                }
                                
                                bundle.putStringArrayList("additionalSkus", additionalSkuList);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypeList);
                            }
                            
                            // The proxy package name is copied from the launching activity's
                            // intent, and its version name is looked up through e's
                            // PackageManager. A missing package stores "package not found" instead
                            // of failing.
                            String packageNameString = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            if (!TextUtils.isEmpty(packageNameString)) {
                                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                
                                try {
                                    String proxyVersion = billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName;
                                    bundle.putString("proxyPackageVersion", proxyVersion);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            
                            int apiVersion;
                            // The first matching rule wins: 15 when n is true and the first SKU
                            // has a non-empty c(), else 9 when k, else 7 for VR, else 6. Example:
                            // n false and k true give 9.
                            if (billingClient.n && hasSkuPackageName) {
                                apiVersion = 15;
                            } else if (billingClient.k) {
                                apiVersion = 9;
                            } else if (builder.vrPurchaseFlow) {
                                apiVersion = 7;
                            } else {
                                apiVersion = 6;
                            }
                            
                            serviceFuture = billingClient.f(new BuyIntentExtraParamsCallable(billingClient, apiVersion, firstSku, skuType, builder, bundle), 5000L, null, billingClient.c);
                        } else {
                            serviceFuture = billingClient.f(new BuyIntentCallable(billingClient, firstSku, skuType, 0), 5000L, null, billingClient.c);
                        }
                        
                        try {
                            // Waits up to 5000 ms. A timeout or cancellation becomes
                            // SERVICE_TIMEOUT. Any other exception becomes SERVICE_DISCONNECTED,
                            // including the NullPointerException raised if f returned null.
                            Bundle buyIntentBundle = (Bundle) serviceFuture.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = BillingHelper.getResponseCode(buyIntentBundle, "BillingClient");
                            String responseDebugMessage = BillingHelper.getDebugMessage(buyIntentBundle, "BillingClient");
                            // A non-zero code in the returned Bundle becomes a fresh
                            // BillingResponse carrying that code and debug message.
                            if (responseCode != 0) {
                                BillingHelper.logWarning("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                resultBillingFlow = new BillingResponse();
                                resultBillingFlow.responseCode = responseCode;
                                resultBillingFlow.debugMessage = responseDebugMessage;
                                billingClient.d(resultBillingFlow);
                                break flow;
                            }
                            // Only starts ProxyBillingActivity with the PendingIntent under
                            // BUY_INTENT; this method does not wait for the purchase outcome.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                            BillingHelper.logWarning("BillingClient",
                                    "Time out while launching billing flow: ; for sku: " + paramName + "; try to reconnect");
                            resultBillingFlow = BillingResponses.SERVICE_TIMEOUT;
                            billingClient.d(resultBillingFlow);
                            break flow;
                        } catch (Exception e) {
                            BillingHelper.logWarning("BillingClient",
                                    "Exception while launching billing flow: ; for sku: " + paramName + "; try to reconnect");
                            resultBillingFlow = BillingResponses.SERVICE_DISCONNECTED;
                            billingClient.d(resultBillingFlow);
                            break flow;
                        }
                        
                        // OK only means the activity was started, and unlike the failures it is
                        // not passed to billingClient.d.
                        resultBillingFlow = BillingResponses.OK;
                    }
                }
            }
            
            // The result is only logged; nothing else uses it.
            Log.d("BillingManager", "purchaseFlow: " + resultBillingFlow.responseCode);
        }
    }
    
}
