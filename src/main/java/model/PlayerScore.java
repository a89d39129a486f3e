package model;

/**
 * A game player's total score; playerId holds the gamePlayerId.
 */
public class PlayerScore {
    public long playerId;
    public String playerName;
    public int score;

    public PlayerScore(long playerId, String playerName, int score) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.score = score;
    }
}
