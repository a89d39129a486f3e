package reentry;

import java.util.List;

import app.data.dao.RoundDao;
import model.Round;

/**
 * Runs on the executor: each re-entering player's score in the round becomes what brings their
 * total to the adjusted score, marked re-entered; then the save is reported done.
 */
public final class ReEntrySaveTask implements Runnable {
    public final ReEntryViewModel viewModel;
    public final List<Round> rounds;
    public final int adjustedScore;

    public ReEntrySaveTask(ReEntryViewModel viewModel, List<Round> rounds, int adjustedScore) {
        this.viewModel = viewModel;
        this.rounds = rounds;
        this.adjustedScore = adjustedScore;
    }

    @Override
    public void run() {
        RoundDao roundDao = viewModel.repository.roundDao;
        for (Round round : rounds) {
            int before = roundDao.sumScoreBeforeRound(round.gameId, round.gamePlayerId, round.roundNumber);
            roundDao.updateScore(round.gameId, round.gamePlayerId, round.roundNumber, adjustedScore - before, true);
        }
        viewModel.loading.postValue(true);
    }
}
