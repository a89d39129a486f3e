// Stand-in for a Google Mobile Ads internal (gmsg handler that takes parsed params).
package adsdk;

import java.util.List;
import java.util.Map;

public interface GmsgConnection {
    void handleParams(Map params, List keys, String primaryValueKey);
}
