/*
 * Runs off the UI thread: reads the game's players, rounds, per-player totals and unscored player
 * ids from the repository, builds one score cell per round entry into the activity's row list, and
 * hands that list to the score adapter. Every view change goes through uiHandler posts, ending
 * with the game-over or re-entry button state.
 */
package app.scoreboard;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.view.View;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.prefs.DataRepository;
import model.GameWithDetails;
import model.PlayerScore;
import model.Round;

/**
 * Rebuilds the plain score board from the database on its loader thread, as ScoreBoardRefreshTask
 * does for ScoreBoardActivity2: the player header, one cell per player per round, the totals and
 * the buttons.
 */
public final class ScoreBoardLoadTask implements Runnable {
    public final ScoreBoardActivity activity;

    public ScoreBoardLoadTask(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScoreBoardActivity activity = this.activity;
        DataRepository repository = activity.viewModel.repository;
        long gameId = activity.viewModel.ownerId;
        // columnCount is the number of players in the game; it is checked against the grid's span
        // count near the end.
        int columnCount = repository.gamePlayerDao.countByGame(gameId);
        GameWithDetails game = repository.gameDao.getGameDetails(gameId);
        List<Round> rounds = repository.roundDao.getRoundsByGame(gameId);
        List<PlayerScore> playerScores = repository.roundDao.getPlayerScores(gameId);
        List<Long> outPlayerIds = repository.roundDao.getUnscoredPlayerIds(gameId);
        activity.players = game.players;
        activity.viewModel.summary = game.game;
        // roundNumber is the highest round number so far; the button visibility post and the
        // totals block below both depend on it.
        activity.roundNumber = repository.roundDao.getMaxRoundNumber(gameId);
        activity.uiHandler.post(new ScoreBoardButtonVisibilityRunnable(activity, activity.roundNumber));
        // The names stand in the header row above the grid.
        activity.uiHandler.post(new ScoreBoardRefresher(activity, 0));

        List<PlainScoreItem> cells = new ArrayList<>();
        int previousRound = 0;
        int entriesInRound = 0;
        for (Round r : rounds) {
            // Leaves without posting anything further once the activity is destroyed, so no cells
            // reach a dead screen.
            if (activity.destroyed) return;
            // A round with fewer entries than players is padded with "-" once the next one begins.
            if (previousRound != 0 && r.roundNumber != previousRound) {
                for (int i = 0; i < activity.players.size() - entriesInRound; i++) {
                    // Padding ids come from the new round's first entry: roundId 5 with four
                    // players and three entries in the last round gives one cell with id 4985.
                    cells.add(cell(r.roundId * 997L + i, "-", Color.WHITE, R.drawable.blue_gradient, "score"));
                }
                entriesInRound = 0;
            }
            previousRound = r.roundNumber;
            ++entriesInRound;
            // A score of -9999 shows as X; any other score is printed as a number in the default
            // locale.
            PlainScoreItem item = cell(r.roundId, r.score == -9999 ? "X" : String.format(Locale.getDefault(), "%d", r.score),
                    Color.WHITE, R.drawable.blue_gradient, "score");
            // Re-entry wins over the zero-score R; the spans start at index 2, so for RE120 only
            // 120 is subscript, green and smaller.
            if (r.reEntered) {
                int sum = rounds.stream().filter(new ScoreRowFilter(r, 0)).mapToInt(ToValueFunction.INSTANCE).sum();
                String text = "RE" + sum;
                SpannableString spanned = new SpannableString(text);
                spanned.setSpan(new SubscriptSpan(), 2, text.length(), 0);
                spanned.setSpan(new ForegroundColorSpan(Color.GREEN), 2, text.length(), 0);
                spanned.setSpan(new RelativeSizeSpan(0.75f), 2, text.length(), 0);
                item.text = spanned;
                item.textColor = Color.parseColor("#800000");
                item.tag = "re";
            } else if (r.score == 0) {
                item.text = "R";
                item.textColor = Color.YELLOW;
                item.tag = "r";
            }
            // Edited cells get the green background and the edt tag on top of any re-entry or R
            // styling.
            if (r.isEdited) {
                item.backgroundRes = R.drawable.green_gradient;
                item.tag = "edt";
            }
            cells.add(item);
        }
        // Rows matched by SumRowFilter are dropped and the new cells go to the front, ahead of
        // anything kept.
        activity.rowsCopy.removeIf(SumRowFilter.INSTANCE);
        activity.rowsCopy.addAll(0, cells);

        // Totals are rebuilt only once the highest round is above 1.
        if (activity.roundNumber > 1) {
            List<SumScoreItem> totals = new ArrayList<>();
            playerScores.forEach(new ScoreRowsBuilder(activity, outPlayerIds, totals));
            activity.rowsCopy.removeIf(ScoreRowFilter2.INSTANCE);
            activity.rowsCopy.addAll(totals);
        }
        activity.uiHandler.post(new ScoreBoardTask(activity, 0));
        // More players than the grid has spans triggers SelectPositionRunnable.
        if (columnCount > activity.columnLayoutManager.getSpanCount()) {
            activity.uiHandler.post(new SelectPositionRunnable(activity, columnCount));
        }
        ScoreCellAdapter scoreAdapter = activity.scoreAdapter;
        // The list is always pushed; it is passed to updateCells here only when it is the single
        // pending entry.
        scoreAdapter.pendingUpdates.push(activity.rowsCopy);
        if (scoreAdapter.pendingUpdates.size() <= 1) {
            scoreAdapter.updateCells(activity.rowsCopy);
        }

        // The game is over when exactly one player is left below the limit.
        long over = playerScores.stream().filter(new OverLimitRoundPredicate(activity)).count();
        int reEntryVisibility = View.GONE;
        // Example: four players with three matched above gives 4 - 3 = 1, so the add-round button
        // shows Game Over and is disabled.
        if (playerScores.size() - over == 1L) {
            activity.uiHandler.post(() -> {
                activity.addRoundButton.setText("Game Over");
                activity.addRoundButton.setEnabled(false);
            });
        } else {
            activity.uiHandler.post(new EnableScoreEntryRunnable(activity));
            Optional<PlayerScore> leader = playerScores.stream().sorted(ScoreDescComparator.INSTANCE)
                    .filter(new ScoreBelowLimitFilter(activity)).findFirst();
            // Re-entry needs more than two players and a leader still one open drop below the limit.
            if (playerScores.size() != 2 && leader.isPresent()) {
                int leadingScore = leader.get().score;
                // With maxScore 250 and openCount 25, a leader at 224 qualifies, or 223 when
                // reEntryPlusOne adds one; some player not in outPlayerIds must also match
                // OverLimitRoundPredicate.
                if ((game.game.reEntryPlusOne ? leadingScore + 1 : leadingScore) < game.game.maxScore - game.game.openCount
                        && playerScores.stream().filter(new NotInListFilter(outPlayerIds)).anyMatch(new OverLimitRoundPredicate(activity))) {
                    reEntryVisibility = View.VISIBLE;
                }
            }
        }
        // reEntryVisibility stays GONE unless every re-entry check passes, and it is posted on
        // each path, game over included.
        activity.uiHandler.post(new ScoreBoardVisibilityRunnable(activity, reEntryVisibility));
    }

    private static PlainScoreItem cell(long id, CharSequence text, int textColor, int backgroundRes, String tag) {
        PlainScoreItem item = new PlainScoreItem();
        item.id = id;
        item.text = text;
        item.textColor = textColor;
        item.backgroundRes = backgroundRes;
        item.tag = tag;
        return item;
    }
}
