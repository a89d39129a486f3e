// Stand-in for a Firebase components internal (obfuscated Deferred.DeferredHandler).
package c7;

public interface a_2 {
}
