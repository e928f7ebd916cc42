/*
 * Shared static configuration used across the app: storage paths, server path fragments and format
 * templates, bundle and shared-preference keys, ad unit keys, grid sizes and editor colors. The
 * class has no methods, so other classes read these fields directly. Most fields are final, but a
 * few are plain statics that can be reassigned at runtime. The derived paths (TEMP_PHOTO,
 * FOLDER_SAVE_ZIP, FOLDER_SAVE_FONT_EXTRACT and the sticker and frame roots) are computed once, at
 * class initialization, from the first value of PATH_FILE_SAVE_PHOTO, so changing that field later
 * does not move them.
 */
package com.telletra.GirlsHairChanger.HairSalon;

import java.util.Arrays;
import java.util.List;

import org.andengine.util.color.Color;

public class AppConst {
    /**
     * Not final, so any class can overwrite this value at runtime; readers see whatever was
     * assigned last.
     */
    public static String NAME_STORE = "EXAMPLE+STUDIO";
    public static String NAME_STORE_VIDEO_MAKER = "com.telletra.videoslidemakerwithmusic";
    public static final String LINK_ROOT = "http://203.0.113.10/App";
    public static final String URL_ROOT_PHOTO_API = "App/PhotoEditor";
    /**
     * The trailing slash matters because derived paths append directly to it, for example
     * TEMP_PHOTO becomes "mnt/sdcard/Pictures_GirlsHairChanger/.IMG/".
     */
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/Pictures_GirlsHairChanger/";
    public static String PATH_FILE_SAVE_TEMP = "Temp";
    public static String PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/";

    public static final String KEY_ADMOB_NATIVE_MENU = "YOUR_ADMOB_NATIVE_MENU_UNIT_ID";
    public static final String KEY_ADMOB_NATIVE_LIST_APP_MENU_LEFT = "YOUR_ADMOB_NATIVE_LIST_APP_MENU_LEFT_UNIT_ID";
    public static final String KEY_ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static final String KEY_ADMOB_AD_ID = "YOUR_ADMOB_APP_ID";
    public static final String KEY_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String KEY_ADMOB_VIDEO_REWARDED = "YOUR_ADMOB_VIDEO_REWARDED_UNIT_ID";
    public static final String KEY_ADMOB_FULL_BANNER = "YOUR_ADMOB_FULL_BANNER_UNIT_ID";

    public static final int MAX_SIZE_SELECT_PHOTO = 9;
    public static final int MIN_SIZE_SELECT_PHOTO = 1;
    public static final String NAME_PHOTO_SHARE = ".share.png";

    public static final String NAME_PHOTO_SAVE = "Picture";
    public static final String FORMAT_FILE_SAVE = ".jpg";
    public static final String DOT = ".";
    public static final String FORMAT_LAYOUT = ".png";
    public static final String FORMAT_FILTER = ".jpg";
    public static final String FORMAT_FRAME = ".png";

    /**
     * The reference screen size is 720 by 1280, a portrait 9:16 layout.
     */
    public static final int SCREEN_ORIGIN_WIDTH = 720;
    public static final int SCREEN_ORIGIN_HEIGHT = 1280;

    public static final String NO_MEDIA = ".nomedia";
    public static final String FOLDER_APP = "/PhotoCollage/";
    public static final String FOLDER_FILTER = "/Filter/";
    /**
     * These are the lower and upper bounds of the zoom scale factor, from one tenth up to five
     * times.
     */
    public static final float ZOOM_MIN = 0.1f;
    public static final float ZOOM_MAX = 5f;
    public static final int PERCENT_TOP = 7;
    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays.asList(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE);
    public static final String BUNDLE_KEY_TYPE_PHOTO_EDITOR = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    public static final String BUNDLE_KEY_IMAGE_SELECTED = "IMAGE_SELECTED";
    public static final String BUNDLE_KEY_LIST_PHOTO = "LIST_PHOTO";
    public static final String BUNDLE_KEY_LIST_IMG_PICK = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String BUNDLE_KEY_BANNER_ADS = "BANNER_ADS";

