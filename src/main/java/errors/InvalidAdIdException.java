package errors;

/**
 * Thrown when no ad id was set.
 */
public class InvalidAdIdException extends RuntimeException {
    public InvalidAdIdException(String message) {
        super(message);
    }
}
