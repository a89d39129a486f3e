/*
 * Matches index i when the PlayerScore there has target.prevPlayerId. RoundViewModel uses it when
 * advancing with secondDealer set.
 */
package app.ui;

import model.PlayerScore;
import model.PlayerToDraw;

import java.util.List;
import java.util.function.IntPredicate;

public final class SecondSlotPredicate implements IntPredicate {
  public final List items;
  public final PlayerToDraw target;

  public SecondSlotPredicate(List items, PlayerToDraw target) {
    this.items = items;
    this.target = target;
  }

  @Override public final boolean test(int i) {
    return ((PlayerScore) items.get(i)).playerId == target.prevPlayerId;
  }
}
