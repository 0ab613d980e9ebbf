/*
 * Groups a gallery album's ids, name and image lists. gridItems stays null until it is assigned
 * directly.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.gallery;

import java.util.ArrayList;
import java.util.List;

public class Album {
    public int ID;
    public String id;
    public String name;
    public int imageIdForThumb;
    public List<Integer> imageIdList;
    public List<Integer> orientationList;
    public List<GridViewItem> gridItems;

    public Album() {
        imageIdList = new ArrayList<>();
        orientationList = new ArrayList<>();
    }
}
