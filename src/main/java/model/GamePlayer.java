package model;

/**
 * A row of game_player_table: a player's seat in one game, with the name copied at that time.
 */
public class GamePlayer {
    public long gamePlayerId;
    public long gameId;
    public long playerId;
    public String playerName;

    public GamePlayer(long gamePlayerId, long gameId, long playerId, String playerName) {
        this.gamePlayerId = gamePlayerId;
        this.gameId = gameId;
        this.playerId = playerId;
        this.playerName = playerName;
    }

    public GamePlayer(long gameId, long playerId, String playerName) {
        this(0, gameId, playerId, playerName);
    }
}
