/*
 * Shows an untitled, centered dialog that lists a media file's name, location, duration, size and
 * resolution from a PropertiesModel. The constructor stores the activity and model and then calls
 * show(), which runs onCreate. onCreate inflates the layout, wires the OK button to dismiss, fills
 * the text views from the model and widens the window.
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
import com.torsavo.MXVideoPlayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener{
    PropertiesModel propertiesModel;
    public Activity activity;
    public MediaFilePropertiesDialog(Activity context, PropertiesModel model){
        super(context);
        this.activity=context;
        propertiesModel=model;
        // show() must come after both fields are assigned, because onCreate, which it triggers,
        // reads the model and the activity.
        show();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        setView(propertiesModel);
        setDialogPosition();
        setCancelable(true);
    }
    public void setView(PropertiesModel model){
        TextView dialogTitle = (TextView)findViewById(R.id.dialog_title);
        // The title is the file name up to its last dot, so "clip.final.mp4" becomes "clip.final".
        dialogTitle.setText(model.getFileName().substring(0,model.getFileName().lastIndexOf(".")));
        TextView name = (TextView)findViewById(R.id.file_name);
        name.setText(model.getFileName());
        TextView location = (TextView)findViewById(R.id.file_location);
        location.setText(model.getLocation());
        TextView duration = (TextView)findViewById(R.id.file_duration);
        // Duration, size and resolution arrive as ready-made strings, so no formatting happens
        // here.
        duration.setText(model.getDuration());
        TextView size = (TextView)findViewById(R.id.file_size);
        size.setText(model.getSize());
        TextView resolution = (TextView)findViewById(R.id.file_resolution);
        resolution.setText(model.getResolution());
    }
    public void setDialogPosition(){
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The offset is 8% of the screen width, truncated, so 1080 px gives 86 and a width of 994
        // px. Centering then leaves about 43 px on each side.
        int offset = (8*(activity.getResources().getDisplayMetrics().widthPixels))/100;
        wlp.width = activity.getResources().getDisplayMetrics().widthPixels-offset;
        window.setAttributes(wlp);
    }
    @Override
    public void onClick(View view) {
        // Any registered click dismisses the dialog, and setCancelable(true) also lets the back
        // key close it.
        dismiss();
    }
}
