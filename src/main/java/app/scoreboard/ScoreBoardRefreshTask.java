/*
 * Either refreshes the score board of a ScoreBoardActivity2 from the database or shows an
 * interstitial ad, depending on kind. The refresh loads players, rounds and player totals, then
 * rebuilds rowsCopy in three groups: name cells at the front, per-round score cells after them and
 * total cells at the end. Each group is removed by its type filter and then replaced. The finished
 * cells go either to the web view as JSON in scoresJson or to the adapter's update queue. Last, it
 * compares the totals with the maximum score and posts either the game-over tasks or a visibility
 * value through uiHandler.
 */
package app.scoreboard;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.view.View;

import app.ads.AdHelper;
import app.adsupport.InterstitialHolder;
import model.GamePlayer;
import model.Game;
import model.GameWithDetails;
import model.PlayerScore;
import model.Round;
import app.rummy.listeners.ActionRunnable;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;
import com.ironsource.mediationsdk.IronSource;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

public final class ScoreBoardRefreshTask implements Runnable {

    /**
     * Selects the action: 0 runs the refresh with payload as a ScoreBoardActivity2; any other
     * value shows an interstitial, with payload an AdHelper.SwipeAndListenOnceListener.
     */
    public final int kind;

    public final Object payload;

    public ScoreBoardRefreshTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                ScoreBoardActivity2 activity = (ScoreBoardActivity2) payload;

                // All five queries use ownerId as the game key; columnCount is the number of
                // players in that game and later decides the column span.
                int columnCount = activity.viewModel.repository.gamePlayerDao.countByGame(activity.viewModel.ownerId);
                GameWithDetails game = activity.viewModel.repository.gameDao.getGameDetails(activity.viewModel.ownerId);
                List<Round> rounds = activity.viewModel.repository.roundDao.getRoundsByGame(activity.viewModel.ownerId);
                List playerScores = activity.viewModel.repository.roundDao.getPlayerScores(activity.viewModel.ownerId);
                List<Long> outPlayerIds = activity.viewModel.repository.roundDao.getUnscoredPlayerIds(activity.viewModel.ownerId);

                // players must be set before the loops below, because the name cells iterate it
                // and the padding count reads its size.
                activity.players = game.players;

                // Replaces summary here; every limit predicate below reads maxScore and the margin
                // from this record.
                activity.viewModel.summary = game.game;
                // roundNumber is the highest stored round number; it drives the button runnable
                // and the gate for rebuilding totals further down.
                activity.roundNumber = activity.viewModel.repository.roundDao.getMaxRoundNumber(activity.viewModel.ownerId);

                activity.uiHandler.post(new ScoreBoard2ButtonVisibilityRunnable(activity, activity.roundNumber));

                List<NameScoreItem> newItems = new ArrayList<>();
                List<GamePlayer> opponents = activity.players;

