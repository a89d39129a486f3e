package errors;

/**
 * Thrown when an ad manager is used before it is set up.
 */
public class InvalidAdIdException extends RuntimeException {
    public InvalidAdIdException(String message) {
        super(message);
    }
}
