package model;

/**
 * A row of player_to_draw: the game player whose turn it is to draw, and the one before.
 */
public class PlayerToDraw {
    public long gameId;
    public long playerId;
    public long prevPlayerId;

    public PlayerToDraw(long gameId, long playerId, long prevPlayerId) {
        this.gameId = gameId;
        this.playerId = playerId;
        this.prevPlayerId = prevPlayerId;
    }
}
