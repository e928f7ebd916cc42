/* Stand-in for the maker's network library (not served): a frame category, its folder on the server and its frame count. */
package com.bazooka.networklibs.core.model;

import java.io.Serializable;

public class PhotoFrames implements Serializable {
    private String name;
    private String folder;
    private int totalImage;
    private int typeFrame;

    public String getName() { return name; }
    public String getFolder() { return folder; }
    public int getTotalImage() { return totalImage; }
    public int getTypeFrame() { return typeFrame; }
}
