/*
 * Picks the next player to draw in the current game. It finds the current holder in the score list
 * and steps forward cyclically to the next player still under maxScore. It then saves that choice
 * and records the previous holder.
 */
package app.ui;

import android.app.Application;

import model.Game;
import model.PlayerScore;
import model.PlayerToDraw;

import app.prefs.DataRepository;

import java.util.List;
import java.util.stream.IntStream;

public class RoundViewModel extends AppViewModel {

  public DataRepository roundRepository;
  public Game adRepository;

  public RoundViewModel(Application application) {
    super(application);
  }

  public void advanceDealer(boolean secondDealer) {
    List<PlayerScore> scoreList = roundRepository.roundDao.getPlayerScores(adRepository.gameId);
    if (scoreList.size() == 0) return;

    PlayerToDraw state = roundRepository.playerToDrawDao.getByGameId(adRepository.gameId);
    if (state == null) return;

    int index = -1;
    if (!secondDealer) {
      // If the holder is not in the list, index stays -1, so the loop below starts checking at
      // position 0.
      index = IntStream.range(0, scoreList.size()).filter(new FirstSlotPredicate(scoreList, state)).findFirst().orElse(-1);
    } else {
      index = IntStream.range(0, scoreList.size()).filter(new SecondSlotPredicate(scoreList, state)).findFirst().orElse(-1);
    }

    // Move on to the next player whose score is still below the game limit
    for (int i = 0; i < scoreList.size(); i++) {
      // Example: scores 10, 120, 50, maxScore 100, index 0. The loop steps to 1 (120 is not below
      // 100), then to 2 (50) and stops. If nobody is below maxScore, the loop ends after size
      // steps back on the starting index.
      index++;
      if (index == scoreList.size()) {
        index = 0;
      }

      if (scoreList.get(index).score < adRepository.maxScore) {
        break;
      }
    }

    PlayerScore selected = scoreList.get(index);
    long holding = secondDealer ? state.prevPlayerId : state.playerId;
    PlayerToDraw nextDrawer = new PlayerToDraw(adRepository.gameId, selected.playerId, holding);
    roundRepository.playerToDrawDao.insertPlayerToDraw(nextDrawer);
  }
}
