/*
 * Opens the button's URL in an ACTION_VIEW intent on click, then reports the click with the
 * button's id to the session's ad controller.
 */
package app.ad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class UrlClickListener implements View.OnClickListener {
    public final ButtonInfo info;

    public UrlClickListener(ButtonInfo buttonInfo) {
        info = buttonInfo;
    }

    @Override
    public void onClick(View view) {
        IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
        AdManager.getSessionContext().getAdController().handleClick(info.buttonId);
    }
}
