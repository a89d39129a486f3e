// Stand-in for a Play services internal (pair of messengers: a Messenger and a MessengerWrapper).
package app.ipc;

public class RoundState {
    public Object first;
    public Object second;
}
