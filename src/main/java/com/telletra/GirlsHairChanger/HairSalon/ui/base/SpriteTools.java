/*
 * An AndEngine sprite that also carries a public integer tag, type, which callers can set and
 * read.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.base;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteTools extends Sprite {

	/**
	 * Starts at -1 until setType or a direct write assigns a value.
	 */
	public int type = -1;

	public SpriteTools(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
