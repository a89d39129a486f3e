// Stand-in for a Crashlytics internal (obfuscated current-time provider).
package l4;

public interface rh {
}
