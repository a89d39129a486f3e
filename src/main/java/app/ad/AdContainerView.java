/*
 * Forwards touches on an EditText-based view inside an ad container as AdMessage events sent under
 * options.adSessionTag, and matches incoming messages to this view. Each handled touch builds a
 * JsonParams holding the view-local point, the same point shifted by containerX/containerY, and
 * the view and container ids. Releases also point the session context's container at the one
 * stored for adSessionId unless options is expanded.
 */
package app.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class AdContainerView extends EditText {
    /**
     * containerX and containerY are this view's offset inside its container, and each touch adds
     * them to the view-local point to give container coordinates.
     */
    public int viewId, containerX, containerY, left, top, zIndex, width, height, right, bottom;
    public AdContainer options;
    public AdMessage message;
    public String adSessionId, eventName, eventUrl, adSessionTag;

    public AdContainerView(Context context, AdMessage m, int i, AdContainer c) {
        super(context);
        viewId = i;
        message = m;
        options = c;
    }

    /**
     * True only when the message's id equals viewId, its container_id equals the container's id,
     * and its ad_session_id equals the container's session id.
     */
    public boolean matchesAd(AdMessage message2) {
        JsonParams params = message2.params;
        return JsonUtils.getInt(params, "id") == viewId && JsonUtils.getInt(params, "container_id") == options.containerId && params.getString("ad_session_id").equals(options.adSessionId);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        AdSessionContext context = AdManager.getSessionContext();
        AdSessionManager sessionManager = context.getSessionManager();
        // Masking with 255 (MotionEvent.ACTION_MASK) strips the pointer index, so multi-touch down
        // and up reduce to 5 and 6. Any action other than down, up, move, cancel, pointer-down or
        // pointer-up returns false.
        int action = event.getAction() & 255;
        if (action != 0 && action != 1 && action != 3 && action != 2 && action != 5 && action != 6) {
            return false;
        }
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        JsonParams params = new JsonParams();
        JsonUtils.putInt(params, "view_id", viewId);
        JsonUtils.putString(params, "ad_session_id", adSessionId);
        // For example, a touch at (10, 20) in a view offset by (100, 50) sends container_x 110,
        // container_y 70, view_x 10 and view_y 20.
        JsonUtils.putInt(params, "container_x", eventX + containerX);
        JsonUtils.putInt(params, "container_y", eventY + containerY);
        JsonUtils.putInt(params, "view_x", eventX);
        JsonUtils.putInt(params, "view_y", eventY);
        JsonUtils.putInt(params, "id", options.containerId);
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 5) {
                            if (action == 6) {
                                // pointer index of the secondary pointer that went up
                                int index = (event.getAction() & 65280) >> 8;
                                JsonUtils.putInt(params, "container_x", containerX + ((int) event.getX(index)));
                                JsonUtils.putInt(params, "container_y", containerY + ((int) event.getY(index)));
                                JsonUtils.putInt(params, "view_x", (int) event.getX(index));
                                JsonUtils.putInt(params, "view_y", (int) event.getY(index));
                                if (!options.isExpanded) {
                                    context.container = sessionManager.containers.get(adSessionId);
                                }
                                new AdMessage("AdContainer.on_touch_ended", options.adSessionTag, params).send();
                            }
                        } else {
                            // For a secondary pointer going down, bits 8–15 (mask 65280) hold its
                            // index, and its own position replaces the primary pointer's
                            // coordinates set above.
                            int index2 = (event.getAction() & 65280) >> 8;
                            JsonUtils.putInt(params, "container_x", containerX + ((int) event.getX(index2)));
                            JsonUtils.putInt(params, "container_y", containerY + ((int) event.getY(index2)));
                            JsonUtils.putInt(params, "view_x", (int) event.getX(index2));
                            JsonUtils.putInt(params, "view_y", (int) event.getY(index2));
                            new AdMessage("AdContainer.on_touch_began", options.adSessionTag, params).send();
                        }
                    } else {
                        new AdMessage("AdContainer.on_touch_cancelled", options.adSessionTag, params).send();
                    }
                } else {
                    new AdMessage("AdContainer.on_touch_moved", options.adSessionTag, params).send();
                }
            } else {
                // Before the release is reported, a non-expanded container makes the session
                // context's current container the one the session manager holds for adSessionId.
                if (!options.isExpanded) {
                    context.container = sessionManager.containers.get(adSessionId);
                }
                new AdMessage("AdContainer.on_touch_ended", options.adSessionTag, params).send();
            }
        } else {
            new AdMessage("AdContainer.on_touch_began", options.adSessionTag, params).send();
        }
        return true;
    }

    /**
     * With the flag true, codes 0, 1 and 2 give Gravity CENTER_HORIZONTAL, START and END. With it
     * false, they give CENTER_VERTICAL, TOP and BOTTOM. Any other code gives CENTER (17).
     */
    public int resolveGravity(boolean vertical, int code) {
        if (code == 0) {
            return vertical ? 1 : 16;
        }
        if (code == 1) {
            return vertical ? 8388611 : 48;
        }
        if (code != 2) {
            return 17;
        }
        return vertical ? 8388613 : 80;
    }
}
