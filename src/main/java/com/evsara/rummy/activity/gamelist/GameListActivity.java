/*
 * Lists saved games and lets the user select and delete them. onCreate connects a RecyclerView to
 * a GameListAdapter that shares the gameItems list, then registers gamesObserver on the LiveData
 * of all games from the view model's DAO. The adapter reports selection changes back to
 * setDeleteButtonVisible, and pressing back leaves selection mode before it closes the screen. A
 * native ad is requested for the placeholder only when the subscription state is nonzero, and any
 * loaded ad is destroyed in onDestroy.
 */
package com.evsara.rummy.activity.gamelist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdManager;
import callbacks.ObserverAction;
import callbacks.SelectionChangeHandler;
import app.observers.DispatchObserver;
import app.observers.ActivityCallback;
import app.observers.GameListViewModel;
import app.observers.ListItem;
import app.rummy.ui.DeleteDataFragment;
import listeners.ViewClickHandler;
import model.Game;
import app.rummy.listeners.MultiCallbackHandler;
import app.ui.BaseActivity;
import app.ui.Navigator;
import app.settings.SettingKey;
import app.settings.ViewAnimations;

import com.evsara.rummy.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameListActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public FloatingActionButton deleteFab;
    public TextView emptyTextView;
    public GameListAdapter adapter;
    public GameListViewModel viewModel;
    /**
     * The adapter receives this list by reference in onCreate, so both read the same items, and
     * any change to it must be followed by an adapter notification before the rows update.
     */
    public final List<ListItem> gameItems = new ArrayList<>();

    public NativeAdManager nativeAdManager;

    public Navigator navigator;
    /**
     * It is built at construction with this activity and DEFAULT_FLAG, and it is registered in
     * onCreate, so it gets game updates only while the activity is at least started.
     */
    public Observer<List<Game>> gamesObserver = new DispatchObserver(this, DEFAULT_FLAG);

    /**
     * The adapter calls this after every selection change, passing true while at least one game is
     * selected, and onBackPressed calls it with false. The button is animated in or out rather
     * than switched at once.
     */
    public final void setDeleteButtonVisible(boolean isVisible) {

        if (isVisible) {
            ViewAnimations.show(deleteFab);
        } else {
            ViewAnimations.hide(deleteFab);
        }
    }

    @Override
    public void onBackPressed() {
        // During selection, back cancels the selection (the adapter also clears the selected
        // games) and hides the delete button instead of leaving the screen.
        if (adapter.selectionMode) {
            adapter.setSelectionMode(false);
            setDeleteButtonVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

        navigator = getActivityComponent().navigatorProvider.get();

        if (actionBar != null) {
            getSupportActionBar().setTitle("All Games");
        }

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This tells the RecyclerView that adapter changes do not alter its own size, so it can
        // skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);

        deleteFab = findViewById(R.id.fab_delete);
        // The button stays hidden until a game is selected. INVISIBLE keeps its layout space,
        // whereas GONE would not.
        deleteFab.setVisibility(View.INVISIBLE);
        deleteFab.setOnClickListener(new ViewClickHandler(this, 1));

        emptyTextView = findViewById(R.id.empty_text_view);

        adapter = new GameListAdapter(gameItems);
        adapter.clickListener = new ActivityCallback(this);
        adapter.selectionListener = new SelectionChangeHandler(this);

        recyclerView.setAdapter(adapter);

        // ViewModelProvider returns the same GameListViewModel across configuration changes such
        // as rotation, so the repository and its query survive them.
        this.viewModel = new ViewModelProvider(this).get(GameListViewModel.class);
        this.viewModel.repository.gameDao.observeAll().observe(this, gamesObserver);

        nativeAdManager = new NativeAdManager(this, R.layout.native_ad_layout);
        nativeAdManager.listener = new ObserverAction(this, 1);

        // Load the native ad unless ads are disabled by the subscription
        Log.d("NativeAdManager", "RummyAd initAd: called ");
        // A SUBSCRIBE_STATE of 0 is the subscribed state, the same value MainActivity's menu shows
        // as "Subscribed". In that case the placeholder is set to GONE so it takes no space, and
        // no ad request is made.
        if (SettingKey.SUBSCRIBE_STATE.getInt() == 0) {
            Log.d("NativeAdManager", "RummyAd Ads are disabled ");
            ((FrameLayout) nativeAdManager.activity.findViewById(R.id.ad_place_holder)).setVisibility(View.GONE);
        } else {
            Context context = nativeAdManager.context;
            AdLoader.Builder builder = new AdLoader.Builder(context,
                    context.getString(R.string.ad_id_native_game_list_activity)).forNativeAd(new MultiCallbackHandler(nativeAdManager));
            AdRequest request = new AdRequest.Builder().build();
            builder.build().loadAd(request);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_list_menu, menu);
        // Return true to display menu
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An ad may never have loaded, for example when ads are disabled, so only a present
        // nativeAd is destroyed to release its resources.
        Objects.requireNonNull(nativeAdManager);
        NativeAd nativeAd = nativeAdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // This enters selection mode with nothing selected, so the delete button stays hidden
            // until a game is picked.
            this.adapter.setSelectionMode(true);
            return true;
        }

        if (item.getItemId() == R.id.action_delete_all) {
            // Deleting every game is handed to DeleteDataFragment, which is shown as a dialog
            // under the tag "delete".
            DialogFragment fragment = new DeleteDataFragment();
            fragment.show(getSupportFragmentManager(), "delete");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
