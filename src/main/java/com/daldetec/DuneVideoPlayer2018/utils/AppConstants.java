/*
 * Holds shared string keys. These are MediaStore column names for querying video and audio, a key
 * for the last played item, and extra names for passing a folder and a list position between
 * screens through Intents.
 */
package com.daldetec.DuneVideoPlayer2018.utils;

import android.provider.MediaStore;

public class AppConstants {
    /**
     * These alias the platform's own column names, so cursor projections and column lookups use
     * the real MediaStore columns.
     */
    public static final String VIDEO_ID = MediaStore.Video.Media._ID;
    public static final String VIDEO_DISPLAY_NAME = MediaStore.Video.VideoColumns.DISPLAY_NAME;
    public static final String VIDEO_DATA = MediaStore.Video.Media.DATA;
    public static final String VIDEO_DURATION = MediaStore.Video.Media.DURATION;
    public static final String VIDEO_SIZE = MediaStore.Video.Media.SIZE;
    /**
     * Unlike its neighbours, this is an app-defined key rather than a MediaStore column.
     */
    public static final String LAST_PLAYED_MEDIA = "last_played_media";

    public static final String AUDIO_ID = MediaStore.Audio.Media._ID;
    public static final String AUDIO_DISPLAY_NAME = MediaStore.Audio.AudioColumns.DISPLAY_NAME;
    public static final String AUDIO_DATA = MediaStore.Audio.Media.DATA;
    public static final String AUDIO_DURATION = MediaStore.Audio.Media.DURATION;
    public static final String AUDIO_SIZE = MediaStore.Audio.Media.SIZE;

    public static final String INTENT_FOLDER_PATH = "FOLDER_PATH";
    public static final String INTENT_FOLDER_NAME = "FOLDER_NAME";
    public static final String INTENT_FOLDER_ITEMS = "FOLDER_ITEMS";
    public static final String INTENT_ITEM_POSITION = "ITEM_POSITION";

}
