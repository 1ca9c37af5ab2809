/*
 * Pins the formats the lists show: sizes in binary kilobytes and megabytes with no decimal when
 * whole, and durations as mm:ss under an hour or hh:mm:ss from an hour up.
 */
package com.torsavo.MXVideoPlayer;

import static org.junit.Assert.assertEquals;

import com.torsavo.MXVideoPlayer.helperClasses.FileDataHelper;

import org.junit.Test;

public class FileDataHelperTest {
    @Test
    public void formatsSizesAndDurationsAsTheListsShowThem() {
        assertEquals("0", FileDataHelper.getFileSize(0));
        // 1536 / 1024 = 1.5.
        assertEquals("1.5 KB", FileDataHelper.getFileSize(1536));
        assertEquals("1 MB", FileDataHelper.getFileSize(1048576));
        assertEquals("01:05", FileDataHelper.getFileDurationFormated(65000));
        // 3725000 ms is 1 h 2 min 5 s.
        assertEquals("01:02:05", FileDataHelper.getFileDurationFormated(3725000));
    }
}
