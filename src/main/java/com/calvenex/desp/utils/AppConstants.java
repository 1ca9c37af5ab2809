/*
 * Shared string keys: one for the last played media, the Intent extra names used to pass a folder
 * and an item position between screens, and the MediaStore column names used in video and audio
 * queries.
 */
package com.calvenex.desp.utils;

import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

public class AppConstants {

    public static final String LAST_PLAYED_MEDIA = "last_played_media";

    public static final String INTENT_FOLDER_NAME = "FOLDER_NAME";
    public static final String INTENT_FOLDER_PATH = "FOLDER_PATH";
    public static final String INTENT_FOLDER_ITEMS = "FOLDER_ITEMS";
    public static final String INTENT_ITEM_POSITION = "ITEM_POSITION";

    /**
     * The ID and display-name keys are the same platform columns for video and audio. Duration,
     * size and path are taken from the matching Video or Audio media class.
     */
    public static final String VIDEO_ID = BaseColumns._ID;
    public static final String VIDEO_DURATION = MediaStore.Video.Media.DURATION;
    public static final String VIDEO_SIZE = MediaStore.Video.Media.SIZE;
    public static final String VIDEO_DISPLAY_NAME = OpenableColumns.DISPLAY_NAME;
    /**
     * The DATA column holds the file's filesystem path.
     */
    public static final String VIDEO_DATA = MediaStore.Video.Media.DATA;

    public static final String AUDIO_ID = BaseColumns._ID;
    public static final String AUDIO_DURATION = MediaStore.Audio.Media.DURATION;
    public static final String AUDIO_SIZE = MediaStore.Audio.Media.SIZE;
    public static final String AUDIO_DISPLAY_NAME = OpenableColumns.DISPLAY_NAME;
    public static final String AUDIO_DATA = MediaStore.Audio.Media.DATA;

}
