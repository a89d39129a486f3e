/*
 * Keeps a view in the scene root's overlay for the length of a transition. Pausing removes it,
 * resuming puts it back if it has no parent, and ending removes it, clears the saved-overlay tag
 * and unregisters this listener. If the view already has a parent on resume, the owning
 * transition's running animators are cancelled and its listeners told of the cancel.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import com.evsara.rummy.R;

import java.util.ArrayList;

public class OverlayTransitionListener extends TransitionListenerAdapter {
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;
    public final View transitioningView;
    public final View taggedView;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot,
                                     View transitioningView, View taggedView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.transitioningView = transitioningView;
        this.taggedView = taggedView;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        taggedView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(transitioningView);
        // Uses the parameter, the transition that ended, which shadows the field.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        sceneRoot.getOverlay().remove(transitioningView);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        if (transitioningView.getParent() == null) {
            sceneRoot.getOverlay().add(transitioningView);
        } else {
            // Already attached elsewhere: cancel the running transition instead.
            Transition owner = this.transition;
            // Counts down from the last animator so each is cancelled once.
            int size = owner.currentAnimators.size();
            while (--size >= 0) {
                owner.currentAnimators.get(size).cancel();
            }
            ArrayList<Transition.TransitionListener> listeners = owner.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Iterates over a copy so listeners that remove themselves during
                // onTransitionCancel do not change the loop.
                ArrayList copy = (ArrayList) owner.listeners.clone();
                int count = copy.size();
                for (int i = 0; i < count; i++) {
                    ((Transition.TransitionListener) copy.get(i)).onTransitionCancel(owner);
                }
            }
        }
    }
}
