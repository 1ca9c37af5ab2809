/*
 * Shows a popup summarizing one media folder: its name, the folder that contains it, its total
 * duration, its total size and its file count. The raw numbers from MediaFolder become text
 * through FileDataHelper's static formatters. As in the file dialog, the constructor stores its
 * fields before calling show(), because that first show() runs onCreate. onCreate inflates the
 * layout, fills it and narrows the window.
 */
package com.torsavo.MXVideoPlayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torsavo.MXVideoPlayer.R;
import com.torsavo.MXVideoPlayer.data.MediaFolder;
import com.torsavo.MXVideoPlayer.helperClasses.FileDataHelper;

public class MediaFolderPropertiesDialog extends Dialog implements View.OnClickListener {
    public Activity activity;

    MediaFolder propertiesModel;

    public MediaFolderPropertiesDialog(Activity activity, MediaFolder propertiesModel) {
        super(activity);
        this.activity = activity;
        this.propertiesModel = propertiesModel;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_folder_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);

        setView(propertiesModel);

        setDialogPosition();
        setCancelable(true);

    }

    public void setView(MediaFolder propertiesModel) {
        TextView tv = (TextView) findViewById(R.id.dialog_title);
        tv.setText(propertiesModel.getDisplayName());

        tv = (TextView) findViewById(R.id.file_location);
        // Keeps everything before the last slash, so "/storage/Movies/Trips" shows
        // "/storage/Movies", which is the parent of this folder and not the folder itself.
        String folderInFolderPath = propertiesModel.getPath().substring(0, propertiesModel.getPath().lastIndexOf("/"));
        tv.setText(folderInFolderPath);

        tv = (TextView) findViewById(R.id.file_duration);
        // The duration is formatted as milliseconds, giving "mm:ss" or "hh:mm:ss"; the size on the
        // next line is formatted as bytes.
        tv.setText(FileDataHelper.getFileDurationFormated(propertiesModel.getMediaDuration()));

        tv = (TextView) findViewById(R.id.file_size);
        tv.setText(FileDataHelper.getFileSize(propertiesModel.getMediaSize()));

        tv = (TextView) findViewById(R.id.no_of_files);
        // Joining with "" turns the int count into text, because setText(int) would treat the
        // number as a string resource id.
        tv.setText(""+propertiesModel.getNumberOfMediaFiles());
    }

    public void setDialogPosition() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = activity.getResources().getDisplayMetrics().widthPixels - ((activity.getResources().getDisplayMetrics().widthPixels * 8) / 100);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                dismiss();
        }
    }
}
