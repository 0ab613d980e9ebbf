/*
 * json_frames and video_frame are the server root with fixed suffixes, the second ending in a
 * slash so a name can follow; the arrays are Integer[] so Arrays.asList yields List<Integer>.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

import com.lorderel.MusicVideoMaker.PhotoEditor.R;
import com.moviemaker.mylibs.ConfigLibs;

/**
 * The frames catalogue on the content server, and the built-in effects and frames. Position 0 is
 * "none"; each other drawable has an asset theme/NAME.png of the same name.
 */
public class ResourceUltil {
    public static String json_frames = ConfigLibs.SERVER + "frames.json";
    public static String video_frame = ConfigLibs.SERVER + "frames/";

    public static final Integer[] EFFECTS = {R.drawable.icon_none, R.drawable.effect_snow, R.drawable.effect_light};
    public static final Integer[] FRAMES = {R.drawable.icon_none, R.drawable.frame_gold, R.drawable.frame_wood};
}
