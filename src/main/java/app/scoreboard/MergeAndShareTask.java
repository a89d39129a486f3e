/*
 * Combines a top bitmap and an optional bottom bitmap into one image, saves it as a JPEG in the
 * app's files directory, and hands a FileProvider URI for it to the navigator's share action. Both
 * input bitmaps are recycled once drawn, so callers must not use them after this task runs. If
 * writing the file fails, the user sees a message and nothing is shared.
 */
package app.scoreboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MergeAndShareTask implements Runnable {
    public final ScoreBoardActivity activity;
    public final Bitmap topBitmap;
    public final Bitmap bottomBitmap;

    public MergeAndShareTask(ScoreBoardActivity scoreBoardActivity, Bitmap bitmap, Bitmap bitmap2) {
        this.activity = scoreBoardActivity;
        this.topBitmap = bitmap;
        this.bottomBitmap = bitmap2;
    }

    @Override
    public final void run() {
        ScoreBoardActivity scoreBoardActivity = this.activity;
        Bitmap bitmap = this.topBitmap;
        Bitmap bitmap2 = this.bottomBitmap;
        // Stack both bitmaps vertically on a white background.
        int height = bitmap.getHeight();
        if (bitmap2 != null) {
            height += bitmap2.getHeight();
        }
        // The result takes the top bitmap's width and config, so a wider bottom bitmap is cut at
        // the right edge.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), height, bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        // White fills any area that neither bitmap covers.
        canvas.drawColor(Color.WHITE);
        File file = null;
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        if (bitmap2 != null) {
            // The bottom bitmap starts where the top one ends, for example at y 800 under an
            // 800-pixel-high top.
            canvas.drawBitmap(bitmap2, 0.0f, (float) bitmap.getHeight(), null);
            bitmap2.recycle();
        }
        bitmap.recycle();
        try {
            File filesDir = scoreBoardActivity.getFilesDir();
            File screenshotFile = new File(filesDir, "screenshot.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(screenshotFile);
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // file is set only after the write succeeds, so any IOException leaves it null.
            file = screenshotFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file == null) {
            scoreBoardActivity.showMessage("Can't share the score board");
            return;
        }
        // The authority string must match the provider declared for the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(scoreBoardActivity, "com.evsara.rummy", file);
        scoreBoardActivity.navigator.shareImage(uri);
    }
}
