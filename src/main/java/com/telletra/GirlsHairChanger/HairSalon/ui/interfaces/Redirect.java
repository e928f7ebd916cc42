/*
 * Tags for data passed through ICommunicateActivity; NONE marks no redirect.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public enum Redirect {
    NONE,
    FRAME_CATEGORY_CLICK,
    PHOTO_FRAME_ITEM_CLICK
}
