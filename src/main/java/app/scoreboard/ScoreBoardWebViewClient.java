/*
 * Starts loading scores for ScoreBoardActivity2 only when the WebView reports that its page has
 * finished, so the page's script is in place before scores are sent to it. Every finished page
 * load triggers another score load.
 */
package app.scoreboard;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public class ScoreBoardWebViewClient extends WebViewClient {
    public final ScoreBoardActivity2 activity;

    public ScoreBoardWebViewClient(ScoreBoardActivity2 scoreBoardActivity2) {
        super();
        this.activity = scoreBoardActivity2;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        ScoreBoardActivity2 scoreBoardActivity2 = this.activity;
        scoreBoardActivity2.loadScores();
    }
}
