/*
 * Builds argument arrays for an FFmpeg runner. Each method joins its options into one string and
 * splits it into tokens, and none of them runs anything itself. Splitting on single spaces means
 * each path passed in must contain no spaces. cmdAddAudiotoVideo is the exception because it
 * splits on its own separator.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

import com.moviemaker.mylibs.util.Logger;

public class FFmpegCmdUtil {
    /**
     * For example, imagepath a.png, output o.mp4, time 2.5 and size 720 give 15 tokens ending in
     * -vf, scale=720:720 and o.mp4. The result is one still image looped for 2.5 seconds at 20
     * fps.
     */
    public static String[] cmdCreatVideoWith1Image(String imagepath, String output, float time, int size) {
        String str = "-loop 1 -i " + imagepath + " -r 20 -t " + time + " -vcodec mpeg4 -q:v 3 -vf scale="
                + size + ":" + size + " " + output;
        return str.split(" ");
    }

    public static String[] cmdScaleFile(String in, String out) {
        String str = "-i " + in + " -vf scale=720:720 " + out;
        return str.split(" ");
    }

    public static String[] cmdCoppyFile(String in, String out) {
        String str = "-i " + in + " -c copy -y " + out;
        return str.split(" ");
    }

    public static String[] cmdTrimVideo(String TimeStart, String in, String TimeEnd, String out) {
        // Putting -ss before -i seeks the input before decoding, and -c copy passes the streams
        // through without re-encoding.
        String str = "-ss " + TimeStart + " -i " + in + " -t " + TimeEnd + " -c copy -copyts " + out;
        return str.split(" ");
    }

    public static String[] cmdMergeVideo(String listPathVideo, String out) {
        // The concat demuxer reads a text list of files, and -safe 0 lets that list hold absolute
        // paths.
        String str = "-f concat -safe 0 -i " + listPathVideo + " -c copy -copyts " + out;
        return str.split(" ");
    }

    public static String[] cmdAddGifToVideo(String linkInput, String linkGif, String linkOutput, int left, int top) {
        // -ignore_loop 0 makes the GIF loop as its own header specifies, and shortest=1 ends the
        // overlay with the shorter input. The filter text contains no spaces, so it stays one
        // token.
        String cmd = "-i " + linkInput + " -ignore_loop 0 -i " + linkGif
                + " -filter_complex [0:v][1:v]overlay=" + left + ":" + top + ":shortest=1 -vcodec mpeg4 -q:v 3 -acodec copy " + linkOutput;
        return cmd.split(" ");
    }

    public static String[] cmdCreateLoopAudio(String PathTextLoop, String out) {
        String str = "-f concat -safe 0 -i " + PathTextLoop + " -c copy -y " + out;
        return str.split(" ");
    }

    public static String[] cmdCreateVideo(float duration_frame, String videoSource, String outPut, int size) {
        // With duration_frame 2.0 the input rate becomes 1/2.0, so each numbered image, starting
        // at index 0, lasts two seconds. Then -r 20 resamples the output to 20 fps.
        String str = "-framerate 1/" + duration_frame + " -start_number 0 -i " + videoSource + " -vcodec mpeg4 -q:v 3 -r 20 -vf scale="
                + size + ":" + size + " " + outPut;
        Logger.e("", "str = " + str);
        return str.split(" ");

    }

    public static String[] cmdAddAudiotoVideo(String linkvideo, String linkAudio, String linkOutput) {
        // arguments are joined with "@#" instead of spaces, so paths containing spaces stay whole
        String cmd = "-i@#" + linkvideo + "@#-i@#" + linkAudio + "@#-vcodec@#mpeg4@#-q:v@#3@#-c:v@#copy@#-c:a@#aac@#-strict@#experimental@#-shortest@#" + linkOutput;
        return cmd.split("@#");
    }

    public static String[] cmdAddVideoToVideo(String linkvideo, String linkVideoEffect, String linkOutput) {
        String cmd = "-i " + linkvideo + " -i " + linkVideoEffect
                + " -filter_complex [0:v][1:v]blend=shortest=1:all_mode='overlay':c0_opacity=0.6 -vcodec mpeg4 -q:v 1 -strict experimental -shortest " + linkOutput + " -y";
        return cmd.split(" ");
    }

    public static String[] cmdAddBorderToVideo(String linkvideo, String linkBorder, String linkOutput) {
        String cmd = "-i " + linkvideo + " -i " + linkBorder + " -filter_complex [0:v][1:v]overlay=0:0 -vcodec mpeg4 -q:v 3 -acodec copy " + linkOutput;
        return cmd.split(" ");
    }
}
