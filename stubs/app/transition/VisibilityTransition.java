// Stand-in for androidx.transition.Visibility over the stand-in Transition.
package app.transition;

public class VisibilityTransition extends Transition {
}
