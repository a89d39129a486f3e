// Stand-in for a data-transport internal (obfuscated batched log request).
package j3;

public class o_2 {
}
