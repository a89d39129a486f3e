/*
 * Adds a SUCCESS code of 0 to the constants inherited from BaseClient.BaseConstants.
 */
package app.rummy.connection;

public class ClientConstants extends BaseClient.BaseConstants {

    public final static int SUCCESS;

    static {
        SUCCESS = 0;
    }
}
