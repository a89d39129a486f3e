// Stand-in for a data-transport internal (obfuscated data encoder).
package p7;

public interface a_2 {
}
