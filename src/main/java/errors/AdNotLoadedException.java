package errors;

/**
 * Thrown when an ad manager is used before it is set up.
 */
public class AdNotLoadedException extends RuntimeException {
    public AdNotLoadedException(String message) {
        super(message);
    }
}
