package com.torsavo.MXVideoPlayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavo.MXVideoPlayer.R;

/**
 * Holds one video row's views. position is reassigned on recycle, and ThumbnailTask compares it to
 * discard stale results.
 */
public class VideoListItemViewHolder {
    TextView txtTitle;
    TextView txtduration;
    public ImageView thumbImage;
    public int position;

    /**
     * This finds the row's views once, at inflation, so a recycled row needs no further lookups.
     */
    VideoListItemViewHolder(View convertView, int position) {
        txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        txtduration = (TextView) convertView.findViewById(R.id.txtduration);
        thumbImage = (ImageView) convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
