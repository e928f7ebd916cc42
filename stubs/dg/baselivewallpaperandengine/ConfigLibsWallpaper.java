/* Stand-in for the maker's live-wallpaper library (not served): the screen size the wallpaper's camera shows. */
package dg.baselivewallpaperandengine;

public class ConfigLibsWallpaper {
    public static int CAMERA_WIDTH_REAL = 720;
    public static int CAMERA_HEIGHT_REAL = 1280;
}
