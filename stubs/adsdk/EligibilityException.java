// Stand-in for an ad SDK internal (failure of a timer eligibility check; a DueCheckException, as shouldFire declares only that).
package adsdk;

public class EligibilityException extends DueCheckException {
}
