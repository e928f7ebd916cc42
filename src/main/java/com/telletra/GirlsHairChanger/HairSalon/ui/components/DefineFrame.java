package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import java.util.ArrayList;

/**
 * The cells of the collage layouts. A layout number belongs to a grid style (its cell count) through
 * the runs below, which match the numbers DefinePhotoCollage lists; its place among that style's
 * numbers is its variant. The cells come from cutting the area in two, again and again: the variant
 * picks the direction, how many cells go to the first part and how far the cut is shifted, so the
 * twelve layouts of a style differ and the cells never overlap.
 */
public class DefineFrame {
	/**
	 * Grid style, first and last layout number of each run of numbers.
	 */
	private static final int[][] RUNS = { { 1, 1, 1 }, { 2, 2, 4 }, { 2, 7, 15 }, { 3, 16, 26 }, { 3, 28, 28 },
			{ 4, 30, 30 }, { 4, 32, 41 }, { 4, 43, 43 }, { 5, 49, 57 }, { 5, 108, 110 }, { 6, 58, 69 },
			{ 7, 72, 78 }, { 7, 111, 115 }, { 8, 79, 86 }, { 8, 116, 119 }, { 9, 87, 93 }, { 9, 120, 124 } };
	/**
	 * Shifts of a cut, in cells; each stays under half a cell so no part gets empty.
	 */
	private static final float[] SHIFTS = { 0f, 0.3f, -0.3f, 0.15f, -0.15f, 0.45f };

	public ArrayList<ItemFrame> getFrame(int indexFrame, float width, float height) {
		int count = 1;
		int variant = 0;
		for (int[] run : RUNS) {
			if (indexFrame >= run[1] && indexFrame <= run[2]) {
				count = run[0];
				variant = indexFrame - run[1];
				for (int[] before : RUNS) {
					if (before[0] == count && before[1] < run[1]) {
						variant += before[2] - before[1] + 1;
					}
				}
			}
		}
		ArrayList<ItemFrame> cells = new ArrayList<ItemFrame>();
		split(cells, count, variant, 0, 0, width, height);
		return cells;
	}

	private void split(ArrayList<ItemFrame> cells, int count, int variant, float x, float y, float w, float h) {
		if (count == 1) {
			cells.add(new ItemFrame(x, y, w, h));
			return;
		}
		boolean sideBySide = variant % 2 == 0;
		int rest = variant / 2;
		int first = 1 + rest % (count - 1);
		float ratio = (first + SHIFTS[rest / (count - 1) % SHIFTS.length]) / count;
		if (sideBySide) {
			split(cells, first, variant + 1, x, y, w * ratio, h);
			split(cells, count - first, variant + 1, x + w * ratio, y, w * (1 - ratio), h);
		} else {
			split(cells, first, variant + 1, x, y, w, h * ratio);
			split(cells, count - first, variant + 1, x, y + h * ratio, w, h * (1 - ratio));
		}
	}
}
