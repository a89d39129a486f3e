// Stand-in for a data-transport internal (obfuscated encoding exception).
package p7;

public class c_2 extends RuntimeException {
}
