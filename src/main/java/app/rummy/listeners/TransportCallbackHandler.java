/*
 * Each method casts the shared target to its own type, so an instance serves only the callback
 * that matches what it wraps. The ad path finishes AddRoundActivity with the winner's name. The
 * Crashlytics path stores the deferred component in reporter.b. The upload sends a gzip JSON POST
 * and turns write failures and HTTP statuses into i3.b_2.b_3 results. Other failures are rethrown
 * unchecked.
 */
package app.rummy.listeners;

import com.evsara.rummy.activity.addround.AddRoundActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ads.InterstitialAdManager;
import l4.e40;

/**
 * Callback target shared by the add-round ad flow, the Crashlytics native
 * component, the CCT upload request and a constant component factory.
 */
public final class TransportCallbackHandler
        implements InterstitialAdManager.Listener,
        w7.a_2.a_3,
        y6.ComponentFactory {

    public final Object target;

    public TransportCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onAdFinished() {
        AddRoundActivity activity = (AddRoundActivity) target;
        // Same result as the no-ad path in MultiCallbackHandler.onChanged: RESULT_OK with the winner
        // under "name".
        android.content.Intent result = new android.content.Intent();
        result.putExtra("name", activity.winnerName);
        activity.setResult(android.app.Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void c(w7.b_2 deferred) {
        a7.c_2 reporter = (a7.c_2) target;
        // The message is logged only when debug logging is enabled for this tag.
        if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // deferred.get() must be an a7.a_2; any other type throws ClassCastException here.
        reporter.b.set((a7.a_2) deferred.get());
    }

    /**
     * Outcomes: 500 when the connection can't be opened, and 400 when encoding or writing fails.
     * 301, 302 and 307 return the status with the Location URL, and any other non-200 status
     * returns the bare status. 200 returns the status with a value parsed from the response body
     * as the third field.
     */
    public Object d(Object requestObj) throws java.io.IOException {
        try {
            i3.b_2 transport = (i3.b_2) target;
            i3.b_2.a_2 request = (i3.b_2.a_2) requestObj;
            e40.h("CctTransportBackend", "Making request to: %s", request.a);

            HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
            connection.setConnectTimeout(30000);
            // The connect limit is fixed at 30000, while the read limit comes from transport.g.
            connection.setReadTimeout(transport.g);
            connection.setDoOutput(true);
            // Redirects are not followed automatically, so 301, 302 and 307 come back below as
            // statuses together with their Location.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
            // The body written below really is gzip-compressed, which matches this header.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");

            String fiscalAuth = request.c;
            // The key header is sent only when request.c is not null.
            if (fiscalAuth != null) {
                connection.setRequestProperty("X-Goog-Api-Key", fiscalAuth);
            }

            // Only failures while writing the request body are mapped to 500/400.
            try {
                OutputStream os = connection.getOutputStream();
                try {
                    GZIPOutputStream gzip = new GZIPOutputStream(os);
                    try {
                        p7.a_2 encoder = transport.a;
                        j3.o_2 payload = request.b;
                        BufferedWriter writer =
                                new BufferedWriter(new OutputStreamWriter(gzip));
                        ((r7.d_2) encoder).a(payload, writer);
                    } catch (Throwable t) {
                        // On failure, gzip and then os are closed, and any error from closing is
                        // added as suppressed, so the first failure is the one rethrown.
                        try {
                            gzip.close();
                        } catch (Throwable suppressed) {
                            t.addSuppressed(suppressed);
                        }
                        throw t;
                    }
                    gzip.close();
                } catch (Throwable streamFailure) {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Throwable t3) {
                            streamFailure.addSuppressed(t3);
                        }
                    }
                    throw streamFailure;
                }
                if (os != null) {
                    os.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                e40.j("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new i3.b_2.b_3(500, null, 0L);
            } catch (p7.c_2 | IOException e) {
                e40.j("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new i3.b_2.b_3(400, null, 0L);
            }

            // Reading the status waits for the server's response to the body written above.
            int statusCode = connection.getResponseCode();
            e40.m("CctTransportBackend", "Status Code: " + statusCode);
            e40.m("CctTransportBackend",
                    "Content-Type: " + connection.getHeaderField("Content-Type"));
            e40.m("CctTransportBackend",
                    "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

            if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
                String locationStr = connection.getHeaderField("Location");
                return new i3.b_2.b_3(statusCode, new java.net.URL(locationStr), 0L);
            }
            if (statusCode != 200) {
                return new i3.b_2.b_3(statusCode, null, 0L);
            }

            i3.b_2.b_3 response;
            try (InputStream inputStream = connection.getInputStream()) {
                // The body is un-gzipped only when the response says Content-Encoding is gzip;
                // otherwise it is read as it is.
                InputStream gzipCandidate = "gzip".equals(
                        connection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    BufferedReader reader =
                            new BufferedReader(new InputStreamReader(gzipCandidate));
                    // Only the a field of the parsed j3.m_2 is kept, as the third value of the
                    // result.
                    long nextRequestMs = ((j3.m_2)
                            j3.s_2.a(reader)).a;
                    response = new i3.b_2.b_3(statusCode, null, nextRequestMs);
                } catch (Throwable t) {
                    if (gzipCandidate != null) {
                        try {
                            gzipCandidate.close();
                        } catch (Throwable t3) {
                            t.addSuppressed(t3);
                        }
                    }
                    throw t;
                }
                if (gzipCandidate != null) {
                    gzipCandidate.close();
                }
            }
            return response;
        } catch (Throwable t) {
            // Checked exceptions such as IOException leave this method unwrapped, even though the
            // outer catch takes every Throwable.
            throw rethrow(t);
        }
    }

    @Override
    public Object createComponent(y6.ComponentContainer container) {
        // Returns the wrapped instance regardless of the container.
        return target;
    }

    /**
     * The cast to T is erased, so the Throwable is thrown as it is. The RuntimeException return
     * type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
