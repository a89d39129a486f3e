// Stand-in for a Crashlytics internal (obfuscated native component holder).
package a7;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
