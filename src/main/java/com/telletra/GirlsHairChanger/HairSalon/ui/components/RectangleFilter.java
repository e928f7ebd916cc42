/*
 * Keeps two pairs of state, the shown filter index and alpha and the applied pair, so a filter can
 * be previewed and then kept or rolled back.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.content.Context;

import com.telletra.GirlsHairChanger.HairSalon.AppConst;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Lays a filter picture from assets/filter over the photo area at an alpha in percent. Apply keeps
 * the filter and alpha on show; cancel goes back to the ones applied last.
 */
public class RectangleFilter extends Rectangle {
	private final Context context;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	private Sprite photoCurrent;
	/**
	 * Index 0 means no filter sprite. indexApplied and alphaApplied change only in filterApply.
	 */
	private int indexCurrent = 0, indexApplied = 0;
	private int alphaCurrent = AppConst.ALPHA_FILTER, alphaApplied = AppConst.ALPHA_FILTER;

	public RectangleFilter(Context context, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pWidth, pHeight, pVertexBufferObjectManager);
		this.context = context;
		this.vertexBufferObjectManager = pVertexBufferObjectManager;
		// The rectangle itself stays invisible; only the filter sprite shows.
		setColor(Color.TRANSPARENT);
	}

	/**
	 * Shows filter number index (from 1) at the current alpha.
	 */
	public void showFilter(int index) {
		showFilter(index, alphaCurrent);
	}

	private void showFilter(int index, int alpha) {
		// The old sprite is detached first, so at most one filter is on show.
		if (photoCurrent != null) {
			photoCurrent.detachSelf();
			photoCurrent = null;
		}
		indexCurrent = index;
		if (index > 0) {
			// For index 3 the asset is filter3 plus the filter extension, under the filter folder.
			// A region that fails to load leaves no sprite, but the index is still recorded.
			ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					new BitmapTextureAtlas((int) getWidth(), (int) getHeight()), context,
					AppConst.ASSET_FOLDER_FILTER_NAME + "/filter" + index + AppConst.FORMAT_FILTER, 0, 0);
			if (region != null) {
				photoCurrent = new Sprite(0, 0, getWidth(), getHeight(), region, vertexBufferObjectManager);
				attachChild(photoCurrent);
			}
		}
		// Applied even when there is no sprite, so the alpha carries over to the next filter.
		setAlphaCurrent(alpha);
	}

	public int getAlphaCurrent() {
		return alphaCurrent;
	}

	public void setAlphaCurrent(int alphaCurrent) {
		this.alphaCurrent = alphaCurrent;
		if (photoCurrent != null) {
			// Alpha is in percent: 60 becomes 0.6.
			photoCurrent.setAlpha(alphaCurrent / 100f);
		}
	}

	public Sprite getPhotoCurrent() {
		return photoCurrent;
	}

	public void updateAlpha(int progress) {
		setAlphaCurrent(progress);
	}

	public void filterOriginal() {
		// Removes the filter but keeps the alpha.
		showFilter(0, alphaCurrent);
	}

	public void filterApply() {
		indexApplied = indexCurrent;
		alphaApplied = alphaCurrent;
	}

	public void filterCancel() {
		// Rebuilds the last applied filter at its applied alpha, which drops any preview.
		showFilter(indexApplied, alphaApplied);
	}
}
