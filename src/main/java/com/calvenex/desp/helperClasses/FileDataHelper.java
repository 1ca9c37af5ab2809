/*
 * Turns byte counts and millisecond durations into display strings, and builds two small UI
 * pieces. The static formatters are used by the properties dialogs and the music list.
 * createFileSelectionOptions returns a three-entry popup menu (Properties, Rename, Delete) aligned
 * to an anchor view. createRenameDialog wraps a caller-supplied EditText in an OK/Cancel dialog.
 * Neither builder attaches item or button listeners, so the caller decides what each choice does.
 */
package com.calvenex.desp.helperClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.calvenex.desp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDataHelper {
    public static String getFileSize(long size ){
        String fileSize;
        // A zero or negative size gives "0" with no unit.
        if(size <=0)
            fileSize = "0";
        else{
            final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
            // This is the floor of log base 1024 of the size, which picks the unit. For 1,572,864
            // bytes the log is about 2.06, so 2 selects "MB".
            int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
            // The pattern groups thousands and keeps at most one decimal. So 1,572,864 / 1024²
            // gives "1.5 MB", and 1000 bytes (below 1024) gives "1,000 B".
            fileSize = new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        return fileSize;
    }
    public static String getFileDurationFormated(int duration){
        // The input is milliseconds. For example, 3,725,000 ms splits into 1 h, 2 min and 5 s and
        // prints "01:02:05".
        final int hrs =  (duration / (1000*60*60));
        final int mns =  ((duration % (1000*60*60)) / (1000*60));
        final int scs =  ((duration % (1000*60*60)) % (1000*60) / 1000);
        String songTime;
        if(hrs>0){
            songTime =  String.format ("%02d:%02d:%02d", hrs, mns, scs);
        }
        else{
            // Under an hour the hours field is omitted, so 125,000 ms prints "02:05".
            songTime = String.format ("%02d:%02d", mns, scs);
        }
        return songTime;
    }
    public ListPopupWindow createFileSelectionOptions(Context context, View anchor){
        int[] resources = {R.id.item_text};
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        List<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();
        if (listItems.isEmpty()) {
            listItems.clear();
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put("item_title", "Properties");
            listItems.add(hm);
            HashMap<String, Object> hm2 = new HashMap<String, Object>();
            hm2.put("item_title", "Rename");
            listItems.add(hm2);
            HashMap<String, Object> hm3 = new HashMap<String, Object>();
            hm3.put("item_title", "Delete");
            listItems.add(hm3);
        }
        // SimpleAdapter copies each map's "item_title" value into the R.id.item_text view of every
        // media_menu_item row.
        ListAdapter adapter = new SimpleAdapter(context, listItems, R.layout.media_menu_item, new String[]{"item_title",}, resources);
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setAdapter(adapter);
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // This converts 130 dp to pixels with rounding; at a density of 2.75 that is 358 px.
        int dpAsPixels = (int) (130 * scale + 0.5f);
        listPopupWindow.setWidth(dpAsPixels);
        // An offset of anchor width minus popup width lines up the popup's right edge with the
        // anchor's right edge. The anchor must already be laid out, or its width reads 0.
        listPopupWindow.setHorizontalOffset(anchor.getWidth() - listPopupWindow.getWidth());

        return listPopupWindow;
    }
    public AlertDialog createRenameDialog(Context context, String name, EditText input){

        AlertDialog.Builder fileDialog = new AlertDialog.Builder(context);
        fileDialog.setTitle("Rename file");
        // The field is prefilled with the current name. setView then attaches the EditText to the
        // dialog, so it must not already have a parent.
        input.setText(name);
        fileDialog.setView(input);
        // With null listeners both buttons only close the dialog; any rename has to be wired up by
        // the caller.
        fileDialog.setPositiveButton("Ok", null);
        fileDialog.setNegativeButton("Cancel", null);
        return fileDialog.create();
    }

}
