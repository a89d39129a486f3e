// Stand-in for a Firebase components internal (ComponentFactory, as RemoteConfigFactory and TransportCallbackHandler use it).
package y6;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
