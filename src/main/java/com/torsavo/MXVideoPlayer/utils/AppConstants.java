/*
 * Collects string keys that several classes share. These are aliases for MediaStore video and
 * audio column names, so every query and cursor uses one name for each column. There are also
 * fixed string keys whose names tie them to the last played media and to intent extras for an item
 * position and a folder's name, path and items.
 */
package com.torsavo.MXVideoPlayer.utils;

import android.provider.MediaStore;

public class AppConstants {
    public static final String VIDEO_DATA = MediaStore.Video.Media.DATA;
    public static final String VIDEO_ID = MediaStore.Video.Media._ID;
    public static final String VIDEO_DISPLAY_NAME = MediaStore.Video.Media.DISPLAY_NAME;
    public static final String VIDEO_SIZE = MediaStore.Video.Media.SIZE;
    public static final String VIDEO_DURATION = MediaStore.Video.Media.DURATION;

    public static final String AUDIO_DATA = MediaStore.Audio.Media.DATA;
    public static final String AUDIO_ID = MediaStore.Audio.Media._ID;
    public static final String AUDIO_DISPLAY_NAME = MediaStore.Audio.Media.DISPLAY_NAME;
    public static final String AUDIO_SIZE = MediaStore.Audio.Media.SIZE;
    public static final String AUDIO_DURATION = MediaStore.Audio.Media.DURATION;

    public static final String LAST_PLAYED_MEDIA = "last_played_media";

    public static final String INTENT_ITEM_POSITION = "ITEM_POSITION";

    public static final String INTENT_FOLDER_NAME = "FOLDER_NAME";
    public static final String INTENT_FOLDER_PATH = "FOLDER_PATH";
    public static final String INTENT_FOLDER_ITEMS = "FOLDER_ITEMS";

}
