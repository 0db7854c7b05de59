/*
 * EditText that shows its left compound drawable only while its text is empty, switching it just
 * before drawing.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchEditText extends EditText {

	private boolean mMagnifyingGlassShown = true;
	private Drawable mMagnifyingGlass;

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Saves the left drawable given through attrs, so it can be put back whenever the text
		// empties.
		this.mMagnifyingGlass = this.getCompoundDrawables()[0];
	}

	@Override
	public boolean onPreDraw() {
		boolean empty = TextUtils.isEmpty(getText());

		if (this.mMagnifyingGlassShown != empty) {
			this.mMagnifyingGlassShown = empty;

			if (this.mMagnifyingGlassShown) {
				// left, top, right, bottom
				setCompoundDrawables(this.mMagnifyingGlass, null, null, null);
			} else {
				setCompoundDrawables(null, null, null, null);
			}

			// Returning false cancels this frame, so the next pass draws with the updated
			// drawables.
			return false;
		}
		return super.onPreDraw();
	}
}
