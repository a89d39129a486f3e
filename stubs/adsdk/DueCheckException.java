// Stand-in for an ad SDK internal (checked failure of a timer due check).
package adsdk;

public class DueCheckException extends Exception {
}
