/*
 * Reports touch gestures on this image view to a module as ad messages, and checks whether an
 * incoming message is addressed to this view. onTouchEvent builds a JSON payload with the touch
 * point in view space and in container space, picks a message type from the touch action, and
 * sends it under the container's module id. The containerX and containerY offsets turn view
 * coordinates into container coordinates. The width and height bounds decide whether a release
 * counts as ended or cancelled. matchesMessage compares the message's id, container id and session
 * id against this view and its container.
 */
package app.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Objects;

@SuppressLint({"AppCompatCustomView"})
public class AdContainerImageView extends ImageView {

    public int containerX;
    public int containerY;
    public int height;
    public String adUrl;
    public AdContainer adContainer;
    public int viewId;
    public String sessionId;

    public int width;
    public boolean touchEnabled;

    public boolean visible;
    public boolean attached;

    public AdMessage message;

    public AdContainerImageView(Context context, AdMessage adMessage, int viewId, AdContainer adContainer) {
        super(context);

        this.viewId = viewId;
        this.message = adMessage;
        this.adContainer = adContainer;
    }

    // True only when all three match: the message's id equals viewId, its container_id equals the
    // container's containerId, and its ad_session_id equals the container's adSessionId. The view
    // must be non-null and must have a container.
    public static boolean matchesMessage(AdContainerImageView adContainerImageView, AdMessage adMessage) {
        Objects.requireNonNull(adContainerImageView);
        JsonParams jsonParams = adMessage.data;
        return JsonUtils.getInt(jsonParams, "id") == adContainerImageView.viewId && JsonUtils.getInt(jsonParams, "container_id") == adContainerImageView.adContainer.containerId && jsonParams.getString("ad_session_id").equals(adContainerImageView.adContainer.adSessionId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AdController manager = AdManager.getController();
        AdSessionManager sessionManager = manager.getSessionManager();
        // Masking with 255 keeps the action and drops the pointer-index bits, so 0x0105 (a second
        // finger going down as pointer 1) becomes 5.
        int action = motionEvent.getAction() & 255;
        // Handles down, up, move, cancel, pointer down and pointer up. Any other action returns
        // false, so the event is not consumed.
        if (action == 0 || action == 1 || action == 3 || action == 2 || action == MotionEvent.ACTION_POINTER_DOWN || action == 6) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // The payload starts with the primary pointer's coordinates, and the pointer branches
            // below overwrite them.
            JsonParams jsonParams = new JsonParams();
            JsonUtils.putInt(jsonParams, "view_id", this.viewId);
            JsonUtils.putString(jsonParams, "ad_session_id", this.sessionId);
            // With containerX 100 and x 20, container_x is 120.
            JsonUtils.putInt(jsonParams, "container_x", this.containerX + x);
            JsonUtils.putInt(jsonParams, "container_y", this.containerY + y);
            JsonUtils.putInt(jsonParams, "view_x", x);
            JsonUtils.putInt(jsonParams, "view_y", y);
            JsonUtils.putInt(jsonParams, "id", this.adContainer.getId());
            if (action != 0) {
                if (action == 1) {
                    // Unless the container locks its session, a release makes this view's session
                    // the controller's current one.
                    if (!this.adContainer.sessionLocked) {
                        manager.currentSession = sessionManager.sessions.get(this.sessionId);
                    }
                    // The bounds are strict, so a release on an edge counts as outside: with width
                    // 300, x = 299 gives ended and x = 300 gives cancelled.
                    if (x <= 0 || x >= this.width || y <= 0 || y >= this.height) {
                        new AdMessage("AdContainer.on_touch_cancelled", this.adContainer.moduleId, jsonParams).send();
                    } else {
                        new AdMessage("AdContainer.on_touch_ended", this.adContainer.moduleId, jsonParams).send();
                    }
                } else if (action != 2) {
                    if (action != 3) {
                        // An extra finger going down is reported as a began message carrying that
                        // finger's own coordinates.
                        if (action == 5) {
                            // pointer index of the secondary pointer
                            int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                            JsonUtils.putInt(jsonParams, "container_x", (int) motionEvent.getX(pointerIndex) + this.containerX);
                            JsonUtils.putInt(jsonParams, "container_y", (int) motionEvent.getY(pointerIndex) + this.containerY);
                            JsonUtils.putInt(jsonParams, "view_x", (int) motionEvent.getX(pointerIndex));
                            JsonUtils.putInt(jsonParams, "view_y", (int) motionEvent.getY(pointerIndex));
                            new AdMessage("AdContainer.on_touch_began", this.adContainer.moduleId, jsonParams).send();
                        } else if (action == 6) {
                            // Bits 8 to 15 hold the pointer index, so 0x0106 gives index 1.
                            int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                            int pointerX = (int) motionEvent.getX(pointerIndex);
                            int pointerY = (int) motionEvent.getY(pointerIndex);
                            JsonUtils.putInt(jsonParams, "container_x", (int) motionEvent.getX(pointerIndex) + this.containerX);
                            JsonUtils.putInt(jsonParams, "container_y", (int) motionEvent.getY(pointerIndex) + this.containerY);
                            JsonUtils.putInt(jsonParams, "view_x", (int) motionEvent.getX(pointerIndex));
                            JsonUtils.putInt(jsonParams, "view_y", (int) motionEvent.getY(pointerIndex));
                            if (!this.adContainer.sessionLocked) {
                                manager.currentSession = sessionManager.sessions.get(this.sessionId);
                            }
                            if (pointerX <= 0 || pointerX >= this.width || pointerY <= 0 || pointerY >= this.height) {
                                new AdMessage("AdContainer.on_touch_cancelled", this.adContainer.moduleId, jsonParams).send();
                            } else {
                                new AdMessage("AdContainer.on_touch_ended", this.adContainer.moduleId, jsonParams).send();
                            }
                        }
                    } else {
                        // A cancel action is always reported as cancelled, whatever the position.
                        new AdMessage("AdContainer.on_touch_cancelled", this.adContainer.moduleId, jsonParams).send();
                    }
                } else {
                    new AdMessage("AdContainer.on_touch_moved", this.adContainer.moduleId, jsonParams).send();
                }
            } else {
                new AdMessage("AdContainer.on_touch_began", this.adContainer.moduleId, jsonParams).send();
            }
            // Returning true consumes the event, so the view keeps receiving the rest of the
            // gesture.
            return true;
        }
        return false;
    }
}
