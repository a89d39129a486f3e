package model;

import java.util.List;

/**
 * A game with its players and all its rounds.
 */
public class GameWithDetails {
    public Game game;
    public List<GamePlayer> players;
    public List<Round> rounds;

    public GameWithDetails(Game game, List<GamePlayer> players, List<Round> rounds) {
        this.game = game;
        this.players = players;
        this.rounds = rounds;
    }
}
