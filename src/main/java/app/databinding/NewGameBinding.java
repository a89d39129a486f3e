/*
 * Holds the fields of the new-game screen's binding. NewGameBindingImpl assigns them from the
 * inflated layout, links the included section bindings, and passes the activity on to them and to
 * the create button whenever setActivity is called.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.newgame.NewGameViewModel;

/**
 * Binding for the new-game screen: an ad banner, the create button, a progress indicator and three
 * included sections. The activity is passed to the name and player sections and backs the button's
 * click handler.
 */
public abstract class NewGameBinding extends ViewDataBinding {

    public final AdView adView;

    public final FrameLayout bannerContainer;

    public final Button button;

    public final GameNameBinding gameNameBinding;

    /**
     * Unlike the views, this field is not final. setActivity in the implementation assigns it, and
     * each rebind reads it to route the create button and feed the included sections. It is null
     * until set.
     */
    public NewGameActivity activity;

    public final ScoresBinding scoresBinding;

    public final LayoutSelectPlayersBinding selectPlayersBinding;

    public final LinearLayout layout;

    public final CircularProgressIndicator progressIndicator;

    /**
     * The included section bindings arrive already built. The implementation registers them as
     * contained bindings and forwards invalidation, pending checks and the lifecycle owner to
     * them.
     */
    public NewGameBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, FrameLayout bannerContainer, Button button, GameNameBinding gameNameBinding, ScoresBinding scoresBinding, LayoutSelectPlayersBinding selectPlayersBinding, LinearLayout layout, CircularProgressIndicator progressIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bannerContainer = bannerContainer;
        this.button = button;
        this.gameNameBinding = gameNameBinding;
        this.scoresBinding = scoresBinding;
        this.selectPlayersBinding = selectPlayersBinding;
        this.layout = layout;
        this.progressIndicator = progressIndicator;
    }

    public abstract void setViewModel(NewGameViewModel vm);

    public abstract void setActivity(NewGameActivity ac);
}
