// Stand-in for a Firebase components internal (obfuscated ComponentContainer).
package y6;

public interface b_2 {
}
