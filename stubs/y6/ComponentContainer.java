// Stand-in for a Firebase components internal (ComponentContainer, as RemoteConfigFactory and TransportCallbackHandler use it).
package y6;

public interface ComponentContainer {
}
