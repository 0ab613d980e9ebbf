/*
 * Checks that the FFmpeg command builders return argument arrays that can be passed on as they
 * are: tokens are split at spaces, numbers are formatted as shown (3f becomes "3.0" and 720
 * becomes scale=720:720), and paths that contain spaces stay single elements.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class FFmpegCmdUtilTest {
    @Test
    public void argumentsAreSplitAtSpacesButAudioPathsWithSpacesStayWhole() {
        assertArrayEquals(new String[]{"-loop", "1", "-i", "/sd/a.jpg", "-r", "20", "-t", "3.0", "-vcodec", "mpeg4",
                        "-q:v", "3", "-vf", "scale=720:720", "/sd/out.mp4"},
                FFmpegCmdUtil.cmdCreatVideoWith1Image("/sd/a.jpg", "/sd/out.mp4", 3f, 720));
        assertArrayEquals(new String[]{"-ss", "1", "-i", "/sd/in.mp4", "-t", "5", "-c", "copy", "-copyts", "/sd/out.mp4"},
                FFmpegCmdUtil.cmdTrimVideo("1", "/sd/in.mp4", "5", "/sd/out.mp4"));
        // Splitting the whole command at spaces would break "/sd/My Video.mp4" and the other
        // spaced paths into two elements each.
        assertArrayEquals(new String[]{"-i", "/sd/My Video.mp4", "-i", "/sd/my song.mp3", "-vcodec", "mpeg4", "-q:v", "3",
                        "-c:v", "copy", "-c:a", "aac", "-strict", "experimental", "-shortest", "/sd/My Out.mp4"},
                FFmpegCmdUtil.cmdAddAudiotoVideo("/sd/My Video.mp4", "/sd/my song.mp3", "/sd/My Out.mp4"));
    }
}
