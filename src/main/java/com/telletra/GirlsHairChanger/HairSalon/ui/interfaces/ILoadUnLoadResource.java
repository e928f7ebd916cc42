/*
 * Contract pairing a resource load step with its matching unload.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.interfaces;

public interface ILoadUnLoadResource {
    void loadResource();
    void unLoadResource();
}
