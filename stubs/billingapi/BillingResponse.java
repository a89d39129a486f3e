// Stand-in for the Play billing library's BillingResult (named BillingResponse in this code). It
// extends c2.e_2, the same result under its obfuscated name, whose field b also holds the debug
// message.
package billingapi;

import c2.e_2;

public class BillingResponse extends e_2 {

    public int responseCode;
    public String debugMessage;

    public BillingResponse() {
    }

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.b = debugMessage;
    }
}
