// Stand-in for Play Core's ReviewException: carries the review error code.
package review;

public class InAppReviewException extends Exception {

    public InAppReviewException(int errorCode) {
        super("Review error " + errorCode);
    }
}
