/*
 * Hands score data from ScoreBoardActivity2 to the JavaScript of its loaded web page through a
 * javascript: URL.
 */
package app.scoreboard;


import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

/**
 * Clears the stored rows and then calls the page's populateTable with count and scoresJson.
 */
public final class PopulateTableRunnable implements Runnable {
    public final ScoreBoardActivity2 activity;
    public final int count;

    public PopulateTableRunnable(ScoreBoardActivity2 scoreBoardActivity2, int i) {
        this.activity = scoreBoardActivity2;
        this.count = i;
    }

    @Override
    public final void run() {
        ScoreBoardActivity2 scoreBoardActivity2 = this.activity;
        int i = this.count;
        scoreBoardActivity2.rows.clear();
        // With count 4 the URL reads javascript:populateTable(4, '...') with scoresJson between
        // the single quotes. The page must already define populateTable for the call to do
        // anything.
        scoreBoardActivity2.webView.loadUrl(new StringBuilder("javascript:populateTable(").append(i).append(", '").append(
scoreBoardActivity2.scoresJson).append("')").toString());
    }
}
