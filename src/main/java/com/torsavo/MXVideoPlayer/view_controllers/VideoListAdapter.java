/*
 * Binds MediaFile items to video rows and reuses each row's views through the holder stored with
 * setTag. On reuse the holder's position is updated so that late thumbnail results can be matched
 * to the row. Each item whose thumbnail is still missing starts a ThumbnailTask, while titles and
 * durations are set straight from the MediaFile.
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

import com.torsavo.MXVideoPlayer.R;
import com.torsavo.MXVideoPlayer.data.MediaFile;
import com.torsavo.MXVideoPlayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

/**
 * List adapter for video files with recycled rows. Thumbnails are fetched lazily by ThumbnailTask
 * and cached on the MediaFile.
 */
public class VideoListAdapter extends ArrayAdapter<MediaFile> {
    /**
     * Kept as an Activity so it can be handed to ThumbnailTask.
     */
    Activity context;
    private LayoutInflater mInflater;

    public VideoListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
        mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final VideoListItemViewHolder holder;

        // A row is inflated only when the ListView has none to recycle; attachToRoot is false
        // because the ListView adds the row itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.video_list_item, parent, false);
            holder = new VideoListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (VideoListItemViewHolder) convertView.getTag();
            // Without this update a recycled row would keep its old position, and a task from the
            // row's old item could draw onto it.
            holder.position = position;
        }

        final MediaFile videoFile = getItem(position);

        // A recycled row drops the old row's thumbnail until this file's own is fetched.
        holder.thumbImage.setImageBitmap(videoFile.getThumbnailBitmap());
        if (videoFile.getThumbnailBitmap() == null) {
            // THREAD_POOL_EXECUTOR runs tasks in parallel instead of one after another; the cast
            // picks the varargs call with no parameters.
            new ThumbnailTask(holder, videoFile, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }
        holder.txtTitle.setText(videoFile.getFileName());
        // Milliseconds become text, for example 65000 becomes "01:05".
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(videoFile.getDuration()));

        return convertView;
    }
}
