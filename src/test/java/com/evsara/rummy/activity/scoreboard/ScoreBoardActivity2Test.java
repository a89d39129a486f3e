/*
 * Checks the web-view score board. With USE_WEB_VIEW set, the navigator opens ScoreBoardActivity2,
 * which loads a bundled HTML table and, once the page has finished loading, pushes its cells in
 * through a javascript:populateTable URL. The test reads that call back from the last loaded URL
 * and compares it with the native board's cells. It then plays the page's part by calling the
 * bridge's tableLoadingDone. PREFIX and cells together decode the JSON argument of that URL.
 */
package com.evsara.rummy.activity.scoreboard;

import static com.evsara.rummy.activity.scoreboard.GameFixture.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evsara.rummy.R;
import com.evsara.rummy.RummyTestBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.settings.SettingKey;
import app.ui.Navigator;

public class ScoreBoardActivity2Test extends RummyTestBase {

    @Test
    public void theWebBoardFillsThePageAndTheBridgeShowsTheButtons() throws Exception {
        GameFixture game = ScoreBoardActivityTest.fivePlayers();
        // USE_WEB_VIEW picks this board.
        app().getAppComponent().settingsStoreProvider.get().save(SettingKey.USE_WEB_VIEW, "true");
        Activity host = Robolectric.buildActivity(Activity.class).get();
        new Navigator(host).openScoreBoard(game.gameId, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScoreBoardActivity2.class.getName(), intent.getComponent().getClassName());

        ScoreBoardActivity2 activity = Robolectric.buildActivity(ScoreBoardActivity2.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/table.html", web.getLastLoadedUrl());
        // The buttons stay invisible until the page says it has drawn the table.
        assertEquals(View.INVISIBLE, activity.buttonLayout.getVisibility());
        // The test invokes the client's onPageFinished itself, and the board answers by loading
        // the populateTable URL.
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
        waitUntil(() -> web.getLastLoadedUrl().startsWith(PREFIX));
        List<String> expected = new ArrayList<>(ScoreBoardActivityTest.FIVE_PLAYER_CELLS);
        // The web board writes Cy's re-entry with an HTML subscript where the native board has a
        // plain RE30, and it puts the five player names first as name cells.
        expected.set(7, "RE<sub>30</sub> re");
        expected.addAll(0, List.of("Ann name", "Bob name", "Cy name", "Dee name", "Eve name"));
        assertEquals(expected, cells(web));
        // The spinner stays up until tableLoadingDone arrives.
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.reentryButton.getVisibility());
        assertEquals("Friday", ((TextView) activity.findViewById(R.id.tv_game_title)).getText().toString());

        // The page calls Android.tableLoadingDone() once drawn.
        ((ScoreBoardWebBridge) web.getJavascriptInterface("Android")).tableLoadingDone();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.buttonLayout.getVisibility());

        // The page measures empty here, so there is no image to share.
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_share));
        waitUntil(() -> shows(activity, "Can't share the score board"));

        // Two loads that both finish before the page takes the first one show each cell once.
        activity.loadScores();
        activity.loadScores();
        activity.loaderExecutor.submit(() -> { }).get();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(expected, cells(web));
    }

    /**
     * The argument ends with a closing quote and parenthesis, which cells drops as the last two
     * characters.
     */
    private static final String PREFIX = "javascript:populateTable(5, '";

    /** The cells the board handed to the page's populateTable last, as "text tag". */
    private static List<String> cells(ShadowWebView web) {
        String url = web.getLastLoadedUrl();
        List<Map<String, String>> json = new Gson().fromJson(url.substring(PREFIX.length(), url.length() - 2),
                new TypeToken<List<Map<String, String>>>() {}.getType());
        List<String> cells = new ArrayList<>();
        for (Map<String, String> cell : json) cells.add(cell.get("text") + " " + cell.get("tag"));
        return cells;
    }

    @Test
    public void withoutAGameNothingIsShownAndClosingIsSafe() {
        ScoreBoardActivity2 activity = Robolectric.buildActivity(ScoreBoardActivity2.class).setup().destroy().get();
        assertTrue(activity.isDestroyed());
    }
}
