// Stand-in for a Play services internal (pair of messengers: a Messenger and a MessengerWrapper).
package app.ipc;

public class MessengerPair {
    public Object first;
    public Object second;
}
