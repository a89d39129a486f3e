// Stand-in for an ad SDK internal (Unity SCAR lookup entry).
package lookup;

public class LookupEntry {
}
