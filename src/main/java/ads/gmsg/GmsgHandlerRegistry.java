/*
 * Acts as a result callback that, once gmsg parameters are parsed, hands the resulting map to a
 * GmsgConnection together with a stored key list and primary value key. The four Object fields are
 * filled either with tracker objects by the context constructor or with a connection, keys, key
 * and Uri by the parameter constructor. onSuccess and onFailure cast the fields back to the
 * parameter constructor's types.
 */
package ads.gmsg;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Map;

import adsdk.AdLogger;
import adsdk.GmsgConnection;
import adsdk.ResultCallback;
import tasks.TaskRunner;

public class GmsgHandlerRegistry implements ResultCallback {

    public static GmsgHandlerRegistry instance;

    /**
     * Lazily creates one shared instance through the tracker constructor; synchronized so
     * concurrent first calls build it only once. Later calls ignore their arguments and return the
     * existing instance.
     */
    public static synchronized GmsgHandlerRegistry getInstance(Context con, TaskRunner adsManager) {
        if (instance == null) {
            instance = new GmsgHandlerRegistry(con, adsManager);
        }
        return instance;
    }

    // Hold either the trackers or the gmsg parameters, depending on the constructor used.
    public Object connectionHandler;
    public Object listHandler, stringHandler, uriHandler;


    public GmsgHandlerRegistry(Context con, TaskRunner adsManager){
        // Trackers receive the application context rather than the passed one, so they keep no
        // reference to a shorter-lived context such as an activity.
        Context applicationContext = con.getApplicationContext();
       this.listHandler = new AppTracker(applicationContext,adsManager);
       this.stringHandler = new SessionTracker(applicationContext,adsManager);
       this.uriHandler = new EventTracker(applicationContext,adsManager);
        this.connectionHandler = new UsageTracker(applicationContext,adsManager);
    }

    public GmsgHandlerRegistry(GmsgConnection gmsgCon, List keys, String primaryValueKey, Uri uri){
        this.connectionHandler = gmsgCon;
        this.listHandler = keys;
        this.stringHandler = primaryValueKey;
        this.uriHandler = uri;
    }


    @Override
    public void onFailure(Throwable error) {
        // Only logs the Uri; the connection is not called, so no parameters are handled when
        // parsing fails.
        AdLogger.log("Failed to parse gmsg params for: " + (Uri) uriHandler);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is expected to be a Map of parsed parameters; any other type fails this cast
        // with a ClassCastException.
        Map params = (Map) result;
        GmsgConnection cxnHolder = (GmsgConnection)connectionHandler;
        List keys = (List)listHandler;
        String primaryValueKey = (String)stringHandler;

        cxnHolder.handleParams(
                params,
                keys,
                primaryValueKey
        );
    }
}
