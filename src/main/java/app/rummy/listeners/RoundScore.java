package app.rummy.listeners;

public class RoundScore {

  public String playerName, enteredScore;

  public int optionKind, // 0 - typed score, 1 - show, 2 - open drop, 3 - middle drop, 4 - full count

      score;

  public long playerId;

  /**
   * Defaults to 1, a visible row; 2 makes the adapter hide it.
   */
  public int viewType = 1;
}
