// Stand-in for Play Core's ReviewException: carries the review error code.
package review;

public class ReviewException extends Exception {

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
    }
}
