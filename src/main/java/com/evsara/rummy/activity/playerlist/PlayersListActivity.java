package com.evsara.rummy.activity.playerlist;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.evsara.rummy.R;

import e.e_2;

import app.playerlist.PlayerListFragment;

public class PlayersListActivity extends e_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);
        // On recreation the fragment manager restores the list fragment itself, so adding it again
        // would show two copies.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.doAddOp(R.id.frag_container, PlayerListFragment.newInstance(1, null), null, 1);
            transaction.commit();
        }
    }
}
