/*
 * Loads a video's MediaStore mini thumbnail off the main thread and shows it in a list row.
 * doInBackground maps the file path to its MediaStore _ID and asks MediaStore for the thumbnail.
 * onPostExecute shows the bitmap and caches it on the MediaFile only if the holder still has the
 * position captured in the constructor. Rows reused in the meantime therefore keep their new
 * content.
 */
package com.torsavo.MXVideoPlayer.view_controllers;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.torsavo.MXVideoPlayer.data.MediaFile;

public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
    private Activity context;
    private int mPosition;
    private VideoListItemViewHolder holder;
    private MediaFile videoFile;

    public ThumbnailTask(VideoListItemViewHolder holder, MediaFile videoFile, Activity context) {
        this.mPosition = holder.position;
        this.holder = holder;
        this.videoFile = videoFile;
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        String[] proj = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA};
        // Finds the MediaStore row whose DATA path equals this file's path, to get the _ID that
        // getThumbnail needs. A file not yet scanned has no row, and so no thumbnail.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Video.Media.DATA + "=?",
                new String[]{videoFile.getPath()}, null);
        // No matching row gives a null bitmap, which onPostExecute still sets and caches when the
        // position matches.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        cursor.close();

        ContentResolver crThumb = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the thumbnail at full resolution, with no downscaling.
        options.inSampleSize = 1;
        Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, id, MediaStore.Video.Thumbnails.MINI_KIND, options);

        return curThumb;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        try {
            if (holder.position == mPosition) {
                holder.thumbImage.setImageBitmap(bitmap);
                // Only a bitmap that was actually shown is cached; a stale result is discarded,
                // and the MediaFile keeps no bitmap from this run.
                videoFile.setThumbnailBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
