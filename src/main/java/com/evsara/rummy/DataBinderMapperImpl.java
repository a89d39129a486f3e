/*
 * Maps the app's layouts to their generated binding classes for the androidx data binding runtime.
 * A static table turns each of nine layout resource ids into an index from 1 to 9. getDataBinder
 * uses that index to pick a binding class, after checking that the root view's tag names the
 * expected layout. getLayoutId goes the other way, from a tag to a resource id. The mapper for the
 * library's base adapters is listed as a dependency.
 */
package com.evsara.rummy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorMessageBindingImpl;
import app.databinding.GameNameBindingImpl;
import app.databinding.LayoutSelectPlayersBindingImpl;
import app.databinding.NewGameBindingImpl;
import app.databinding.NotSubscribedBindingImpl;
import app.databinding.PendingMessageBindingImpl;
import app.databinding.ScoresBindingImpl;
import app.databinding.SubMessageBindingImpl;
import app.databinding.SubscriptionStatusBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Index of each known layout, keyed by its R.layout id; SparseIntArray.get returns 0 for an id
     * not in the table, which getDataBinder treats as a layout it does not handle.
     */
    public static final SparseIntArray LAYOUT_IDS;
    
    static {
        (LAYOUT_IDS = new SparseIntArray(9)).put(R.layout.activity_billing, 1);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.activity_new_game, 2);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_game_name, 3);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_not_subscribed, 4);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_scores, 5);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_select_players, 6);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_sub_error, 7);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_sub_pending, 8);
        DataBinderMapperImpl.LAYOUT_IDS.put(R.layout.layout_subscribed, 9);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds the mappers this one depends on, here only the mapper for the library's
        // base adapters.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, int n) {
        // n changes meaning here, from layout resource id to table index; for example
        // R.layout.layout_scores becomes 5, and an unknown id becomes 0.
        n = DataBinderMapperImpl.LAYOUT_IDS.get(n);
        // An unknown layout returns null before the tag is read, so a view without a tag gets no
        // error in that case.
        if (n <= 0) {
            return null;
        }
        // For a known layout the root must carry a tag; a null tag throws rather than returning
        // null.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its layout's tag ending in _0; any other tag throws
        // IllegalArgumentException naming the layout and the tag received.
        switch (n) {
            default: {
                return null;
            }
            // Binding class names do not follow the layout names, for example layout_subscribed
            // binds to SubMessageBindingImpl and activity_billing to
            // SubscriptionStatusBindingImpl, so a pair cannot be found from the name alone.
            case 9: {
                if ("layout/layout_subscribed_0".equals(tag)) {
                    return new SubMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_subscribed is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/layout_sub_pending_0".equals(tag)) {
                    return new PendingMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sub_pending is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/layout_sub_error_0".equals(tag)) {
                    return new ErrorMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_sub_error is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/layout_select_players_0".equals(tag)) {
                    return new LayoutSelectPlayersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_select_players is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/layout_scores_0".equals(tag)) {
                    return new ScoresBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_scores is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/layout_not_subscribed_0".equals(tag)) {
                    return new NotSubscribedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_not_subscribed is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/layout_game_name_0".equals(tag)) {
                    return new GameNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_game_name is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_new_game_0".equals(tag)) {
                    return new NewGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_game is invalid. Received: " + tag);
            }
            case 1: {
                if ("layout/activity_billing_0".equals(tag)) {
                    return new SubscriptionStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
            }
        }
    }
    
    /**
     * The layout id for a root's tag, "layout/<name>_0"; 0 for a tag that is not one of these.
     */
    @Override
    public int getLayoutId(final String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_billing_0": return R.layout.activity_billing;
            case "layout/activity_new_game_0": return R.layout.activity_new_game;
            case "layout/layout_game_name_0": return R.layout.layout_game_name;
            case "layout/layout_not_subscribed_0": return R.layout.layout_not_subscribed;
            case "layout/layout_scores_0": return R.layout.layout_scores;
            case "layout/layout_select_players_0": return R.layout.layout_select_players;
            case "layout/layout_sub_error_0": return R.layout.layout_sub_error;
            case "layout/layout_sub_pending_0": return R.layout.layout_sub_pending;
            case "layout/layout_subscribed_0": return R.layout.layout_subscribed;
            default: return 0;
        }
    }

    /**
     * The binding classes number their variables each their own way, so there is no one name per
     * id; the runtime only uses the name in messages.
     */
    @Override
    public String convertBrIdToString(final int id) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {

        // For several roots the only check is that the first view of a known layout has a tag;
        // this overload builds no binding for any layout and always returns null.
        if (array != null && array.length != 0 && DataBinderMapperImpl.LAYOUT_IDS.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
