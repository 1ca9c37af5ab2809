/*
 * Shows a popup with one media file's name, folder, duration, size and resolution, all taken as
 * ready-made text from a PropertiesModel. The constructor stores the activity and model and then
 * calls show(). The first show() is what runs onCreate, so both fields must be set before that
 * call. onCreate inflates the layout, fills the labels and sizes the window. The OK button or a
 * back press dismisses the dialog.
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
import com.torsavo.MXVideoPlayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener {
    public Activity activity;

    PropertiesModel propertiesModel;

    public MediaFilePropertiesDialog(Activity activity, PropertiesModel propertiesModel) {
        super(activity);
        this.activity = activity;
        this.propertiesModel = propertiesModel;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);

        setView(propertiesModel);

        setDialogPosition();
        setCancelable(true);

    }

    public void setView(PropertiesModel propertiesModel) {
        TextView tv = (TextView) findViewById(R.id.dialog_title);
        String fileName = propertiesModel.getFileName();
        // With no dot, lastIndexOf returns -1 and the whole name is used; "clip.final.mp4" is cut
        // at the last dot to "clip.final".
        int extensionStart = fileName.lastIndexOf(".");
        // Title shows the file name without its extension, if it has one
        tv.setText(extensionStart >= 0 ? fileName.substring(0, extensionStart) : fileName);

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

    public void setDialogPosition() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Screen width less 8%, using integer division: 1080 px gives 1080 - 8640/100 = 1080 - 86
        // = 994 px, centered with about 4% free on each side.
        params.width = activity.getResources().getDisplayMetrics().widthPixels - ((activity.getResources().getDisplayMetrics().widthPixels * 8) / 100);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the OK button has this listener, so every click closes the dialog.
            default:
                dismiss();
        }
    }
}
