/*
 * Shows a modal summary of a media folder: its name, its parent directory path, the total duration
 * and size of its media, and how many media files it holds. As with the file dialog, constructing
 * it calls show(), which runs onCreate. onCreate inflates the layout, fills it through setView and
 * widens the window to 92% of the screen. The OK button and a back press both dismiss it, and
 * FileDataHelper formats the duration and size.
 */
package com.daldetec.DuneVideoPlayer2018.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldetec.DuneVideoPlayer2018.R;
import com.torsavo.MXVideoPlayer.data.MediaFolder;
import com.daldetec.DuneVideoPlayer2018.helperClasses.FileDataHelper;

public class MediaFolderPropertiesDialog extends Dialog implements android.view.View.OnClickListener{

    public Activity activity;

    MediaFolder propertiesModel;

    /**
     * Fields are set before show(), since show() runs onCreate, which needs both of them.
     */
    public MediaFolderPropertiesDialog(@NonNull Activity activity, MediaFolder propertiesModel) {
        super(activity);
        this.activity = activity;
        this.propertiesModel = propertiesModel;
        show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_folder_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        setView(propertiesModel);
        setDialogPosition();
        setCancelable(true);
    }

    public void setView(MediaFolder mediaFolder){
        // set Dialog Title
        TextView tv = (TextView) findViewById(R.id.dialog_title);
        tv.setText(mediaFolder.getDisplayName());

        tv = (TextView) findViewById(R.id.file_location);
        // Keeps the path up to the last slash, so "/sdcard/Movies/Trips" shows "/sdcard/Movies". A
        // path with no slash makes lastIndexOf return -1, and substring then throws.
        String folderInFolderPath = mediaFolder.getPath().substring(0, mediaFolder.getPath().lastIndexOf("/"));
        tv.setText(folderInFolderPath);

        tv = (TextView) findViewById(R.id.file_duration);
        // The folder's total duration is passed as milliseconds, the unit getFileDurationFormated
        // divides down from.
        tv.setText(FileDataHelper.getFileDurationFormated(mediaFolder.getMediaDuration()));

        tv = (TextView) findViewById(R.id.file_size);
        tv.setText(FileDataHelper.getFileSize(mediaFolder.getMediaSize()));

        tv = (TextView) findViewById(R.id.no_of_files);
        // Prefixing the empty string turns the count into text. Passing the int directly would
        // call setText(int), which treats it as a string resource id.
        tv.setText("" + mediaFolder.getNumberOfMediaFiles());
    }

    public void setDialogPosition(){
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Modify the dimensions of the Dialog
        WindowManager.LayoutParams layout = window.getAttributes();
        // Same width rule as the file dialog: a 720-pixel screen loses 720*8/100 = 57, leaving
        // 663.
        int width = activity.getResources().getDisplayMetrics().widthPixels - (activity.getResources().getDisplayMetrics().widthPixels * 8)/100;
        layout.width =  width;
        window.setAttributes(layout);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            default:
                break;
        }
        dismiss();
    }
}
