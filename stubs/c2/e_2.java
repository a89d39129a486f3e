// Stand-in for the Play billing library's BillingResult under its obfuscated name e_2, as the
// restored purchase-query code reads it; billingapi.BillingResponse extends it.
package c2;

public class e_2 {

    /** The debug message. */
    public String b;
}
