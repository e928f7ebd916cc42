/* Stand-in for the maker's base.libs.andengine library (not served): the screen size the scenes are laid out for. */
package base.libs.andengine;

public class ConfigScreen {
    public static int SCREENWIDTH = 720;
    public static int SCREENHEIGHT = 1280;
}
