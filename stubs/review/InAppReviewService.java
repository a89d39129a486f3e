// Stand-in for Play Core's in-app review service: there is no Play Store to bind to, so its
// connection is always null and a review request fails.
package review;

import android.content.Context;

import playlog.PlayLogger;

public final class InAppReviewService {

    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ReviewServiceConnection connection;

    public InAppReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }
}
