/*
 * Reads an audio file's artist and album tags on a background thread and substitutes "Unknown" for
 * missing tags. It stores a combined info string on the MediaFile so that later binds can reuse it
 * instead of starting a new task. On the UI thread it writes that string into the list row only if
 * the holder still shows the position it was started for.
 */
package com.calvenex.desp.view_controllers;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.torsavo.MXVideoPlayer.data.MediaFile;

import java.io.IOException;

public class MusicInfoTask extends AsyncTask<Void, Void, String> {
    private MediaFile audioFile;
    private MusicListItemViewHolder holder;
    private Activity context;
    private int mPosition;

    public MusicInfoTask(MusicListItemViewHolder holder, MediaFile audioFile, Activity context) {
        // The position is captured now because the adapter overwrites holder.position when it
        // reuses this view for another row.
        mPosition = holder.position;
        this.holder = holder;
        this.audioFile = audioFile;
        this.context = context;
    }
    @Override
    protected String doInBackground(Void... voids) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(audioFile.getPath());
            audioFile.setArtist(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            audioFile.setAlbum(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        }
        catch (RuntimeException e){
            // A missing or unreadable file has no tags either.
            e.printStackTrace();
        }
        finally {
            try {
                // Releasing in finally frees the retriever even when setDataSource throws;
                // release() is declared to throw IOException here.
                metaRetriever.release();
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
        // A null or empty tag becomes "Unknown", so the comparison below never sees null.
        if (audioFile.getArtist() == null || audioFile.getArtist().isEmpty()){
            audioFile.setArtist("Unknown");
        }
        if (audioFile.getAlbum() == null || audioFile.getAlbum().isEmpty()){
            audioFile.setAlbum("Unknown");
        }
        // Artist "A" with album "B" gives "A | B". When both are missing the result is just
        // "Unknown", not "Unknown | Unknown".
        if(audioFile.getAlbum().equals(audioFile.getArtist()))
            audioFile.setMusicInfoString(audioFile.getArtist());
        else
            audioFile.setMusicInfoString(audioFile.getArtist()+" | "+audioFile.getAlbum());
        return audioFile.getMusicInfoString();
    }
    @Override
    protected void onPostExecute(String musicInfo){
        try{
            // Only update if the recycled holder still shows the same row
            if(holder.position == mPosition){
                // This uses the string stored on the MediaFile, which is the same value passed in
                // as musicInfo.
                holder.musicInfo.setText(audioFile.getMusicInfoString());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
