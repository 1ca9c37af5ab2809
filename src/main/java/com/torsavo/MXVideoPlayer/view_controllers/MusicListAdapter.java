/*
 * Binds a list of audio MediaFiles to reused rows that show artwork, title, artist/album text and
 * duration. Each row keeps a MusicListItemViewHolder in its tag, so its views are looked up only
 * once. The holder's position is refreshed on every bind so that MusicInfoTask can drop results
 * meant for an earlier position. Artwork comes through Glide unless the MediaFile already holds a
 * bitmap, and tag text is cached on the MediaFile once read.
 */
package com.torsavo.MXVideoPlayer.view_controllers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.torsavo.MXVideoPlayer.R;
import com.torsavo.MXVideoPlayer.data.MediaFile;
import com.torsavo.MXVideoPlayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

public class MusicListAdapter extends ArrayAdapter<MediaFile> {
    Activity context;
    private LayoutInflater mInflater;

    public MusicListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
        mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final MusicListItemViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.music_list_item, parent, false);
            holder = new MusicListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (MusicListItemViewHolder) convertView.getTag();
            // Must be updated on reuse, because MusicInfoTask compares this value with the
            // position it captured.
            holder.position = position;
        }

        final MediaFile audioFile = getItem(position);

        if (audioFile.getThumbnailBitmap() == null) {
            // Loads from the file path and shows the placeholder while loading and on failure;
            // loading into thumbImage also replaces any earlier Glide request on that view.
            Glide.with(context)
                    .load(audioFile.getPath())
                    .centerCrop()
                    .placeholder(R.drawable.ic_music_item_place_holder)
                    .crossFade()
                    .error(R.drawable.ic_music_item_place_holder)
                    .into(holder.thumbImage);
        } else {
            // A recycled row drops the old row's artwork, loaded or still loading, for the cached one.
            Glide.clear(holder.thumbImage);
            holder.thumbImage.setImageBitmap(audioFile.getThumbnailBitmap());
        }
        if (audioFile.getMusicInfoString() == null) {
            MusicInfoTask musicInfoTask = new MusicInfoTask(holder, audioFile, context);
            // THREAD_POOL_EXECUTOR lets several rows read tags at the same time instead of
            // queueing on AsyncTask's default serial executor.
            musicInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);    //spins off another thread
        } else {
            holder.musicInfo.setText(audioFile.getMusicInfoString());
        }
        holder.txtTitle.setText(audioFile.getFileName());
        // A TextView runs its marquee only while selected, so a long title can scroll if the
        // layout uses marquee ellipsizing.
        holder.txtTitle.setSelected(true);
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(audioFile.getDuration()));

        return convertView;
    }
}
