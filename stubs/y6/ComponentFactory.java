// Stand-in for a Firebase components internal (ComponentFactory, under the name RemoteConfigFactory uses).
package y6;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
