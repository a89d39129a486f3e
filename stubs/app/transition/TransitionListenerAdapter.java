// Stand-in for androidx.transition.TransitionListenerAdapter over the stand-in Transition: every callback does nothing.
package app.transition;

/**
 * Subclasses override only the callbacks they need; the rest stay empty.
 */
public class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
