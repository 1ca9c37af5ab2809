/*
 * Loads a video's MediaStore thumbnail off the main thread for a list row. doInBackground finds
 * the video's MediaStore id by matching its file path, then asks MediaStore for the mini thumbnail
 * of that id. onPostExecute shows the bitmap and caches it on the MediaFile, but only if the
 * holder still shows the position captured when the task was created.
 */
package com.daldetec.DuneVideoPlayer2018.view_controllers;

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

    private int mPosition;
    private VideoListItemViewHolder holder;
    private MediaFile videoFile;
    private Activity context;

    public ThumbnailTask(VideoListItemViewHolder holder, MediaFile videoFile, Activity context) {
        this.mPosition = holder.position;
        this.holder = holder;
        this.videoFile = videoFile;
        this.context = context;
    }

    @Override
    protected Bitmap doInBackground(Void... arg0) {
        // get the thumbnail
        Bitmap curThumb = null;

        // Only _ID is read back. The path match uses the DATA column, which has the same name for
        // images and videos.
        final String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor vidsCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                MediaStore.Images.Media.DATA + "=?", new String[]{videoFile.getPath()}, null);
        // A path not yet in MediaStore has no row, and so no thumbnail.
        if (!vidsCursor.moveToFirst()) {
            vidsCursor.close();
            return curThumb;
        }
        long id = vidsCursor.getLong(vidsCursor.getColumnIndex(MediaStore.Video.Media._ID));
        vidsCursor.close();

        ContentResolver crThumb = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the mini thumbnail at full resolution, with no downscaling.
        options.inSampleSize = 1;
        curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, id, MediaStore.Video.Thumbnails.MINI_KIND, options);

    return curThumb;
}

@Override
protected void onPostExecute(Bitmap bitmap){
        try{
        // A stale result is neither shown nor cached, so a later bind of that file finds no bitmap
        // and can start a fresh lookup.
        if(this.holder.position == this.mPosition){
        holder.thumbImage.setImageBitmap(bitmap);
        videoFile.setThumbnailBitmap(bitmap);
        }
        }catch (Exception e) {
        e.printStackTrace();
        }
        }

}
