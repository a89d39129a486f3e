package exceptions;

/**
 * Thrown when an ad loads for a screen that is gone.
 */
public class HostNotFoundException extends RuntimeException {
    public HostNotFoundException(String message) {
        super(message);
    }
}
