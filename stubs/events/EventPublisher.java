// Stand-in for a Firebase common internal (event publisher for data collection changes).
package events;

public interface EventPublisher {
}
