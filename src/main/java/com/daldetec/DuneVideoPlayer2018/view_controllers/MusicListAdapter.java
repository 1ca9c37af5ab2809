/*
 * Binds MediaFile entries to music list rows, reusing row views and their holders. Each bind sets
 * the title and duration at once. It loads artwork with Glide unless a bitmap is already cached on
 * the MediaFile. It either shows the cached artist/album line or starts a MusicInfoTask that
 * computes and stores it. Because holders are reused, each bind rewrites the holder's position
 * field, and that is what lets a background task drop a result meant for an earlier row.
 */
package com.daldetec.DuneVideoPlayer2018.view_controllers;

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
import com.daldetec.DuneVideoPlayer2018.R;
import com.torsavo.MXVideoPlayer.data.MediaFile;
import com.daldetec.DuneVideoPlayer2018.helperClasses.FileDataHelper;

import java.util.ArrayList;

public class MusicListAdapter extends ArrayAdapter<MediaFile> {

    private LayoutInflater mInflater;

    Activity context;

    public MusicListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
        // The inflater comes from the activity, so inflated rows pick up the activity's theme.
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        MusicListItemViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.music_list_item, parent, false);

            holder = new MusicListItemViewHolder(convertView, position);

            convertView.setTag(holder);

        }else {
            holder = (MusicListItemViewHolder) convertView.getTag();
            // A reused view keeps its old holder. Updating the position here marks any task still
            // running for the previous row as stale.
            holder.position = position;
        }

        MediaFile audioFile = getItem(position);

        if (audioFile.getThumbnailBitmap() == null) {
            // Glide decodes artwork from the file path itself and shows the placeholder while
            // loading and on error.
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
            // The thread-pool executor lets many rows read tags in parallel, instead of queuing
            // behind one another on AsyncTask's default serial executor.
            new MusicInfoTask(holder, audioFile, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
        } else {
            holder.musicInfo.setText(audioFile.getMusicInfoString());
        }

        holder.txtTitle.setText(audioFile.getFileName());
        // Selection is what lets a TextView set to marquee ellipsizing scroll its text.
        holder.txtTitle.setSelected(true);
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(audioFile.getDuration()));

        return convertView;
    }
}
