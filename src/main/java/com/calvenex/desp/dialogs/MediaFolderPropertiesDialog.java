/*
 * Shows an untitled, centered dialog that summarizes a MediaFolder: its display name, parent path,
 * total media duration, total size and number of media files. As in the file dialog, the
 * constructor stores the activity and folder and calls show(), which runs onCreate. onCreate
 * inflates the layout, wires OK to dismiss, fills the views using FileDataHelper's formatters and
 * widens the window.
 */
package com.calvenex.desp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvenex.desp.R;
import com.torsavo.MXVideoPlayer.data.MediaFolder;
import com.calvenex.desp.helperClasses.FileDataHelper;

public class MediaFolderPropertiesDialog extends Dialog implements View.OnClickListener{
    MediaFolder propertiesModel;
    public Activity activity;
    public MediaFolderPropertiesDialog(Activity context, MediaFolder model){
        super(context);
        this.activity=context;
        propertiesModel=model;
        // The fields are set before show() because onCreate reads them during that call.
        show();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_folder_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        setView(propertiesModel);
        setDialogPosition();
        setCancelable(true);
    }
    public void setView(MediaFolder model){
        TextView dialogTitle = (TextView)findViewById(R.id.dialog_title);
        dialogTitle.setText(model.getDisplayName());
        TextView location = (TextView)findViewById(R.id.file_location);
        // Dropping everything after the last slash gives the parent path, so
        // "/storage/emulated/0/Movies/Trips" is shown as "/storage/emulated/0/Movies".
        String folderInFolderPath = model.getPath().substring(0,model.getPath().lastIndexOf("/"));
        location.setText(folderInFolderPath);
        TextView duration = (TextView)findViewById(R.id.file_duration);
        // The total is in milliseconds and formats as mm:ss, or as hh:mm:ss once it reaches an
        // hour.
        duration.setText(FileDataHelper.getFileDurationFormated(model.getMediaDuration()));
        TextView size = (TextView)findViewById(R.id.file_size);
        // The byte total becomes a scaled string such as "1.5 GB".
        size.setText(FileDataHelper.getFileSize(model.getMediaSize()));
        TextView no_of_files = (TextView)findViewById(R.id.no_of_files);
        // Concatenating with "" turns the count into text, because setText with a bare int would
        // treat it as a string resource id.
        no_of_files.setText(""+model.getNumberOfMediaFiles());
    }
    public void setDialogPosition(){
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window width is the screen width minus 8%, as in the file dialog, for example 994 px
        // on a 1080 px screen.
        int offset = (8*(activity.getResources().getDisplayMetrics().widthPixels))/100;
        wlp.width = activity.getResources().getDisplayMetrics().widthPixels-offset;
        window.setAttributes(wlp);
    }
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
