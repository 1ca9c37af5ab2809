/*
 * Collects formatting and UI helpers for media lists. Two static formatters turn byte counts and
 * millisecond durations into display text; they hold no state, and the properties dialogs and the
 * list adapter call them directly. Two instance methods build the per-file options popup
 * (Properties, Rename, Delete) and a rename dialog around a text field the caller supplies. The
 * builders return widgets that are not yet shown, so the caller wires up their actions and
 * displays them.
 */
package com.daldetec.DuneVideoPlayer2018.helperClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.daldetec.DuneVideoPlayer2018.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDataHelper {
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index is log base 1024 of the size, truncated. For 1536 bytes this is 1.06,
        // giving index 1 and 1536/1024 = "1.5 KB"; 1023 bytes stays at index 0 and prints "1,023
        // B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String getFileDurationFormated(int duration){
        // Input is milliseconds. 3725000 splits into 1 hour, 2 minutes and 5 seconds and prints
        // "01:02:05"; 125000 has no hours and prints "02:05". Leftover milliseconds are dropped,
        // not rounded.
        final int hrs = duration/(1000*60*60);
        final int mns = (duration%(1000*60*60)) / (1000*60);
        final int scs = ((duration % (1000*60*60)) % (1000*60)) / 1000;
        String songTime;
        if(hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }

    public ListPopupWindow createFileSelectionOptions(Context context, View anchor){
        ListPopupWindow popupWindow = new ListPopupWindow(context);

        ListAdapter adapter;
        List<HashMap<String, Object>> data = new ArrayList<>();

        // The list was just created, so this branch always runs and fills it with the three menu
        // rows.
        if (data.isEmpty()) {
            data.clear();
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("item_title", "Properties");
            data.add(hm);

            hm = new HashMap<>();
            hm.put("item_title", "Rename");
            data.add(hm);

            hm = new HashMap<>();
            hm.put("item_title", "Delete");
            data.add(hm);
        }

        adapter = new SimpleAdapter(context, data, R.layout.media_menu_item,
                new String[]{"item_title"}, new int[]{R.id.item_text});

        popupWindow.setAnchorView(anchor);
        popupWindow.setAdapter(adapter);

        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts 130 dp to pixels, with +0.5 rounding to nearest. At density 2.0 this is 260.5,
        // truncated to 260.
        int pixels = (int) (130 * scale + 0.5f);
        popupWindow.setWidth(pixels);

        // Offsetting by the anchor width minus the popup width lines up the popup's right edge
        // with the anchor's. An anchor that has not been laid out yet reports width 0.
        popupWindow.setHorizontalOffset(anchor.getWidth() - popupWindow.getWidth());

        return popupWindow;
    }

    public AlertDialog createRenameDialog(Context context, String currentFileName, EditText input){
        AlertDialog.Builder fileDialog = new AlertDialog.Builder(context);
        fileDialog.setTitle("Rename file");

        input.setText(currentFileName);
        fileDialog.setView(input);

        // Null listeners still let both buttons close the dialog. Any rename action is left to the
        // caller, which holds the same input field and can read the new name from it.
        fileDialog.setPositiveButton("Ok", null);

        fileDialog.setNegativeButton("Cancel", null);

        return fileDialog.create();
    }
}
