// Stand-in for a Firebase components internal (ComponentContainer, under the name RemoteConfigFactory uses).
package y6;

public interface ComponentContainer {
}
