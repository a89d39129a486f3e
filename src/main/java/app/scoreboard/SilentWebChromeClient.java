/*
 * Returning true from onConsoleMessage marks every page console message as handled, so the WebView
 * does not log them. The constructor ignores its argument.
 */
package app.scoreboard;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public class SilentWebChromeClient extends WebChromeClient {
    public SilentWebChromeClient(ScoreBoardActivity2 scoreBoardActivity2) {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
