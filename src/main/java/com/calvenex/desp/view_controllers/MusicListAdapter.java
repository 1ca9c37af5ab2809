/*
 * Binds MediaFile entries to recycled music_list_item rows through a MusicListItemViewHolder
 * stored in each view's tag. Glide loads the artwork from the file path unless the MediaFile
 * already holds a bitmap. The artist/album line is computed once per file by a MusicInfoTask,
 * which stores it on the MediaFile for later binds. Each bind refreshes holder.position, so a task
 * started for an earlier row can see that the view has moved on and skip its update.
 */
package com.calvenex.desp.view_controllers;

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
import com.calvenex.desp.R;
import com.torsavo.MXVideoPlayer.data.MediaFile;
import com.calvenex.desp.helperClasses.FileDataHelper;

import java.util.ArrayList;

public class MusicListAdapter extends ArrayAdapter<MediaFile> {
    Activity context;
    private LayoutInflater mInflater;

    public MusicListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
        // The inflater is looked up once and reused for every new row.
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MusicListItemViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.music_list_item,parent,false);
            // A new row gets a holder that caches its view lookups, tagged onto the view for
            // reuse.
            holder = new MusicListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        }
        else {
            holder = (MusicListItemViewHolder)convertView.getTag();
            // A reused row keeps its holder; updating the position makes pending tasks for the old
            // row skip their update.
            holder.position = position;
        }
        final MediaFile audioFile = getItem(position);

        // Without a cached bitmap, Glide decodes artwork from the file. It shows the placeholder
        // while loading and also when there is none.
        if (audioFile.getThumbnailBitmap() == null) {
            Glide.with(context)
                    .load(audioFile.getPath())
                    .centerCrop()
                    .placeholder(R.drawable.ic_music_item_place_holder)
                    .crossFade()
                    .error(R.drawable.ic_music_item_place_holder)
                    .into(holder.thumbImage);
        }
        else {
            // A recycled row drops the old row's artwork, loaded or still loading, for the cached one.
            Glide.clear(holder.thumbImage);
            holder.thumbImage.setImageBitmap(audioFile.getThumbnailBitmap());
        }
        // The info string stays null until a task finishes. Binding the same file again before
        // then starts another task.
        if(audioFile.getMusicInfoString()==null){
            MusicInfoTask musicInfoTask = new MusicInfoTask(holder, audioFile, context);
            // THREAD_POOL_EXECUTOR runs tasks in parallel rather than on AsyncTask's default
            // serial executor, so one slow file does not hold up other rows.
            musicInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,(Void[])null);
        }
        else{
            holder.musicInfo.setText(audioFile.getMusicInfoString());
        }
        holder.txtTitle.setText(audioFile.getFileName());
        // A TextView runs its marquee scrolling only while it is selected.
        holder.txtTitle.setSelected(true);
        // The stored duration is in milliseconds and shows as mm:ss or hh:mm:ss.
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(audioFile.getDuration()));
        return convertView;
    }
}
