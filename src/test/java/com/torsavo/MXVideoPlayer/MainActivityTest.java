/*
 * Drives MainActivity under Robolectric against MediaStoreProvider, which is registered for the
 * MediaStore authority before each test. start() writes real files into a temporary folder,
 * inserts their rows, launches the activity and waits through Launch.settle for background tasks.
 * Every test therefore begins with two videos in Movies and three songs in Music. The tests act as
 * a user would: choose taps a row and then a popup option, and dialogs are found through
 * Robolectric's shadows. count reads MediaStore directly to check that rename and delete keep the
 * rows in step with the disk.
 */
package com.torsavo.MXVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavo.MXVideoPlayer.data.MediaFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * ShadowMediaStore returns this one bitmap for every thumbnail, so assertSame can check that
     * the same object reached both the cache and the view.
     */
    private final Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private File movies;
    private File trip;
    private MainActivity activity;
    private ListView videos;
    private ListView music;

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        movies = folder.newFolder("Movies");
        File songs = folder.newFolder("Music");
        // 1536 bytes shows as "1.5 KB", and 65000 ms shows as "01:05".
        trip = file(movies, "trip.mp4", 1536);
        Launch.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, trip, 65000, "1280x720");
        Launch.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(movies, "party.mp4", 2048), 3725000, "640x480");
        File tagged = file(songs, "tagged.mp3", 100);
        // Only tagged.mp3 gets artist and album; plain.mp3 has no metadata, and broken.mp3 throws
        // on setDataSource, so both of those show "Unknown".
        ShadowMediaMetadataRetriever.addMetadata(tagged.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Artist");
        ShadowMediaMetadataRetriever.addMetadata(tagged.getPath(), MediaMetadataRetriever.METADATA_KEY_ALBUM, "Album");
        Launch.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tagged, 200000, null);
        Launch.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file(songs, "plain.mp3", 100), 5000, null);
        File broken = file(songs, "broken.mp3", 100);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException());
        Launch.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, broken, 5000, null);

        // setup() runs create, start, resume and visible, so both lists lay out their rows and
        // getChildAt works.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        videos = (ListView) activity.findViewById(R.id.video_list);
        music = (ListView) activity.findViewById(R.id.music_list);
        // Waits for the thumbnail and tag tasks and runs what they post, so the rows are final
        // before any assertion.
        Launch.settle();
    }

    @Test
    public void listsVideosWithThumbnailsAndMusicWithTags() {
        assertEquals("trip.mp4", text(videos, 0, R.id.txtTitle));
        assertEquals("01:05", text(videos, 0, R.id.txtduration));
        assertEquals("01:02:05", text(videos, 1, R.id.txtduration));
        assertSame(thumbnail, ((MediaFile) videos.getItemAtPosition(1)).getThumbnailBitmap());
        ImageView image = (ImageView) videos.getChildAt(1).findViewById(R.id.imgIcon);
        assertSame(thumbnail, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // The activity must leave no managed cursor behind.
        assertTrue(shadowOf(activity).getManagedCursors().isEmpty());

        assertEquals("tagged.mp3", text(music, 0, R.id.txtTitle));
        // 200000 ms is 3 min 20 s.
        assertEquals("03:20", text(music, 0, R.id.txtduration));
        assertEquals("Artist | Album", text(music, 0, R.id.txt_music_info));
        assertEquals("Unknown", text(music, 1, R.id.txt_music_info));
        assertEquals("Unknown", text(music, 2, R.id.txt_music_info));
    }

    @Test
    public void aVideoGoneFromMediaStoreBeforeItsThumbnailLoadsShowsNone() {
        // Tasks run on the calling thread, so one that throws fails the test as it would crash the app.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // create() runs onCreate, so this activity has already read trip's row. Deleting the row
        // now means the thumbnail task for that row runs while its MediaStore row is gone.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{trip.getPath()});
        ListView list = (ListView) controller.start().resume().visible().get().findViewById(R.id.video_list);
        ShadowLooper.idleMainLooper();
        // Row 0 ends up with no bitmap, while the next video still gets its thumbnail.
        assertNull(((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.imgIcon)).getDrawable()).getBitmap());
        assertSame(thumbnail, ((MediaFile) list.getItemAtPosition(1)).getThumbnailBitmap());
    }

    @Test
    public void propertiesShowTheVideosValuesAndOkClosesThem() {
        choose(videos, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is the file name without its extension.
        assertEquals("trip", text(dialog, R.id.dialog_title));
        assertEquals("trip.mp4", text(dialog, R.id.file_name));
        assertEquals(movies.getPath(), text(dialog, R.id.file_location));
        assertEquals("01:05", text(dialog, R.id.file_duration));
        assertEquals("1.5 KB", text(dialog, R.id.file_size));
        assertEquals("1280x720", text(dialog, R.id.file_resolution));
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renameMovesTheFileAndItsRowsAndAnEmptyNameChangesNothing() {
        // An empty name must leave the file, the row text and the MediaStore row unchanged.
        rename("");
        assertTrue(trip.exists());
        assertEquals("trip.mp4", text(videos, 0, R.id.txtTitle));
        assertEquals(1, count(trip));

        rename("holiday.mp4");
        File renamed = new File(movies, "holiday.mp4");
        assertFalse(trip.exists());
        assertTrue(renamed.exists());
        assertEquals("holiday.mp4", text(videos, 0, R.id.txtTitle));
        // The old path has no row left, and the new path has exactly one.
        assertEquals(0, count(trip));
        assertEquals(1, count(renamed));
    }

    @Test
    public void deleteRemovesTheFileAndItsRows() {
        // Option 2 deletes, which leaves one video, and party.mp4 moves up to row 0.
        choose(videos, 0, 2);
        assertFalse(trip.exists());
        assertEquals(0, count(trip));
        assertEquals(1, videos.getCount());
        assertEquals("party.mp4", text(videos, 0, R.id.txtTitle));
    }

    @Test
    public void longPressShowsTheFoldersTotals() {
        // Both videos sit in Movies: 3790000 ms shows as "01:03:10", 3584 bytes as "3.5 KB", and
        // the count is 2.
        videos.getOnItemLongClickListener().onItemLongClick(videos, videos.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Movies", text(dialog, R.id.dialog_title));
        // The location row shows the folder that contains Movies, which is the temporary root.
        assertEquals(folder.getRoot().getPath(), text(dialog, R.id.file_location));
        assertEquals("01:03:10", text(dialog, R.id.file_duration));
        assertEquals("3.5 KB", text(dialog, R.id.file_size));
        assertEquals("2", text(dialog, R.id.no_of_files));
    }

    private void choose(ListView list, int row, int option) {
        list.performItemClick(list.getChildAt(row), row, row);
        // Taps the option in the popup that the row click just opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(option);
        ShadowLooper.idleMainLooper();
    }

    private void rename(String name) {
        choose(videos, 0, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Relies on createRenameDialog having set the passed EditText as the dialog's view.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int count(File file) {
        // Matches the video table by exact path, the same key that rename and delete use.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Writes size zero bytes, so File.length and the inserted _size column agree.
     */
    private static File file(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * getChildAt counts visible children, so row equals the list position only while the list is
     * scrolled to the top.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
