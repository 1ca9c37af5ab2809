/*
 * Carries one MediaStore row through the app: MainActivity builds it and rewrites its name and
 * path on rename, and the video adapter reads it to fill a row. The thumbnail and music text
 * fields start null and are filled later, so null means not yet loaded, and VideoListAdapter tests
 * the thumbnail for null before starting a task.
 */
package com.torsavo.MXVideoPlayer.data;

import android.graphics.Bitmap;

/**
 * One video or audio file as MediaStore lists it. The duration is in milliseconds and the size in
 * bytes. The thumbnail and the artist, album and info texts are cached here by the background tasks.
 */
public class MediaFile {
    private String fileName;
    /**
     * The path is the key that rename and delete use to find the MediaStore row, so it must follow
     * the file on disk.
     */
    private String path;
    private int duration;
    private long size;
    /**
     * Null for music files, because readMediaFiles reads a resolution only when a sixth column was
     * asked for.
     */
    private String resolution;
    private Bitmap thumbnailBitmap;
    private String artist;
    private String album;
    private String musicInfoString;

    public MediaFile(String fileName, String path, int duration, long size, String resolution) {
        this.fileName = fileName;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.resolution = resolution;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getMusicInfoString() {
        return musicInfoString;
    }

    public void setMusicInfoString(String musicInfoString) {
        this.musicInfoString = musicInfoString;
    }
}
