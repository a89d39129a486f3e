// Stand-in for a Crashlytics internal (obfuscated native component).
package a7;

public interface a_2 {
}
