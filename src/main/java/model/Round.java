/*
 * One player's score for one round of one game, plus flags for whether that player re-entered and
 * whether the row was edited.
 */
package model;

/**
 * A row of round_table: one game player's score in one round. A score of -9999 marks the player out.
 */
public class Round {
    public long roundId;
    public long gameId;
    public long gamePlayerId;
    public int score;
    public int roundNumber;
    public boolean reEntered;
    /**
     * No constructor sets this, so it starts false until other code marks the row edited.
     */
    public boolean isEdited;
    /**
     * The shorter constructors pass 0 here.
     */
    public int scoreType;

    public Round(long roundId, long gameId, long gamePlayerId, int score, int roundNumber, boolean reEntered,
                 int scoreType) {
        this.roundId = roundId;
        this.gameId = gameId;
        this.gamePlayerId = gamePlayerId;
        this.score = score;
        this.roundNumber = roundNumber;
        this.reEntered = reEntered;
        this.scoreType = scoreType;
    }

    public Round(long roundId, long gameId, long gamePlayerId, int score, int roundNumber, boolean reEntered) {
        this(roundId, gameId, gamePlayerId, score, roundNumber, reEntered, 0);
    }

    /**
     * A roundId of 0 marks a round not yet stored; the other fields are the same as in the full
     * constructor.
     */
    public Round(long gameId, long gamePlayerId, int score, int roundNumber, boolean reEntered) {
        this(0, gameId, gamePlayerId, score, roundNumber, reEntered, 0);
    }
}
