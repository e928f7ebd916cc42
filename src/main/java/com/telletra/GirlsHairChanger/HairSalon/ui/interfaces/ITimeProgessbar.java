/*
 * Callback invoked when a timed progress bar's time ends.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface ITimeProgessbar {
    public void endTimeAttach();
}
