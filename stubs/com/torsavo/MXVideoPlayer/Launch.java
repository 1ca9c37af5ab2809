package com.torsavo.MXVideoPlayer;

import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Starts the app under Robolectric, which stands in for the device:
 * mvn -q test -Dtest=Launch -Dmedia.dir=DIR
 * Each .mp4 and .mp3 file in DIR gets a row in the MediaStore stand-in, as a media scanner would
 * add it; MainActivity then starts and each list's rows are printed as the screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File[] files = new File(System.getProperty("media.dir", "")).listFiles();
        for (File file : files == null ? new File[0] : files) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int millis = duration == null ? 0 : Integer.parseInt(duration);
            if (file.getName().endsWith(".mp4")) {
                insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, millis, null);
            } else if (file.getName().endsWith(".mp3")) {
                insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, millis, null);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        print("Videos", (ListView) activity.findViewById(R.id.video_list));
        print("Music", (ListView) activity.findViewById(R.id.music_list));
    }

    /** Adds the row that a media scanner would make for file. */
    static void insert(Uri uri, File file, int duration, String resolution) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DURATION, duration);
        if (resolution != null) {
            values.put(MediaStore.MediaColumns.RESOLUTION, resolution);
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** Waits for the background tasks and runs what they post to the screen. */
    static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        do {
            while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
                Thread.sleep(10);
            }
            ShadowLooper.idleMainLooper();
        } while (pool.getCompletedTaskCount() < pool.getTaskCount());
    }

    private static void print(String title, ListView list) {
        System.out.println(title + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder line = new StringBuilder("  " + text(row, R.id.txtTitle) + "  " + text(row, R.id.txtduration));
            if (row.findViewById(R.id.txt_music_info) != null) {
                line.append("  ").append(text(row, R.id.txt_music_info));
            }
            System.out.println(line);
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