    /**
     * Built by concatenation when the class loads, so it keeps the first value of
     * PATH_FILE_SAVE_PHOTO even if that field is reassigned later.
     */
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + ".IMG/";
    /**
     * A ".nomedia" file inside a folder makes the Android media scanner skip it, which keeps the
     * temporary and share images out of gallery apps.
     */
    public static final String HIDE_FOLDER_TEMP_PHOTO = TEMP_PHOTO + NO_MEDIA;
    public static final String HIDE_FOLDER_SHARE = PATH_FILE_SAVE_SHARE_PHOTO + NO_MEDIA;
    public static final String BUNDLE_KEY_PHOTO_SAVED_PATH = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String BUNDLE_KEY_PATH_FILE_CROP = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String BUNDLE_KEY_PATH_FILE_FRAME = "BUNDLE_KEY_PATH_FILE_FRAME";
    public static final String BUNDLE_KEY_PATH_FILE_EDITOR = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String BUNDLE_KEY_PATH_FILE_BLUR = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String BUNDLE_KEY_PHOTO_FRAME_TYPE = "BUNDLE_KEY_PHOTO_FRAME_TYPE";
    public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
    public static final String BUNDLE_KEY_PHOTO_FRAME_PATH = "BUNDLE_KEY_FRAME_PATH";
    public static final String BUNDLE_KEY_PHOTO_FRAME_SELECTED = "BUNDLE_KEY_FRAME_SELECTED";
    public static String CAPTURE_IMAGE_FILE_PROVIDER = "";
    public static final String URL_PHOTO_FRAMES = "App/PhotoEditor/PhotoFrames/GirlsHairChanger_EXAMPLE_Frames.php";
    public static final String URL_STICKER = "App/PhotoEditor/Stickers/GirlsHairChanger_EXAMPLE_Stickers.php";
    /**
     * This is a String.format template where %s is the sticker folder and %d the image index, so
     * ("Tattoo", 3) gives a path ending in "/Stickers/Tattoo/image_3.png".
     */
    public static final String URL_IMAGE_STICKER = "http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png";
    public static final String URL_TAB_STICKER_ICON = "http://203.0.113.10/App/PhotoEditor/Stickers/Sticker_Icon/%s";
    /**
     * The array fields are not final, and even a final array would leave its elements writable.
     */
    public static String[] IMAGE_ACCEPT_EXTENSIONS = {"jpg", "png", "gif", "jpeg"};
    public static String[] STICKER_COLOR = {"#ffffff", "#ffffff"};

    public static final String URL_TO_PHOTO_EFFECTS = "http://203.0.113.10/App/PhotoEditor/Effects";
    public static final String URL_TO_PHOTO_FRAMES = "http://203.0.113.10/App/PhotoEditor/PhotoFrames";
    public static final String URL_TO_CATEGORY_ICON = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/Category_Icon/";
    public static final String URL_EFFECT_THUMB = "http://203.0.113.10/App/PhotoEditor/Effects/Thumb/BestPhotoEditor/%s.png";
    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";
    public static final String SHARE_PREFS_MORE_FRAME = "MORE_FRAME";
    public static final String SHARF_CACHE_STICKER = "CACHE_STICKER";
    public static final String SHARF_CACHE_STICKER_COUNTER = "CACHE_STICKER_COUNTER";
    public static final String SHARF_CACHE_FRAMES = "CACHE_FRAMES";
    public static final String SHARF_CACHE_FRAMES_COUNTER = "CACHE_FRAMES_COUNTER";
    public static final int RELOAD_FRAMES_TIME_POINT = 5;

    public static final String ASSETS = "file:///android_asset";
    /**
     * Appending a package id gives a store details link, for example BASE_GOOGLE_PLAY +
     * NAME_STORE_VIDEO_MAKER.
     */
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    /**
     * These are URI forms of the asset folders; ASSET_FOLDER_EMO_NAME and ASSET_FOLDER_CATE_BODY
     * below name the same folders as relative paths.
     */
    public static final String ASSETS_TICKET = ASSETS + "/sticker/";
    public static final String ASSETS_STICKER_EMO = ASSETS + "/sticker/emo/";
    public static final String ASSETS_STICKER_BODY = ASSETS + "/sticker/body/";

    public static final int EMOTICON_MAX_ROWS = 2;
    public static final int EMOTICON_MAX_COLUMNS = 6;
    public static final int FRAME_MAX_ROWS = 5;
    public static final int FRAME_MAX_COLUMNS = 4;
    /**
     * %s is the frame category folder and %d the frame number, so ("Love", 2) ends in
     * "/Love/Thumb/frame2.png"; PREFIX_THUMB_FRAME matches the "frame" part of the file name.
     */
    public static final String ULR_PHOTO_FRAME_THUMB = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png";
    public static final String ULR_PHOTO_FRAME_IMAGE = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/frame%d.png";
    public static final String PREFIX_THUMB_FRAME = "frame";
    public static final String SHARE_PREFS_EFFECTS_LOCK = "EFFECTS_LOCK";

