/*
 * Carries the strings that MainActivity.showProperties formats for one file to the properties
 * dialog. Its values are fixed at construction and have no setters.
 */
package com.torsavo.MXVideoPlayer.data;

/**
 * One file's properties, already formatted for MediaFilePropertiesDialog.
 */
public class PropertiesModel {
    private String fileName;
    /**
     * The folder that holds the file, not the file's own path.
     */
    private String location;
    private String duration;
    private String size;
    /**
     * Null for music files.
     */
    private String resolution;

    public PropertiesModel(String fileName, String location, String duration, String size, String resolution) {
        this.fileName = fileName;
        this.location = location;
        this.duration = duration;
        this.size = size;
        this.resolution = resolution;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocation() {
        return location;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }
}
