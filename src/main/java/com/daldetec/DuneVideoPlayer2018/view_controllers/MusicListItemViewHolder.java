/*
 * Caches a music row's child views so that binding skips repeated findViewById calls. It also
 * carries the list position last bound to the row, which MusicInfoTask compares against to spot
 * recycled rows.
 */
package com.daldetec.DuneVideoPlayer2018.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetec.DuneVideoPlayer2018.R;

public class MusicListItemViewHolder {

    TextView txtTitle, musicInfo, txtduration;
    ImageView thumbImage;
    int position;

    MusicListItemViewHolder(View convertView, int position) {
        this.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        this.musicInfo = (TextView) convertView.findViewById(R.id.txt_music_info);
        this.txtduration = (TextView) convertView.findViewById(R.id.txtduration);
        this.thumbImage = (ImageView) convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
