// Stand-in for a Firebase components internal (obfuscated Provider).
package w7;

public interface b_2 {
    Object get();
}
