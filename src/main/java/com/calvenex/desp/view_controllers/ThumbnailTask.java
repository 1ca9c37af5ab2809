/*
 * Finds a video's MediaStore id by its file path on a background thread and fetches its MINI_KIND
 * thumbnail. Back on the UI thread, it shows the bitmap in the row and caches it on the MediaFile,
 * but only if the holder still shows the row it was started for.
 */
package com.calvenex.desp.view_controllers;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.torsavo.MXVideoPlayer.data.MediaFile;
import com.torsavo.MXVideoPlayer.view_controllers.VideoListItemViewHolder;

public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
    private MediaFile videoFile;
    private VideoListItemViewHolder holder;
    private Activity context;
    private int mPosition;

    public ThumbnailTask(VideoListItemViewHolder holder, MediaFile videoFile, Activity context) {
        // The position is captured now so that onPostExecute can tell whether the holder has since
        // been rebound to another row.
        mPosition = holder.position;
        this.holder = holder;
        this.videoFile = videoFile;
        this.context = context;
    }
    @Override
    protected Bitmap doInBackground(Void... voids) {
        String[] projection = new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA };
        // The "?" placeholder binds the path as an argument, so characters in the path need no
        // escaping.
        String selection = MediaStore.Video.Media.DATA + "=?";

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[] {videoFile.getPath() }, null);
        // A path not yet indexed in MediaStore has no row, and so no thumbnail.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // Only the first matching row's id is used.
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        // The cursor is closed before the thumbnail call; only the id is needed from it.
        cursor.close();
        ContentResolver crThumb = context.getContentResolver();
        BitmapFactory.Options options=new BitmapFactory.Options();
        // A sample size of 1 decodes the thumbnail at full size, without downscaling.
        options.inSampleSize = 1;
        Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, id, MediaStore.Video.Thumbnails.MINI_KIND, options);
        return curThumb;
    }
    @Override
    protected void onPostExecute(Bitmap videoThumbnail){
        try{
            // Only update if the recycled holder still shows the same row
            if(holder.position == mPosition){
                holder.thumbImage.setImageBitmap(videoThumbnail);
                // The bitmap is cached only when the row still matches. A stale result is
                // discarded, and the thumbnail is fetched again on a later bind.
                videoFile.setThumbnailBitmap(videoThumbnail);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
