// Stand-in for the Play billing library's internal helper under its obfuscated name a_2 (the
// code's other name for playbilling.BillingHelper): logging.
package t4;

import playbilling.BillingHelper;

public final class a_2 {

    private a_2() {
    }

    /** Logs a warning. */
    public static void f(String tag, String message) {
        BillingHelper.logWarning(tag, message);
    }
}
