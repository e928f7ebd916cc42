package com.telletra.GirlsHairChanger.HairSalon.ui.components;

/**
 * One cell of a collage layout: its place and size in the photo area.
 */
public class ItemFrame {
	private final float x, y, width, height;

	public ItemFrame(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
