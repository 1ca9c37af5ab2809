/*
 * Builds an audio file's artist and album line off the main thread and puts it into a list row.
 * doInBackground reads the tags with MediaMetadataRetriever and writes them, along with the
 * combined line, back onto the MediaFile, so later binds reuse it instead of starting another
 * task. onPostExecute then sets the row's text, but only if the holder still shows the position it
 * had when the task was created.
 */
package com.daldetec.DuneVideoPlayer2018.view_controllers;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.torsavo.MXVideoPlayer.data.MediaFile;

import java.io.IOException;

public class MusicInfoTask extends AsyncTask<Void, Void, String> {
    private int mPosition;
    private MusicListItemViewHolder holder;
    private MediaFile audioFile;
    private Activity context;

    public MusicInfoTask(MusicListItemViewHolder holder, MediaFile audioFile, Activity context) {
        // The position is captured now so that onPostExecute can tell whether the list has
        // recycled this holder for another row in the meantime.
        this.mPosition = holder.position;
        this.holder = holder;
        this.audioFile = audioFile;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... arg0) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(audioFile.getPath());
            audioFile.setArtist(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            audioFile.setAlbum(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        } catch (RuntimeException e) {
            // A missing or unreadable file has no tags either.
            e.printStackTrace();
        } finally {
            try {
                // release sits in finally so that the retriever's resources are freed even when
                // setDataSource throws.
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(audioFile.getArtist() == null || audioFile.getArtist().isEmpty()){
            audioFile.setArtist("Unknown");
        }
        if(audioFile.getAlbum() == null || audioFile.getAlbum().isEmpty()){
            audioFile.setAlbum("Unknown");
        }

        // Equal tags are shown once. Artist and album both missing gives "Unknown"; artist "A"
        // with album "B" gives "A | B".
        if (audioFile.getAlbum().equals(audioFile.getArtist())) {
            audioFile.setMusicInfoString(audioFile.getArtist());
        } else {
            audioFile.setMusicInfoString(audioFile.getArtist() + " | " + audioFile.getAlbum());
        }
        return audioFile.getMusicInfoString();
    }

    @Override
    protected void onPostExecute(String musicInfo) {
        try {
            // only update if the holder has not been recycled for another row
            if (this.holder.position == this.mPosition) {
                holder.musicInfo.setText(audioFile.getMusicInfoString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
