/*
 * A Universal Image Loader listener that stores an ImageView for subclasses and overrides none of
 * the callbacks.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FakeImageSimpleImageLoadingListener extends SimpleImageLoadingListener {

	protected ImageView fakeImageView;

	public FakeImageSimpleImageLoadingListener(ImageView fakeImageView) {
		this.fakeImageView = fakeImageView;
	}

}
