/*
 * Shows the stored players in one of two modes set by the view_type argument: 1 is a full-screen
 * list whose menu and back key drive a delete-selection mode, and 2 is an alert dialog for picking
 * players, with a draggable three-column grid of the picks. onCreate reads the arguments first,
 * because onCreateDialog, onCreateView and onViewCreated all branch on viewType. Player rows come
 * from the DAO's observable list through PlayersObserver, and the picks go to a host implementing
 * PlayerSelectListener when the dialog is cancelled.
 */
package app.playerlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.Player;
import app.rummy.listeners.MultiCallbackHandler;
import app.settings.ViewAnimations;

import com.evsara.rummy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlayerListFragment extends DialogFragment {

    public View dialogView;
    public TextView emptyTextView;
    public PlayerSelectListener listener;
    public SelectedPlayersAdapter selectedAdapter;
    public PlayerAdapter<Player> selectionAdapter;
    public PlayersViewModel viewModel;
    /**
     * Cleared when selection mode ends through back or delete, then passed to updateFabVisibility.
     */
    public boolean inSelection;

    /**
     * 1 selects the full-screen list and 2 the picking dialog; onCreate replaces this default with
     * the argument.
     */
    public int viewType = 2;
    public RecyclerView playersList;
    /**
     * The same list object goes to both adapters, so the dialog grid shows this list directly.
     */
    public List<Player> selectedPlayers;
    public final List<Player> allPlayers = new ArrayList<>();
    public FloatingActionButton deleteFab;
    public FloatingActionButton doneFab;
    public final List<Player> pendingPlayers = new ArrayList<>();
    public View drDpView;

    /**
     * inSelectedPlayers must be an ArrayList or null, or the cast throws; a null list reaches
     * onCreate as missing and is replaced there by an empty one.
     */
    public static PlayerListFragment newInstance(int viewType, List<Player> inSelectedPlayers) {
        PlayerListFragment fragment = new PlayerListFragment();
        Bundle args = new Bundle();
        args.putInt("view_type", viewType);
        args.putParcelableArrayList("players", (ArrayList<? extends Parcelable>) inSelectedPlayers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host activity implementing the interface is kept; otherwise listener stays null
        // and onCancel reports nothing.
        if (context instanceof PlayerSelectListener) {
            listener = (PlayerSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewType = requireArguments().getInt("view_type");
        selectedPlayers = requireArguments().getParcelableArrayList("players");
        if (selectedPlayers == null) {
            selectedPlayers = new ArrayList<>();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (viewType == 1) {
            inflater.inflate(R.menu.players_list_menu, menu);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewType == 1) {
            return inflater.inflate(R.layout.fragment_players_list, container, false);
        } else {
            // DialogFragment calls onCreateDialog before onCreateView, so in mode 2 dialogView is
            // already inflated here.
            return dialogView;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            // This only turns on selection mode; the deletion itself waits for the delete button
            // in handleFabClick.
            selectionAdapter.setSelectionMode(true);
            return true;
        } else if (item.getItemId() == R.id.action_delete_all) {
            selectionAdapter.setSelectionMode(true);
            selectionAdapter.selectAll();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Toolbar toolbar = requireView().findViewById(R.id.toolbar);
        if (viewType == 1) {
            ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle("Player List");
        } else {
            // In the dialog the toolbar only gets a title; no action bar or menu is attached.
            toolbar.setTitle("Select Players");
        }

        playersList = requireView().findViewById(R.id.players_list);
        emptyTextView = requireView().findViewById(R.id.empty_text_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        playersList.setLayoutManager(layoutManager);
        playersList.setHasFixedSize(true);
        ((FloatingActionButton) requireView().findViewById(R.id.fab)).setOnClickListener(v-> handleFabClick(this, v));
        deleteFab = requireView().findViewById(R.id.fab_delete);
        deleteFab.setOnClickListener(v-> handleFabClick(this, v));
        // Delete and done buttons start hidden; in this class only the delete button is toggled,
        // through updateFabVisibility.
        deleteFab.setVisibility(View.INVISIBLE);
        doneFab = requireView().findViewById(R.id.fab_done);
        doneFab.setOnClickListener(v-> handleFabClick(this, v));
        doneFab.setVisibility(View.INVISIBLE);
        // The row adapter gets the full list, still empty at this point, and the shared selection
        // list.
        selectionAdapter = new PlayerAdapter<>(Objects.requireNonNull(allPlayers), Objects.requireNonNull(selectedPlayers));
        selectionAdapter.setListener(new SelectionChangedListener(this));
        playersList.setAdapter(selectionAdapter);

        if (viewType == 2) {
            // The picking dialog is in selection mode from the start.
            selectionAdapter.setSelectionMode(true);
        }

        if (selectedPlayers != null) {
            selectedPlayers.forEach(new SelectedPlayerConsumer(this));
        }
        RecyclerView recyclerView = requireView().findViewById(R.id.rv_selected_players);
        if (viewType == 1) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            selectedAdapter = new SelectedPlayersAdapter(selectedPlayers);
            selectedAdapter.setContext(getContext());
            recyclerView.setAdapter(selectedAdapter);
            ItemTouchHelper.Callback callback = new DragClearCallback(selectedAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // SelectedPlayersAdapter casts this listener back to MultiCallbackHandler and its
            // target to ItemTouchHelper to start drags, so it must wrap this exact helper.
            selectedAdapter.setListener(new MultiCallbackHandler(itemTouchHelper));

            drDpView = requireView().findViewById(R.id.tv_dr_dp);
            // The hint view shows only if players were preselected; its visibility is set once,
            // here.
            drDpView.setVisibility(selectedPlayers.size() == 0 ? View.GONE : View.VISIBLE);
        }


        Observer<List<Player>> playerObserver = new PlayersObserver(this);
        // Scoped to this fragment, so the view model and its executor survive configuration
        // changes but not the fragment.
        viewModel = new ViewModelProvider(this).get(PlayersViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // while the fragment remains.
        viewModel.playerRepository.playerDao.observeAll().observe(getViewLifecycleOwner(), playerObserver);

        // let the root view receive key events so the back key can leave selection mode
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        // In the dialog, back cancels it (onCancel reports the selection) instead of clearing it.
        if (viewType == 1) requireView().setOnKeyListener(new BackKeyListener(this));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (viewType == 2) {
            Activity activity = requireActivity();
            LayoutInflater inflater = activity.getLayoutInflater();
            dialogView = inflater.inflate(R.layout.fragment_players_list, null);
            // Theme id 0 makes the builder use the context's default alert dialog theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), 0);
            builder.setView(dialogView);
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public static void handleFabClick(PlayerListFragment fragment, View view) {
        Objects.requireNonNull(fragment);

        if (view.getId() == R.id.fab) {
            LayoutInflater inflater = fragment.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.layout_add_dailog, null, false);
            EditText nameTextView = dialogLayout.findViewById(R.id.name_edt);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            // A null positive listener still creates the Add button; its real listener is set
            // after show.
            builder.setPositiveButton("Add", null).setNegativeButton("Cancel", null).setView(dialogLayout);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // getButton returns null until the dialog is shown, and a listener set directly on the
            // button stops the dialog from dismissing itself, so the add listener decides when it
            // closes.
            Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(new AddPlayerClickListener(fragment, nameTextView, alertDialog));
            // The same fragment, field and dialog go to a listener for the keyboard's action key.
            nameTextView.setOnEditorActionListener(new AddPlayerEditorActionListener(fragment, nameTextView, alertDialog));
        } else if (view.getId() == R.id.fab_delete) {
            List<Player> deletePlayers = new ArrayList<>();
            if (fragment.selectedPlayers != null) {
                // A copy, so the background task deletes a fixed snapshot even if the selection
                // list changes meanwhile.
                deletePlayers.addAll(fragment.selectedPlayers);
            }
            PlayersViewModel viewModel = fragment.viewModel;
            // The delete runs on the view model's executor; the UI leaves selection mode at once
            // without waiting for it.
            viewModel.executor.submit(new PlayerDeleteTask(viewModel, deletePlayers));
            fragment.selectionAdapter.setSelectionMode(false);
            fragment.inSelection = false;
            fragment.updateFabVisibility(false);
        } else if (view.getId() == R.id.fab_done) {
            // Cancelling rather than dismissing triggers onCancel, which sends the picks to the
            // listener.
            fragment.requireDialog().cancel();
        }
    }

    public final void handleBack() {
        // Back first leaves selection mode; only when not selecting does it reach the activity's
        // back handling.
        if (selectionAdapter.selectionMode) {
            inSelection = false;
            selectionAdapter.setSelectionMode(false);
        } else {
            requireActivity().onBackPressed();
        }
        // After a plain back inSelection is unchanged, so the delete button keeps its state.
        updateFabVisibility(inSelection);
    }

    public final void updateFabVisibility(boolean inSelection) {
        if (inSelection) {
            ViewAnimations.show(deleteFab);
        } else {
            ViewAnimations.hide(deleteFab);
        }
    }

    // reports the current selection when the dialog is dismissed
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (listener != null) {
            // The selection is read from the adapter, not from selectedPlayers.
            listener.onSelectionChanged(selectionAdapter.getSelectedPlayers());
        }
    }

    /**
     * Implemented by the host activity to receive the picked players; picked up in onAttach.
     */
    public interface PlayerSelectListener {
        void onSelectionChanged(List<Player> selectedPlayers);
    }
}