    /**
     * There is no trailing slash here, so callers must add a separator before a file name such as
     * FONT_PACK1.
     */
    public static final String FOLDER_SAVE_ZIP = PATH_FILE_SAVE_PHOTO + ".Pack";
    public static final String FONT_PACK1 = "Pack1.zip";
    public static final String FONT_PATH = "http://203.0.113.10/App/PhotoEditor/Fonts/CatFace/";
    public static final String FONT_PACK1_HASH = "28079E2992E6C217FEAF8BD72D014C0C";
    public static final String FONT_PACK2 = "Pack2.zip";
    public static final String FONT_PACK2_HASH = "A65E33C196576405FE797C75F2E613D6";
    public static final String FONT_PACK3 = "Pack3.zip";
    public static final String FONT_PACK3_HASH = "FBAEF0B70B858F8370C1809AA19B3B40";
    public static final String ROOT_SAVE_STICKER = TEMP_PHOTO + "Stickers";
    /**
     * Formatting with ("Tattoo", 2) gives
     * "mnt/sdcard/Pictures_GirlsHairChanger/.IMG/Stickers/Tattoo/.image_2.png"; the leading dot
     * hides the cached file, and the parent folder sits inside TEMP_PHOTO, which has the
     * ".nomedia" marker.
     */
    public static final String SAVE_STICKER_PATH = ROOT_SAVE_STICKER + "/%s/.image_%d.png";
    public static final int ALPHA_STICKER_TATTOO = 50;
    public static final String FIRST_TAB_STICKER_NAME = "Tattoo";
    public static final int FRAME_COVER_HEIGHT = 181;
    public static final String ROOT_SAVE_FRAMES = TEMP_PHOTO + "Frames";
    /**
     * This follows the same pattern as SAVE_STICKER_PATH, but under the "Frames" folder of
     * TEMP_PHOTO.
     */
    public static final String SAVE_PHOTO_FRAMES_PATH = ROOT_SAVE_FRAMES + "/%s/.image_%d.png";

    public static final String MESSAGE_SHARE = "Photo create by: ";
    /**
     * The action codes are distinct values; 2 is not assigned in this class.
     */
    public static final int ACTION_SAVE = 0;
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_BLUR = 3;

    public static final String BUNDLE_KEY_IS_SORT_TAB = "IS_SORT_TAB";
    public static final String BUNDLE_KEY_IS_FIRST_TAB = "SWITCH_SCREEN";
    public static final String BUNDLE_KEY_GRID_STYLE = "BUNDLE_KEY_GRID_STYLE";
    public static final String BUNDLE_KEY_IMAGE_INDEX = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String MESSAGE_SHARE_VI = "\u1ea2nh \u0111\u01b0\u1ee3c t\u1ea1o b\u1edfi: ";
    public static final String SHARE_PREFS_FONT_PACK1 = "FONT_PACK_ONE";
    public static final String SHARE_PREFS_FONT_PACK2 = "FONT_PACK_TWO";
    public static final String SHARE_PREFS_FONT_PACK3 = "FONT_PACK_THREE";
    public static final String SHARE_PREFS_FONT_PACK1_UNLOCK = "PACK1_UNLOCK";
    public static final String SHARE_PREFS_FONT_PACK2_UNLOCK = "PACK2_UNLOCK";
    public static final String SHARE_PREFS_FONT_PACK3_UNLOCK = "PACK3_UNLOCK";
    public static final int COUNT_DEFAULT_ASSETS_FONT = 10;
    /**
     * Like FOLDER_SAVE_ZIP, this path has no trailing slash and is fixed when the class loads.
     */
    public static final String FOLDER_SAVE_FONT_EXTRACT = PATH_FILE_SAVE_PHOTO + ".Fonts";

    public static final int WIDTH_FRAME = 600;
    public static final int HEIGHT_FRAME = 700;
    public static final String ASSET_FOLDER_EMO_NAME = "sticker/emo";
    public static final String ASSET_FOLDER_CATE_BODY = "sticker/body";
    public static final String ASSET_FOLDER_FILTER_NAME = "filter";
    public static final String ASSET_FOLDER_THUMB_NAME = "frame/thumb";
    public static final String ASSET_FOLDER_LAYOUT_NAME = "layout/";
    public static final String URL_LAYOUT = "/PhotoEditor/Layout/";

    public static final int COLUMNS_GRID_FRAME = 3;
    public static final int COLUMNS_GRID_STICKER = 3;
    public static final int COLUMNS_GRID_GALLERY = 4;
    public static final int COLUMNS_STATUS = 3;

    /**
     * Holds the same shade as COLOR_BACKGROUND_COMMON_INVERSE, but as 0 to 255 integer channels.
     */
    public static final int[] BKG_EDITOR_COMMON = {250, 250, 250};
    /**
     * 0xFA is 250, and 250 / 255f is about 0.98; the f suffix forces float division, which gives
     * the 0 to 1 channel range the AndEngine Color expects.
     */
    public static final Color COLOR_BACKGROUND_COMMON_INVERSE = new Color(0xFA / 255f, 0xFA / 255f, 0xFA / 255f);
    public static final int ALPHA_FILTER = 20;
    /**
     * 240 / 255f is about 0.941 per channel, a slightly darker gray than the common background.
     */
    public static final Color MAIN_BKG_EDITOR = new Color(240 / 255f, 240 / 255f, 240 / 255f);


    /**
     * The content type codes are distinct, running from 1 to 3.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_TEXT = 3;

    public static final int DELAY_RELOAD_ADS = 5000;
    public static final int INDEX_ADS_LIST_APP_MENU_LEFT = 2;
    public static final int INDEX_ADS_CATEGORY_FRAME = 2;
}
