// Stand-in for a Play services internal (SafeParcelable read by ConnectionParamsCreator, fields 1 to 8).
package app.rummy.connection;

public class ConnectionParams {
    public ConnectionParams(int f1, int f2, int f3, long f4, long f5, String f6, String f7, int f8) {
    }
}