                Iterator<GamePlayer> it = opponents.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Runs only when every player was visited; an earlier break on destroyed
                        // leaves the old name cells in place.
                        activity.rowsCopy.removeIf(NameItemFilter.INSTANCE);
                        activity.rowsCopy.addAll(0, newItems);
                        break;
                    }
                    GamePlayer gamePlayer = it.next();
                    if (activity.destroyed) {
                        break;
                    }

                    NameScoreItem item = new NameScoreItem();
                    // Subtracting from Long.MAX_VALUE gives each player a fixed id across
                    // refreshes for diffing, e.g. gamePlayerId 3 gives Long.MAX_VALUE - 3.
                    item.id = Long.MAX_VALUE - gamePlayer.gamePlayerId;
                    item.text = gamePlayer.playerName;
                    item.textColor = Color.WHITE;
                    item.backgroundRes = R.drawable.black_gradient;
                    item.tag = "name";
                    newItems.add(item);
                }

                List<PlainScoreItem> sumRows = new ArrayList<>();

                // score cells go right after the last name cell
                int insertIndex = 0;
                // Scans for the last name cell: with four name cells at the front, insertIndex
                // ends at 4, and with none it stays 0.
                for (int i = 0; i < activity.rowsCopy.size(); ++i) {
                    if (activity.rowsCopy.get(i) instanceof NameScoreItem) {
                        insertIndex = i + 1;
                    }
                }

                Iterator<Round> roundIterator = rounds.iterator();

                // previousRound 0 means no round has been seen yet, so the first round never
                // triggers padding.
                int previousRound = 0;

                // Counts the cells emitted for the current round number, which shows how many
                // players lack one.
                int entriesInRound = 0;

                while (true) {
                    if (!roundIterator.hasNext()) {
                        // Old score cells are removed before the insert; with the name cells at
                        // the front, every removed cell lies after insertIndex, so the index stays
                        // valid.
                        activity.rowsCopy.removeIf(ScoreItemFilter.INSTANCE);
                        activity.rowsCopy.addAll(insertIndex, sumRows);
                        break;
                    }

                    Round r = roundIterator.next();
                    // A destroyed activity stops the loop and skips the replacement above, so
                    // rowsCopy keeps its previous score cells.
                    if (activity.destroyed) {
                        break;
                    }

                    // A change of round number closes the previous round, so rounds are treated as
                    // grouped by round number in list order.
                    if (previousRound != 0 && r.roundNumber != previousRound) {

                        // pad the previous round with "-" cells for players without an entry
                        int missing = activity.players.size() - entriesInRound;
                        // Example: four players and three entries in the closed round give one "-"
                        // cell; more entries than players give a negative count and no cells.
                        for (int i = 0; i < missing; i++) {
                            PlainScoreItem item = new PlainScoreItem();
                            // The padding id comes from the new round's id: roundId 5 gives 4985,
                            // 4986 and so on, one per missing cell.
                            item.id = r.roundId * 997L + (long) i; // keeps the padding ids unique
                            item.backgroundRes = R.drawable.blue_gradient;
                            item.textColor = Color.WHITE;
                            item.text = "-";
                            item.tag = "score";

                            sumRows.add(item);
                        }

                        entriesInRound = 0;

                    }
                    previousRound = r.roundNumber;
                    // The new round's own cell counts toward its entries, so a round with every
                    // player present needs no padding.
                    ++entriesInRound;

                    PlainScoreItem row_score = new PlainScoreItem();
                    row_score.id = r.roundId;
                    row_score.backgroundRes = R.drawable.blue_gradient;
                    row_score.textColor = Color.WHITE;

                    String text = String.format(Locale.getDefault(), "%d", r.score);

                    // The X text stays in the plain score branch but is replaced when the round is
                    // re-entered.
                    if (r.score == -9999) {
                        text = "X";
                    }

                    row_score.text = text;

                    // Branch order matters: a re-entered round shows RE with a sum even when its
                    // score is 0.
                    if (r.reEntered) {

                        row_score.textColor = Color.parseColor("#800000");  // Maroon

                        // Sums the points of every round that MatchingRangeFilter accepts for this
                        // round, shown after "RE".
                        int sum = rounds.stream().filter(new MatchingRangeFilter(r)).mapToInt(ToValueFunction.INSTANCE).sum();

                        // The web view renders HTML, so the sum goes in a sub tag; the native path
                        // builds spans instead.
                        if (activity.useWebView) {
                            row_score.text = "RE<sub>" + sum + "</sub>";
                        } else {

                            String sstr = "RE" + sum;
                            SpannableString ss = new SpannableString(sstr);

                            SubscriptSpan subscriptSpan = new SubscriptSpan();
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GREEN);
                            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);

                            // Spans start at index 2 to skip the RE prefix: sum 45 gives RE45, and
                            // indexes 2 to 4 make 45 green, smaller and lowered.
                            ss.setSpan(subscriptSpan, 2, sstr.length(), 0);
                            ss.setSpan(foregroundColorSpan, 2, sstr.length(), 0);
                            ss.setSpan(sizeSpan, 2, sstr.length(), 0);

                            row_score.text = ss;
                        }
                        row_score.tag = "re";
                    } else if (r.score == 0) {
                        row_score.text = "R";
                        row_score.textColor = Color.YELLOW;
                        row_score.tag = "r";

                    } else {
                        row_score.textColor = Color.WHITE;
                        row_score.text = text;
                        row_score.tag = "score";
                    }

                    // highlight edit cell
                    if (r.isEdited) {
                        // Edited rounds override the background and tag set by every branch above,
                        // so an edited RE or R cell is tagged edt.
                        row_score.backgroundRes = R.drawable.green_gradient;
                        row_score.tag = "edt";
                    }

                    sumRows.add(row_score);
                }

                // Total cells are rebuilt only once more than one round exists; otherwise the
                // existing total cells stay in rowsCopy.
                if (activity.roundNumber > 1) {

                    List<SumScoreItem> items = new ArrayList<>();
                    playerScores.forEach(new BuildRowsConsumer(activity, outPlayerIds, items));
                    activity.rowsCopy.removeIf(SumItemFilter.INSTANCE);
                    // New totals are appended at the end, after the name and score groups.
                    activity.rowsCopy.addAll(items);
                }

                activity.uiHandler.post(new ActionRunnable(activity, 1));

                // The span count is raised only when the game has more players than columns; it is
                // never lowered here.
                if (columnCount > activity.columnLayoutManager.getSpanCount()) {
                    activity.uiHandler.post(new UpdateStatsTask(activity, columnCount));
                }

                if (activity.useWebView) {

                    // rowsCopy is swapped into rows before rows is serialized, so a refresh that
                    // comes before the page cleared rows does not repeat the earlier cells.
                    activity.rows.clear();
                    activity.rows.addAll(activity.rowsCopy);

                    // Serializes with the list's runtime class as the declared type, which is what
                    // Gson.toJson(Object) does.
                    Gson gson = activity.gson;
                    List<ScoreItem> src = activity.rows;
                    Objects.requireNonNull(gson);
                    String jsonText;

                    // A null list takes the separate branch. An IOException while writing is
                    // rethrown wrapped in JsonIOException.
                    if (src == null) {
                        JsonNull jsonNull = JsonNull.INSTANCE;
                        StringWriter writer = new StringWriter();

                        try {
                            gson.toJson(jsonNull, gson.newJsonWriter(writer));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                        jsonText = writer.toString();
                    } else {

                        Class runtimeType = src.getClass();

                        StringWriter writer = new StringWriter();

                        try {
                            gson.toJson(src, runtimeType, gson.newJsonWriter(writer));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }

                        jsonText = writer.toString();
                    }

                    // The JSON text itself is stored in scoresJson for the web view.
                    activity.scoresJson = jsonText;

                } else {
                    ScoreCellAdapter scoreAdapter = activity.scoreAdapter;
                    List<ScoreItem> cells = activity.rowsCopy;
                    // pendingUpdates is a stack; when an earlier entry is still there, the cells
                    // are only pushed and updateCells is not called from here.
                    scoreAdapter.pendingUpdates.push(cells);
                    if (scoreAdapter.pendingUpdates.size() <= 1) {
                        scoreAdapter.updateCells(cells);
                    }
                }

                /*
                    count the players that reached the limit; if only 1 player is left below it, the game is over
                 */
                long count = playerScores.stream().filter(new OverLimitPlayerPredicate(activity)).count();
                // Example: four players with three at or over the limit leave 4 - 3 = 1, so the
                // game is over; when all four are over, the result is 0 and the game goes on.
                if (playerScores.size() - count == 1L) {

                    activity.uiHandler.post(new GameOverTask(activity));
                    activity.uiHandler.post(new ScoreBoardTask(activity, 1));

                } else {
                    activity.uiHandler.post(new ScoreBoardRefresher(activity, 1));
                    // With exactly two players, the visibility computation is skipped and only
                    // ScoreBoardTask is posted.
                    if (playerScores.size() == 2) {
                        activity.uiHandler.post(new ScoreBoardTask(activity, 1));
                    } else {
                        // highest score among the players still below the limit
                        Optional first = playerScores.stream().sorted(DescendingScoreComparator.INSTANCE).filter(new UnderLimitPlayerPredicate(activity)).findFirst();
                        // Empty when every player is at or above the limit; then the button is
                        // hidden.
                        int visibility = View.GONE;
                        if (first.isPresent()) {

                            int leadingScore = ((PlayerScore) first.get()).score;
                            Game summary = activity.viewModel.summary;
                            // reEntryPlusOne counts the leader one point higher. The margin is
                            // the open drop. Example: limit 201, margin 20, leader 180 gives
                            // 181 < 181, false. Without reEntryPlusOne, 180 < 181 shows it.
                            if ((summary.reEntryPlusOne ? leadingScore + 1 : leadingScore) < summary.maxScore - summary.openCount) {

                                // Visible only if some player not in outPlayerIds is at or over
                                // the limit; e.g. with limit 201, an unlisted player at 205 makes
                                // it visible.
                                visibility = playerScores.stream().filter(new ScoreRowFilter(outPlayerIds, 1)).anyMatch(new OverLimitScorePredicate(activity)) ? View.VISIBLE : View.GONE;
                            }
                        }
                        // The value is posted in every case of this branch, so GONE is also set
                        // explicitly.
                        activity.uiHandler.post(new ScoreBoard2VisibilityRunnable(activity, visibility));
                    }
                }

                if (activity.useWebView) {
                    activity.uiHandler.post(new PopulateTableRunnable(activity, columnCount));
                }
                return;
            }
            default:
                // Any kind other than 0 ends here and reads the placement name from the listener's
                // outer InterstitialHolder.
                IronSource.showInterstitial(((InterstitialHolder) ((AdHelper.SwipeAndListenOnceListener) this.payload).get_outer()).placementName);
                return;
        }
    }
}
