/*
 * Provides formatting and UI-building helpers for media lists. Two static methods turn byte counts
 * and millisecond durations into display text, for the properties dialogs and list rows. Two
 * instance methods build a per-file options popup and a rename dialog, and return both unshown and
 * without item or button handlers of their own.
 */
package com.torsavo.MXVideoPlayer.helperClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.torsavo.MXVideoPlayer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDataHelper {
    //Formats file size from bytes to GB/MB/KB/B :)
    public static String getFileSize(long size) {
        String fileSize;
        if (size <= 0) {
            fileSize = "0";
        } else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // Picks the unit by counting whole powers of 1024. For 1536 bytes the log ratio is
            // about 1.06, which truncates to 1, and 1536 / 1024 = 1.5 prints "1.5 KB". Sizes of
            // zero or less show a bare "0" with no unit.
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            fileSize = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        return fileSize;
    }

    //Formats duration in milliseconds to proper format of hour:mins:secs :)
    public static String getFileDurationFormated(int millis) {
        // Hours are not wrapped at 24. 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05";
        // 65,000 ms has no hours and shows "01:05".
        int hrs = (millis / (1000 * 60 * 60));
        int mns = (millis % (1000 * 60 * 60)) / (1000 * 60);
        int scs = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        final String songTime;
        if (hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }

    //Dynamically creates a dropdown menu
    public ListPopupWindow createFileSelectionOptions(Context context, View anchorView) {
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        List<HashMap<String, Object>> data = new ArrayList<>();
        if (data.isEmpty()) {
            data.clear();
            HashMap<String, Object> map = new HashMap<>();
            // The SimpleAdapter copies each map's "item_title" into R.id.item_text, so the menu
            // order is Properties, Rename, Delete at positions 0, 1 and 2.
            map.put("item_title", "Properties");
            data.add(map);
            map = new HashMap<>();
            map.put("item_title", "Rename");
            data.add(map);
            map = new HashMap<>();
            map.put("item_title", "Delete");
            data.add(map);
        }
        ListAdapter adapter = new SimpleAdapter(context, data, R.layout.media_menu_item,
                new String[]{"item_title"}, new int[]{R.id.item_text});

        popupWindow.setAnchorView(anchorView);
        popupWindow.setAdapter(adapter);

        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts 130 dp to pixels, rounded to nearest: at density 2.0, 260.5 truncates to 260.
        int dpAsPixels = (int) ((130 * scale) + 0.5f);

        popupWindow.setWidth(dpAsPixels);
        // Moves the popup so its right edge lines up with the anchor's right edge; a 300 px anchor
        // and a 260 px popup give an offset of 40.
        popupWindow.setHorizontalOffset(anchorView.getWidth() - popupWindow.getWidth());


        return popupWindow;
    }

    public AlertDialog createRenameDialog(Context context, String currentFileName, EditText input) {
        AlertDialog.Builder fileDialog = new AlertDialog.Builder(context);
        fileDialog.setTitle("Rename file");
        // The passed EditText becomes the dialog's content and keeps the edited name, so it must
        // not already have a parent view. Both buttons have null listeners, so as built either
        // button only closes the dialog.
        input.setText(currentFileName);
        fileDialog.setView(input);
        fileDialog.setPositiveButton("Ok", null);
        fileDialog.setNegativeButton("Cancel", null);
        return fileDialog.create();
    }

}
