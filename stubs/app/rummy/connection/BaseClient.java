// Stand-in for a Play services internal (base client; BaseConstants is the base of ConnectionResult-style constants).
package app.rummy.connection;

public class BaseClient {
    public static class BaseConstants {
    }
}
