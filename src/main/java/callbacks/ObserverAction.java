package callbacks;

import androidx.arch.core.util.Function;

import ads.NativeAdManager;
import app.scoreboard.ScoreBoardViewModel;
import model.PlayerToDraw;

/**
 * Kind 2 maps the score board's player-to-draw row to the game player it names. Kind 1 is the game
 * list's native-ad callback, whose owner is the list screen.
 */
public final class ObserverAction implements Function, NativeAdManager.Callback {
    public final Object owner;
    public final int kind;

    public ObserverAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object playerToDraw) {
        ScoreBoardViewModel viewModel = (ScoreBoardViewModel) owner;
        // A game with no player-to-draw row has no marker.
        if (playerToDraw == null) return null;
        return viewModel.repository.gamePlayerDao.observePlayer(viewModel.ownerId, ((PlayerToDraw) playerToDraw).playerId);
    }
}
