/*
 * Abstract base for holders of a view or another target, whose subclasses decide whether a
 * timer-driven action is eligible and due and convert between holder state and float values. A
 * view target is kept through a WeakReference so the holder does not keep the view alive, and
 * getViewTreeObserver reaches it only while it exists. shouldFire combines the eligibility and due
 * checks.
 */
package view.observer;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

import adsdk.DueCheckException;
import adsdk.EligibilityException;
import adsdk.HolderState;
import adsdk.StateEvent;
import adsdk.TimerState;

public abstract class WeakViewHolder {

    public final Object target;

    public WeakViewHolder(View target) {
        // Wrapped so the view can be garbage-collected while this holder still exists.
        this.target = new WeakReference<>(target);
    }

    public WeakViewHolder(Object target) {
        // A non-view target is stored directly, so getViewTreeObserver returns null for it unless
        // it is itself a WeakReference.
        this.target = target;
    }


    /**
     * Returns null when the holder was built without a view, the view has been collected or its
     * observer is no longer alive, so callers must check before registering listeners.
     */
    public ViewTreeObserver getViewTreeObserver() {
        var view = target instanceof WeakReference ? ((WeakReference<View>) target).get() : null;
        if (view == null) {
            return null;
        } else {
            var obs = view.getViewTreeObserver();
            return obs != null && obs.isAlive() ? obs : null;
        }

    }



    public abstract boolean isEligible(TimerState timerState) throws EligibilityException;

    public abstract boolean isDue(TimerState timerState, long proposedInvocation) throws DueCheckException;

    public abstract void writeValue(Object state, float next);
    public abstract float readValue(Object state);
    public abstract HolderState createState(StateEvent event);
    public abstract Object extractState(HolderState timerState);
    public abstract void attach(HolderState timerState);

    public Map getExtras(){
        // Default of no extras for subclasses that do not override it; the returned empty map is
        // immutable.
        return Collections.emptyMap();
    }

    public boolean shouldFire(TimerState timerState, long proposedInvocation) throws DueCheckException{
        // isDue runs only when isEligible returns true, because && short-circuits; an exception
        // from either check propagates to the caller.
        return isEligible(timerState) && isDue(timerState,proposedInvocation);
    }
}
