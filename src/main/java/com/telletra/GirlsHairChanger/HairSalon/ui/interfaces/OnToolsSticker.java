/*
 * Callbacks to cancel, apply, show and hide the sticker tools.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface OnToolsSticker {
    public abstract void OnCancelToolsSticker();
    public abstract void OnApplyToolsSticker();

    public abstract void OnShowToolsSticker();
    public abstract void OnHideToolsSticker();
}
