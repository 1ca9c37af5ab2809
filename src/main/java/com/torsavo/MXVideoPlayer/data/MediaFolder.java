/*
 * Holds the totals that MainActivity's long-press handler sums over the loaded files sharing one
 * parent folder. Its values are fixed at construction and have no setters.
 */
package com.torsavo.MXVideoPlayer.data;

/**
 * A folder's totals over the media files it holds: duration in milliseconds, size in bytes.
 */
public class MediaFolder {
    private String displayName;
    private String path;
    private int mediaDuration;
    private long mediaSize;
    /**
     * Counts only the files of the list that was long-pressed, not everything on disk in the
     * folder.
     */
    private int numberOfMediaFiles;

    public MediaFolder(String displayName, String path, int mediaDuration, long mediaSize, int numberOfMediaFiles) {
        this.displayName = displayName;
        this.path = path;
        this.mediaDuration = mediaDuration;
        this.mediaSize = mediaSize;
        this.numberOfMediaFiles = numberOfMediaFiles;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public long getMediaSize() {
        return mediaSize;
    }

    public int getNumberOfMediaFiles() {
        return numberOfMediaFiles;
    }
}
