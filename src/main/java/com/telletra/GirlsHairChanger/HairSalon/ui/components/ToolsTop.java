/*
 * Wires the editor's top bar: the constructor finds the bar and registers this object as the
 * scaled-touch listener for the back image and the save text, and OnCustomClick sends each press
 * to the OnToolsTop callback.
 */
package com.telletra.GirlsHairChanger.HairSalon.ui.components;

import android.view.MotionEvent;
import android.view.View;

import com.telletra.GirlsHairChanger.HairSalon.R;
import com.telletra.GirlsHairChanger.HairSalon.ui.interfaces.OnToolsTop;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/**
 * The editor's top bar: back and save.
 */
public class ToolsTop implements OnCustomClickListener {
	private final View layoutTopPhotoEditor;
	private final OnToolsTop onToolsTop;

	public ToolsTop(OnToolsTop onToolsTop, View mainView) {
		this.onToolsTop = onToolsTop;
		layoutTopPhotoEditor = mainView.findViewById(R.id.layoutTopPhotoEditor);
		UtilLib.getInstance().setOnCustomTouchViewScale(mainView.findViewById(R.id.image_back), this);
		UtilLib.getInstance().setOnCustomTouchViewScale(mainView.findViewById(R.id.text_save), this);
	}

	/**
	 * visible takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setVisibleLayoutTopPhotoEditor(int visible) {
		layoutTopPhotoEditor.setVisibility(visible);
	}

	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		// Any id other than image_back is treated as save; the constructor registers only the back
		// and save views with this listener.
		if (v.getId() == R.id.image_back) {
			onToolsTop.OnBackClick();
		} else {
			onToolsTop.OnSaveClick();
		}
	}
}
