/*
 * Handles a view-removal message for one container. Once the message matches, it drops the id from
 * the views map, from the text-input flag map, and from whichever text map the flag picks, then
 * removes the text view from the container's layout. If either the view or the text view is
 * missing, it reports an error with the message type and id and removes nothing from the layout.
 */
package app.ad;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public class AdViewRemovalHandler implements EventHandler {

    public final AdContainer container;

    public AdViewRemovalHandler(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void handle(AdMessage adMessage) {
        if (this.container.matchesMessage(adMessage)) {
            AdContainer adContainer = this.container;
            Objects.requireNonNull(adContainer);
            int id = JsonUtils.getInt(adMessage.data, "id");

            View view = adContainer.views.remove(Integer.valueOf(id));
            // The flag picks which map holds the text view. An id with no flag has no text view.
            Boolean isTextInput = adContainer.textInputFlags.remove(Integer.valueOf(id));
            TextView textView = isTextInput == null ? null : isTextInput.booleanValue() ? adContainer.textInputs.remove(Integer.valueOf(id)) : adContainer.textViews.remove(Integer.valueOf(id));
            
            // By this point the map entries have already been removed, even when the handler
            // reports an error.
            if (view == null || textView == null) {
                AdManager.getController().getSessionManager().reportError(adMessage.type, "" + id);
                return;
            }

            adContainer.removeView(textView);
        }
    }
}
