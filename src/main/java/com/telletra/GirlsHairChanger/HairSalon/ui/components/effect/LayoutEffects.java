package com.telletra.GirlsHairChanger.HairSalon.ui.components.effect;

/**
 * An effects layout that OnClickUnlockEffect asks to unlock. The editor has no effects panel, so
 * nothing makes one.
 */
public class LayoutEffects {
}
