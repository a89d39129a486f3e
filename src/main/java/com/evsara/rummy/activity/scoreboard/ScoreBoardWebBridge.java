package com.evsara.rummy.activity.scoreboard;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.Nullable;
import app.scoreboard.TableLoadedTask;

/**
 * Bridge between the JavaScript of the score board page and the activity.
 */
public class ScoreBoardWebBridge {
    @Nullable public BridgeListener listener;
    public Context context;

    public ScoreBoardWebBridge(Context ctx) {
        this.context= ctx;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void tableLoadingDone() {
        if (listener!=null)
        ((ScoreBoardActivity2) listener).runOnUiThread(new TableLoadedTask((ScoreBoardActivity2) listener));
    }

    @JavascriptInterface
    public void tableLoadingStarted() {
        // Nothing to do when the table starts loading.
    }

    public interface BridgeListener {
    }
}
