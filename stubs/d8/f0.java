// Stand-in for a Firebase Messaging internal (obfuscated TopicsSubscriber; f starts topic sync); syncs nothing.
package d8;

public class f0 {
    public void f() {
    }
}
