/*
 * Saves ScoreBoardActivity2's captured bitmap as a full-quality JPEG in the app's files directory
 * and shares it through a FileProvider URI. A missing bitmap or a failed write shows the same
 * message and stops, so a share starts only for a file that was written.
 */
package app.scoreboard;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareBitmapTask implements Runnable {
    public final ScoreBoardActivity2 activity;
    public final Bitmap bitmap;

    public ShareBitmapTask(ScoreBoardActivity2 scoreBoardActivity2, Bitmap bitmap) {
        this.activity = scoreBoardActivity2;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ScoreBoardActivity2 scoreBoardActivity2 = this.activity;
        Bitmap bitmap = this.bitmap;
        File file;
        // An empty page gives no bitmap, and then there is nothing to share.
        if (bitmap == null) {
            scoreBoardActivity2.showMessage("Can't share the score board");
            return;
        }
        try {
            File filesDir = scoreBoardActivity2.getFilesDir();
            // The fixed name overwrites the previous screenshot each time.
            file = new File(filesDir, "screenshot.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException iOException) {
            iOException.printStackTrace();
            // A null file sends the failure to the message below.
            file = null;
        }
        if (file == null) {
            scoreBoardActivity2.showMessage("Can't share the score board");
            return;
        }
        // The authority must match the app's declared FileProvider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(scoreBoardActivity2, "com.evsara.rummy", file);
        scoreBoardActivity2.navigator.shareImage(uri);
    }
}
