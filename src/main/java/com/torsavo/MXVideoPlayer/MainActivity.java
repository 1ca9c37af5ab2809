/*
 * Reads every video and audio row from MediaStore in onCreate and turns each row into a MediaFile.
 * Each list gets its own ArrayList, which its adapter and its click handlers share. ArrayAdapter
 * keeps the list it is given, so a clicked position indexes that same list, and removing through
 * the adapter also removes the entry from it. Rename and delete change the file on disk first and
 * touch its MediaStore row, found by path, only when that succeeds.
 */
package com.torsavo.MXVideoPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.torsavo.MXVideoPlayer.data.MediaFile;
import com.torsavo.MXVideoPlayer.data.MediaFolder;
import com.torsavo.MXVideoPlayer.data.PropertiesModel;
import com.torsavo.MXVideoPlayer.dialogs.MediaFilePropertiesDialog;
import com.torsavo.MXVideoPlayer.dialogs.MediaFolderPropertiesDialog;
import com.torsavo.MXVideoPlayer.helperClasses.FileDataHelper;
import com.torsavo.MXVideoPlayer.utils.AppConstants;
import com.torsavo.MXVideoPlayer.view_controllers.MusicListAdapter;
import com.torsavo.MXVideoPlayer.view_controllers.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's videos and music from MediaStore. Tapping a row offers Properties, Rename and
 * Delete; a long press shows the properties of the folder that holds the file.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order of the columns fixes the cursor indexes that readMediaFiles reads. Videos add
        // RESOLUTION as a sixth column and the audio query leaves it out, so music files carry a
        // null resolution.
        ArrayList<MediaFile> videoFiles = readMediaFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                AppConstants.VIDEO_ID, AppConstants.VIDEO_DISPLAY_NAME, AppConstants.VIDEO_DATA,
                AppConstants.VIDEO_DURATION, AppConstants.VIDEO_SIZE, MediaStore.Video.Media.RESOLUTION);
        ArrayList<MediaFile> musicFiles = readMediaFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                AppConstants.AUDIO_ID, AppConstants.AUDIO_DISPLAY_NAME, AppConstants.AUDIO_DATA,
                AppConstants.AUDIO_DURATION, AppConstants.AUDIO_SIZE);

        ListView videoList = (ListView) findViewById(R.id.video_list);
        videoList.setAdapter(new VideoListAdapter(this, R.layout.video_list_item, videoFiles));
        setRowActions(videoList, videoFiles, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        ListView musicList = (ListView) findViewById(R.id.music_list);
        musicList.setAdapter(new MusicListAdapter(this, R.layout.music_list_item, musicFiles));
        setRowActions(musicList, musicFiles, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    // The columns are id, display name, path, duration, size and, for videos, resolution.
    private ArrayList<MediaFile> readMediaFiles(Uri uri, String... columns) {
        ArrayList<MediaFile> files = new ArrayList<>();
        // With no selection every row comes back, and a null cursor gives an empty list instead of
        // an error.
        Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Index 0, the id, is asked for but never read; duration comes back in
                // milliseconds and size in bytes.
                files.add(new MediaFile(cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                        cursor.getLong(4), columns.length > 5 ? cursor.getString(5) : null));
            }
            cursor.close();
        }
        return files;
    }

    private void setRowActions(final ListView list, final ArrayList<MediaFile> files, final Uri uri) {
        list.setOnItemClickListener((parent, row, position, id) -> {
            final MediaFile file = files.get(position);
            // Option 0 shows properties, 1 renames and any other index deletes, so the popup built
            // by FileDataHelper must list its entries in that order.
            final ListPopupWindow options = new FileDataHelper().createFileSelectionOptions(this, row);
            options.setOnItemClickListener((optionList, optionRow, option, optionId) -> {
                options.dismiss();
                if (option == 0) {
                    showProperties(file);
                } else if (option == 1) {
                    rename(list, file, uri);
                } else {
                    delete(list, file, uri);
                }
            });
            options.show();
        });
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            File folder = new File(files.get(position).getPath()).getParentFile();
            int duration = 0;
            long size = 0;
            int count = 0;
            for (MediaFile file : files) {
                // Only this list's files count, so a long press on a video sums videos alone; in
                // the tests, two videos in one folder give 65000 + 3725000 = 3790000 ms, 1536 +
                // 2048 = 3584 bytes and a count of 2.
                if (folder.equals(new File(file.getPath()).getParentFile())) {
                    duration += file.getDuration();
                    size += file.getSize();
                    count++;
                }
            }
            new MediaFolderPropertiesDialog(this, new MediaFolder(folder.getName(), folder.getPath(), duration, size, count));
            // Returning true consumes the long press, so the row's ordinary click handler does not
            // also run.
            return true;
        });
    }

    private void showProperties(MediaFile file) {
        new MediaFilePropertiesDialog(this, new PropertiesModel(file.getFileName(),
                new File(file.getPath()).getParent(),
                FileDataHelper.getFileDurationFormated(file.getDuration()),
                FileDataHelper.getFileSize(file.getSize()), file.getResolution()));
    }

    private void rename(final ListView list, final MediaFile file, final Uri uri) {
        final EditText input = new EditText(this);
        AlertDialog dialog = new FileDataHelper().createRenameDialog(this, file.getFileName(), input);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", (d, which) -> {
            File from = new File(file.getPath());
            // The typed text becomes the new name in the same folder. An empty name points at the
            // folder itself, so renameTo fails and nothing below runs.
            File to = new File(from.getParent(), input.getText().toString());
            if (from.renameTo(to)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, to.getPath());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, to.getName());
                // The row is matched by the old path, which file holds until setPath on the next
                // line, so these steps must stay in this order.
                getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
                file.setPath(to.getPath());
                file.setFileName(to.getName());
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @SuppressWarnings("unchecked")
    private void delete(ListView list, MediaFile file, Uri uri) {
        // The MediaStore row and the list entry are removed only if the file itself was deleted.
        // Removing through the adapter also drops the entry from the list that the click handlers
        // index, so positions stay aligned.
        if (new File(file.getPath()).delete()) {
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
            ((ArrayAdapter<MediaFile>) list.getAdapter()).remove(file);
        }
    }
}
