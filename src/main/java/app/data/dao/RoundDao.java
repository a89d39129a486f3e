/*
 * Declares round_table operations: synchronous and LiveData reads of unscored player ids, rounds
 * and per-player score totals for a game, a running sum before a round, the highest round number,
 * single and batch inserts, a score update and a full delete.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import model.PlayerScore;
import model.Round;

import java.util.List;

public interface RoundDao {
    List<Long> getUnscoredPlayerIds(long gameId);

    LiveData<List<Long>> observeUnscoredPlayerIds(long gameId);

    List<Round> getRoundsByGame(long gameId);

    List<PlayerScore> getPlayerScores(long gameID);

    LiveData<List<PlayerScore>> observePlayerScores(long gameId);

    LiveData<List<Round>> observeByGameAndRound(long gameId, int roundNumber);

    int sumScoreBeforeRound(long gameId, long gamePlayerId, int roundNumber);

    int getMaxRoundNumber(long gameId);

    void insertAll(List<Round> rounds);

    long insertRound(Round r);

    void deleteAll();

    void updateScore(long gameId, long playerId, int roundNumber, int score, boolean reEntered);
}
