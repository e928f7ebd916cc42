/*
 * Chooses a collage layout from a grid style and a position within that style, then asks
 * DefineFrame to build the list of ItemFrame for that layout number, sized to the main rectangle's
 * width and height.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import java.util.ArrayList;

public class DefinePhotoCollage {
	public static ArrayList<ItemFrame> getDefine(RectangleBaseClipping mRectangleMain, int indexGridStyle, int indexOfStyle) {
		ArrayList<ItemFrame> frame = null;
		DefineFrame mDefineFrame = new DefineFrame();
		int[] index = null;

		if (indexGridStyle == 1) {
			// Grid style 1 ignores indexOfStyle and always uses layout 1.
			frame = mDefineFrame.getFrame(1, mRectangleMain.getWidth(), mRectangleMain.getHeight());
		} else {
			// Each grid style from 2 to 9 maps its twelve positions to layout numbers; for
			// example, style 3 at position 9 gives layout 26 and at position 10 gives 25.
			if (indexGridStyle == 2) {
				index = new int[] { 2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
			} else if (indexGridStyle == 3) {
				index = new int[] { 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 25, 28 };
			} else if (indexGridStyle == 4) {
				index = new int[] { 30, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 43 };
			} else if (indexGridStyle == 5) {
				index = new int[] { 49, 50, 51, 52, 53, 54, 55, 56, 57, 108, 109, 110 };
			} else if (indexGridStyle == 6) {
				index = new int[] { 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69 };
			} else if (indexGridStyle == 7) {
				index = new int[] { 72, 73, 74, 75, 76, 77, 78, 111, 112, 113, 114, 115 };
			} else if (indexGridStyle == 8) {
				index = new int[] { 79, 80, 81, 82, 83, 84, 85, 86, 116, 117, 118, 119 };
			} else if (indexGridStyle == 9) {
				index = new int[] { 87, 88, 89, 90, 91, 92, 93, 120, 121, 122, 123, 124 };
			}
			// Here indexGridStyle must be 2 to 9 and indexOfStyle 0 to 11.
			frame = mDefineFrame.getFrame(index[indexOfStyle], mRectangleMain.getWidth(), mRectangleMain.getHeight());
		}
		return frame;
	}
}
