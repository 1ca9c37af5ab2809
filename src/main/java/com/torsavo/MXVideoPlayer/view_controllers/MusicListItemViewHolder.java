/*
 * Holds one music row's title, info, duration and artwork views, found once by id, and the
 * position of the item the row now shows, which the adapter updates on reuse and MusicInfoTask
 * checks.
 */
package com.torsavo.MXVideoPlayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavo.MXVideoPlayer.R;

public class MusicListItemViewHolder {
    TextView txtTitle;
    TextView musicInfo;
    TextView txtduration;
    ImageView thumbImage;
    int position;

    MusicListItemViewHolder(View convertView, int position) {
        txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        musicInfo = (TextView) convertView.findViewById(R.id.txt_music_info);
        txtduration = (TextView) convertView.findViewById(R.id.txtduration);
        thumbImage = (ImageView) convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
