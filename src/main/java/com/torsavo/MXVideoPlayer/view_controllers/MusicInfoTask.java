/*
 * Reads one audio file's artist and album off the main thread and shows them in a list row.
 * doInBackground reads the tags with MediaMetadataRetriever and writes them, plus a combined info
 * string, into the MediaFile. onPostExecute copies that string into the row only if the row still
 * shows the same position. Because the MediaFile keeps the string, the adapter can show it
 * directly on later binds.
 */
package com.torsavo.MXVideoPlayer.view_controllers;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.torsavo.MXVideoPlayer.data.MediaFile;

import java.io.IOException;

public class MusicInfoTask extends AsyncTask<Void, Void, String> {
    private Activity context;
    private int mPosition;
    private MusicListItemViewHolder holder;
    private MediaFile audioFile;

    public MusicInfoTask(MusicListItemViewHolder holder, MediaFile audioFile, Activity context) {
        // Position snapshot taken when the task is created. The adapter rewrites holder.position
        // when it reuses the row, so a later mismatch means the row now shows a different file.
        this.mPosition = holder.position;
        this.holder = holder;
        this.audioFile = audioFile;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(audioFile.getPath());
            audioFile.setArtist(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            audioFile.setAlbum(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        } catch (RuntimeException e) {
            // A missing or unreadable file has no tags either.
            e.printStackTrace();
        } finally {
            try {
                // Runs on both success and failure so the retriever is always released; the catch
                // covers the IOException that release declares.
                metaRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (audioFile.getArtist() == null || audioFile.getArtist().isEmpty())
            audioFile.setArtist("Unknown");
        if (audioFile.getAlbum() == null || audioFile.getAlbum().isEmpty())
            audioFile.setAlbum("Unknown");
        // Both tags are non-empty by this point, and equal tags are shown once: "Unknown" and
        // "Unknown" give "Unknown", while artist "A" with album "B" gives "A | B".
        if (audioFile.getAlbum().equals(audioFile.getArtist()))
            audioFile.setMusicInfoString(audioFile.getArtist());
        else
            audioFile.setMusicInfoString(audioFile.getArtist() + " | " + audioFile.getAlbum());
        return audioFile.getMusicInfoString();
    }

    @Override
    protected void onPostExecute(String musicInfo) {
        try {
            // A stale result is skipped here, but it was already stored in audioFile, so the next
            // getView for that item shows it without starting a new task.
            if (holder.position == mPosition) {
                holder.musicInfo.setText(audioFile.getMusicInfoString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
