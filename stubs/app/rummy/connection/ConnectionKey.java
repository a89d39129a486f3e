// Stand-in for a Play services internal (GmsClientSupervisor connection key).
package app.rummy.connection;

public class ConnectionKey {
    public String packageName;
}
