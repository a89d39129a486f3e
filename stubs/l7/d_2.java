// Stand-in for a Crashlytics internal (obfuscated Settings).
package l7;

public class d_2 {
}
