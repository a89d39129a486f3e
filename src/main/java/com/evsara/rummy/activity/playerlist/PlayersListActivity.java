/*
 * Hosts a PlayerListFragment in R.id.frag_container as a full screen rather than a dialog.
 */
package com.evsara.rummy.activity.playerlist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evsara.rummy.R;


import app.playerlist.PlayerListFragment;

public class PlayersListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // Passes 1 and no selection, unlike the dialog use, which passes 2.
            transaction.add(R.id.frag_container, PlayerListFragment.newInstance(1, null));
            transaction.commit();
        }
    }
}
