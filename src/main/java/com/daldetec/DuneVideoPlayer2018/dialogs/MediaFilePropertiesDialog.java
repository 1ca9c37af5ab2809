/*
 * Shows a modal card of one media file's properties. The constructor stores the activity and model
 * and then calls show(), which makes the dialog run onCreate. onCreate inflates the layout, copies
 * the model's text fields into it through setView and sizes the window to 92% of the screen width.
 * Callers get a visible dialog just by constructing one, and the OK button or a back press closes
 * it.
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
import com.torsavo.MXVideoPlayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements android.view.View.OnClickListener{

    public Activity activity;

    PropertiesModel propertiesModel;

    /**
     * Both fields must be assigned before show(), because show() triggers onCreate, which reads
     * propertiesModel and activity.
     */
    public MediaFilePropertiesDialog(@NonNull Activity activity, PropertiesModel propertiesModel) {
        super(activity);
        this.activity = activity;
        this.propertiesModel = propertiesModel;
        show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the window throws if
        // content is added first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        setView(propertiesModel);
        setDialogPosition();
        setCancelable(true);
    }

    public void setView(PropertiesModel propertiesModel){
        // set Dialog Title (file name without its extension)
        TextView tv = (TextView) findViewById(R.id.dialog_title);
        // The title drops everything from the last dot, so "clip.final.mp4" shows "clip.final". A
        // name with no dot is shown whole, and a name starting with its only dot, such as
        // ".nomedia", gives an empty title.
        int extensionIndex = propertiesModel.getFileName().lastIndexOf(".");
        if (extensionIndex < 0) {
            tv.setText(propertiesModel.getFileName());
        } else {
            tv.setText(propertiesModel.getFileName().substring(0, extensionIndex));
        }

        tv = (TextView) findViewById(R.id.file_name);
        tv.setText(propertiesModel.getFileName());

        tv = (TextView) findViewById(R.id.file_location);
        tv.setText(propertiesModel.getLocation());

        tv = (TextView) findViewById(R.id.file_duration);
        tv.setText(propertiesModel.getDuration());

        tv = (TextView) findViewById(R.id.file_size);
        tv.setText(propertiesModel.getSize());

        tv = (TextView) findViewById(R.id.file_resolution);
        tv.setText(propertiesModel.getResolution());
    }

    public void setDialogPosition(){
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Modify the dimensions of the Dialog
        WindowManager.LayoutParams layout = window.getAttributes();
        // Width is the screen width minus 8% of it, using integer division: on a 1080-pixel screen
        // 1080*8/100 = 86, giving 994 pixels.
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
        // Every click closes the dialog, because the switch handles no specific button ids.
        dismiss();
    }
}
