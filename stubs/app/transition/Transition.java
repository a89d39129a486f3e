// Stand-in for androidx.transition.Transition, whose animator and listener lists are package-private: only the members the restored listener reads.
package app.transition;

import android.animation.Animator;

import java.util.ArrayList;

public class Transition {
    public final ArrayList<Animator> currentAnimators = new ArrayList<>();
    public ArrayList<TransitionListener> listeners;

    public Transition removeListener(TransitionListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        return this;
    }

    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }
}
