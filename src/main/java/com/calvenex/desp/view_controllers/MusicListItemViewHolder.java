/*
 * Caches one music row's child views and the adapter position the row currently shows. The adapter
 * updates the position on every rebind, and MusicInfoTask compares it before writing its result.
 */
package com.calvenex.desp.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvenex.desp.R;

public class MusicListItemViewHolder {
    TextView txtTitle;
    TextView musicInfo;
    TextView txtduration;
    ImageView thumbImage;
    /**
     * This is rewritten whenever the view is recycled, so it always reflects the row bound last.
     */
    int position;
    MusicListItemViewHolder(View convertView, int position){
        txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        musicInfo = (TextView) convertView.findViewById(R.id.txt_music_info);
        txtduration = (TextView) convertView.findViewById(R.id.txtduration);
        thumbImage = (ImageView) convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }

}
