/*
 * onDraw and onTouchEvent each recompute the fitted scale and the centred placement from the
 * current view size, so both convert between view and photo coordinates the same way.
 * getCroppedBitmap then cuts the stored rectangle straight out of the photo.
 */
package com.prironex.steamywindowseffects.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo fitted to the view with the crop rectangle over it. A drag draws the rectangle,
 * which starts as the whole photo and is kept in the photo's own pixels.
 */
public class CropView extends View {

	private Bitmap bitmap;
	/**
	 * Held in photo pixels. setBitmap resets it to the whole photo, so saving without a drag
	 * returns the photo uncut.
	 */
	private final Rect crop = new Rect();
	/**
	 * Photo-pixel point of the last ACTION_DOWN: the fixed corner of the rectangle being dragged.
	 */
	private float startX, startY;
	private final Paint framePaint = new Paint();

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4);
		framePaint.setColor(Color.YELLOW);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		invalidate();
	}

	private float scale() {
		// Example: a 200x100 photo in a 400x400 view gives min(2, 4) = 2, so the photo fills the
		// width.
		return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
	}

	/**
	 * The photo's place in the view: centred at the fitted scale.
	 */
	private RectF shown(float scale) {
		float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
		// The spare space is split evenly. In that example the photo shows at 400x200, so left is
		// 0 and top is (400 - 200) / 2 = 100.
		float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
		return new RectF(left, top, left + width, top + height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		float scale = scale();
		RectF shown = shown(scale);
		canvas.drawBitmap(bitmap, null, shown, null);
		canvas.drawRect(shown.left + crop.left * scale, shown.top + crop.top * scale,
				shown.left + crop.right * scale, shown.top + crop.bottom * scale, framePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float scale = scale();
		RectF shown = shown(scale);
		// The touch is mapped back into photo pixels and clamped to the photo, so a drag that
		// leaves it ends on the nearest edge.
		float x = Math.max(0, Math.min(bitmap.getWidth(), (event.getX() - shown.left) / scale));
		float y = Math.max(0, Math.min(bitmap.getHeight(), (event.getY() - shown.top) / scale));
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startX = x;
			startY = y;
		} else {
			// min and max keep the rectangle right whichever way the drag runs. Example: down at
			// (120,60) and move to (20,10) gives 20,10 to 120,60.
			Rect dragged = new Rect(Math.round(Math.min(startX, x)), Math.round(Math.min(startY, y)),
					Math.round(Math.max(startX, x)), Math.round(Math.max(startY, y)));
			// A drag with zero width or height, such as a plain tap, keeps the previous rectangle.
			if (!dragged.isEmpty()) {
				crop.set(dragged);
				invalidate();
			}
		}
		// Returning true claims the gesture, so the MOVE and UP events keep reaching this view.
		return true;
	}

	public Bitmap getCroppedBitmap() {
		// The rectangle's corners come only from clamped points or the full photo, so these bounds
		// stay inside the bitmap.
		return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
	}
}
