// Stand-in for the Play billing library's AcknowledgePurchaseParams under its obfuscated name a_2.
package c2;

public final class a_2 {

    /** The purchase token. */
    public String a;
}
