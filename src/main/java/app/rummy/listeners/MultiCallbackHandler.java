/*
 * One object wraps a single target and implements several unrelated callback interfaces. Each
 * callback casts target to the type it expects, so an instance must be registered only for the
 * callback that matches what it wraps. Activity results reload a scoreboard. A loaded native ad is
 * bound into a layout and shown. A purchase query stores and posts a subscription state and may
 * acknowledge the purchase. c7.b_2 handlers are forwarded to the proxy's c field. A round-saved
 * signal either shows an ad or finishes AddRoundActivity with the winner's name.
 */
package app.rummy.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.evsara.rummy.R;
import com.evsara.rummy.activity.addround.AddRoundActivity;
import com.evsara.rummy.activity.gamelist.GameListActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.NativeAdManager;
import app.playerlist.SelectedPlayersAdapter;
import app.billing.BillingManager;
import app.scoreboard.ScoreBoardHost;
import callbacks.ObserverAction;
import exceptions.HostNotFoundException;
import purchases.AcknowledgeListener;
import app.settings.SettingKey;

import java.util.List;

import org.json.JSONObject;

public final class MultiCallbackHandler
        implements Observer,
        ActivityResultCallback,
        NativeAd.OnNativeAdLoadedListener,
        com.android.billingclient.api.PurchasesResponseListener,
        SelectedPlayersAdapter.SelectionCallback,
        c7.b_2,
        k2.q_2.a_2 {

    /**
     * Typed as Object; a wrong type shows up only as a ClassCastException in whichever callback
     * runs.
     */
    public final Object target;

    public MultiCallbackHandler(Object target) {
        this.target = target;
    }

    // ---- ActivityResultCallback (either scoreboard) ----

    @Override
    public void onActivityResult(Object o) {
        ScoreBoardHost activity = (ScoreBoardHost) target;
        ActivityResult result = (ActivityResult) o;
        // Any code other than RESULT_OK, including cancel, leaves the board unchanged.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        // The name extra is optional. Without it, the board still reloads, only without the
        // congratulation message.
        String playerName = null;
        if (data != null) {
            playerName = data.getStringExtra("name");
        }
        if (playerName != null) {
            activity.showMessage("Congrats " + playerName);
        }
        activity.loadScores();
    }

    // ---- NativeAd.OnNativeAdLoadedListener ----

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager manager = (NativeAdManager) target;
        Log.d("NativeAdManager", "RummyAd onNativeAdLoaded:");
        // The ad is stored on the manager before the host checks, so it is recorded even when the
        // method then throws or destroys it.
        manager.nativeAd = nativeAd;
        Activity activity = manager.activity;
        // A null activity throws HostNotFoundException instead of returning quietly.
        if (activity == null) {
            throw new HostNotFoundException("Activity/Fragment not found");
        }
        // A destroyed host can't take views, so the ad is destroyed to release it and nothing is
        // inflated.
        if (activity.isDestroyed()) {
            Log.d("NativeAdManager", "RummyAd onNativeAdLoaded: Host destroyed");
            nativeAd.destroy();
            return;
        }
        // The placeholder is found in the manager's rootView. The ad view is inflated with no
        // parent so that it can be added to that frame at the end.
        FrameLayout frame = manager.rootView.findViewById(R.id.ad_place_holder);
        LayoutInflater inflater = LayoutInflater.from(manager.context);
        NativeAdView adView = (NativeAdView) inflater.inflate(manager.layoutResId, null);
        NativeAdManager.Callback listener = manager.listener;
        // Assets are bound only when a listener is set. Otherwise the inflated layout is still
        // attached to the ad and shown as it is.
        if (listener != null) {
            // The cast requires the listener to be an ObserverAction whose owner is a
            // GameListActivity; anything else throws ClassCastException.
            GameListActivity activity2 = (GameListActivity) ((ObserverAction) listener).owner;
            // Each asset view is registered with the NativeAdView, so the SDK knows which view
            // shows which asset.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Missing text assets use INVISIBLE and keep their space; a missing icon uses GONE and
            // collapses.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            // getStarRating returns a Double, which is narrowed to float for the RatingBar.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating((float) nativeAd.getStarRating().doubleValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }
        // setNativeAd comes after the asset views are registered. The frame's old content is then
        // removed, so only this ad view stays in it.
        adView.setNativeAd(nativeAd);
        frame.removeAllViews();
        frame.addView(adView);
    }

    // ---- Purchases query response (BillingManager) ----

    public void onPurchasesQueried(c2.e_2 billingResult, List purchases) {
        // Each outcome writes the same number twice: as text to the settings store and to
        // subscribeState, which keeps the stored and observed state in step.
        BillingManager manager = (BillingManager) target;
        Log.d("BillingManager", "onQueryPurchasesResponse: " + billingResult.b);
        // An empty purchase list stores and posts state 1.
        if (purchases.size() <= 0) {
            Log.d("BillingManager", "queryPurchases: there are no active subscriptions");
            manager.settingsStore.save(SettingKey.SUBSCRIBE_STATE, String.valueOf(1));
            manager.subscribeState.postValue(1);
            return;
        }
        // Only the first purchase is examined; any later ones are ignored.
        Purchase purchase = (Purchase) purchases.get(0);
        Log.d("BillingManager", "onQueryPurchasesResponse: " + purchase.toString());
        // purchase.a() chooses the branch: 1 stores and posts 0, 2 stores and posts 2, and any
        // other value stores and posts 3.
        int state = purchase.a();
        if (state == 1) {
            manager.settingsStore.save(SettingKey.SUBSCRIBE_STATE, String.valueOf(0));
            // optBoolean defaults to true, so a purchase JSON without an acknowledged key counts
            // as acknowledged and is skipped.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject json = purchase.c;
                // The token comes from "token", falling back to "purchaseToken". optString yields
                // an empty string when the key is missing, which the TextUtils.isEmpty check below
                // catches.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                c2.a_2 params = new c2.a_2();
                params.a = token;
                com.android.billingclient.api.a_2 billingClient2 = manager.billingClient;
                AcknowledgeListener ackListener = new AcknowledgeListener(manager);
                com.android.billingclient.api.b_2 client2 = (com.android.billingclient.api.b_2) billingClient2;
                // The checks run in order, and the first that fails reports its fixed c2.k_2 value
                // to the AcknowledgeListener instead of sending: client2.b() false, then an empty
                // token, then client2.k false.
                if (!client2.b()) {
                    ackListener.a(c2.k_2.l);
                } else if (TextUtils.isEmpty(params.a)) {
                    t4.a_2.f("BillingClient", "Please provide a valid purchase token.");
                    ackListener.a(c2.k_2.i);
                } else if (!client2.k) {
                    ackListener.a(c2.k_2.b);
                } else if (client2.f(new c2.r_2(client2, params, ackListener), 30000L,
                        new c2.q_2(ackListener, 0), client2.c()) == null) {
                    // A null result from client2.f is reported to the listener as client2.e().
                    ackListener.a(client2.e());
                }
            }
            // State 0 is posted whatever the acknowledgement outcome, because that outcome only
            // reaches AcknowledgeListener.
            manager.subscribeState.postValue(0);
        } else if (state == 2) {
            Log.d("BillingManager", "queryPurchases: we are processing your purchase please wait. Your money is safe");
            manager.settingsStore.save(SettingKey.SUBSCRIBE_STATE, String.valueOf(2));
            manager.subscribeState.postValue(2);
        } else {
            manager.settingsStore.save(SettingKey.SUBSCRIBE_STATE, String.valueOf(3));
            manager.subscribeState.postValue(3);
        }
    }

    // ---- c7.b_2 ----

    @Override
    public void d(c7.a_2 handler) {
        z6.b_2 proxy = (z6.b_2) target;
        // Locking on proxy makes checking proxy.c and the calls that use it one step for any code
        // synchronized on the same object.
        synchronized (proxy) {
            // Keep the handler so it can be attached once the real source is available.
            if (proxy.c instanceof c7.c_2) {
                proxy.d.add(handler);
            }
            proxy.c.d(handler);
        }
    }

    // ---- Observer (AddRoundActivity: round saved) ----

    @Override
    public void onChanged(Object o) {
        AddRoundActivity activity = (AddRoundActivity) target;
        Boolean saved = (Boolean) o;
        // False means the round was not saved, and the screen stays open.
        if (!saved) {
            return;
        }
        // edit_round is logged before the ad check, so edits are counted even though they then go
        // through the ad path.
        if (activity.isEditMode) {
            FirebaseAnalytics.getInstance(activity.getApplication()).logEvent("edit_round", null);
        }
        // Edit mode, or every fourth round by index (3, 7, 11 and so on), shows an ad and returns
        // here. TransportCallbackHandler.onAdFinished sets the same result.
        if (activity.isEditMode || (activity.roundIndex + 1) % 4 == 0) {
            activity.adManager.showAd();
            return;
        }
        // The winner goes under "name", the key onActivityResult reads to show the congratulation
        // message.
        Intent intent = new Intent();
        intent.putExtra("name", activity.winnerName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
