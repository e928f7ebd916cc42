package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

/**
 * Callbacks reporting that an undo list became empty or gained an item.
 */
public interface IUndo {
    public abstract void noItem();
    public abstract void addItem();
}
