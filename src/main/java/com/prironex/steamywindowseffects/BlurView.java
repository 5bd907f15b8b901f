/*
 * Shows a photo in which the user's strokes reveal a second bitmap. onDraw draws originalBitmap
 * into bitmapBounds, then replays every stored stroke and the in-progress path with CLEAR paints
 * that punch transparent holes. Last it draws overlayBitmap with DST_OVER, so the overlay fills
 * only those holes. In pinch-to-zoom mode, touches pan and scale the canvas. Otherwise they are
 * mapped back through the same transform and drive startStroke, extendStroke and finishStroke in
 * turn. When saveMode is set, the view draws without the transform, so getBluredPhoto captures an
 * unzoomed image.
 */
package com.prironex.steamywindowseffects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * Draws 2 bitmap layers. Strokes drawn by the user clear the first layer,
 * and the second bitmap is drawn behind it so that it shows through the
 * cleared strokes. Supports pinch-to-zoom and panning.
 */
public
class BlurView extends View {

	/**
	 * Replaced in every startStroke, so each finished stroke keeps its own Paint with the brush
	 * width it started with.
	 */
	private Paint								eraserPaint;
	/**
	 * Used only to draw overlayBitmap.
	 */
	private Paint								maskPaint;
	private Path								currentPath;
	private float								brushSize							= 20.0F;
	private StrokeData							currentStroke;
	/**
	 * Finished strokes in drawing order; undoStroke removes from the end.
	 */
	private ArrayList<StrokeData>				strokes;
	/**
	 * Last point added to the current path, in the view's untransformed coordinates.
	 */
	private float								touchX;
	private float								touchY;
	/**
	 * Raw screen position of the active pointer, used to compute pan deltas between move events.
	 */
	private float								lastTouchX;
	private float								lastTouchY;

	/**
	 * A move smaller than 4 px on both axes adds no segment to the path.
	 */
	private static final float	TOLERANCE_X							= 4.0F;
	private static final float	TOLERANCE_Y							= 4.0F;

	private float								zoomScale;
	private static final float	MIN_ZOOM							= 1f;
	private static final float	MAX_ZOOM							= 3f;
	/**
	 * Rebuilt on every drawing touch.
	 */
	private Matrix								transformMatrix;
	private ScaleGestureDetector scaleDetector;

	/**
	 * Bitmap drawn behind the first layer; visible where strokes cleared it.
	 */
	private Bitmap								overlayBitmap;
	/**
	 * Bitmap drawn as the first layer; strokes clear it.
	 */
	private Bitmap								originalBitmap;

	private int									viewWidth;
	private int									viewHeight;
	private boolean								pinchToZoomEnabled;
	/**
	 * Centered rectangle that both bitmaps are stretched into. Example: a 1080x1920 view and a
	 * 1000x800 bitmap give (40, 560, 1040, 1360).
	 */
	private Rect								bitmapBounds;

	/**
	 * Pan offset applied to the canvas.
	 */
	private float								offsetX;

	/**
	 * Pan offset applied to the canvas.
	 */
	private float								offsetY;

	/**
	 * Default constructor.
	 * 
	 * @param context
	 */
	public
	BlurView(Context context) {
		super(context);
		strokes = new ArrayList<StrokeData>();
		currentStroke = new StrokeData();
		zoomScale = MIN_ZOOM;
		// No pointer is being tracked for panning yet.
		activePointerId = MotionEvent.INVALID_POINTER_ID;

		init(context);
	}

	public
	BlurView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokes = new ArrayList<StrokeData>();
		currentStroke = new StrokeData();
		zoomScale = MIN_ZOOM;
		activePointerId = MotionEvent.INVALID_POINTER_ID;
		init(context);
	}

	public
	BlurView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		strokes = new ArrayList<StrokeData>();
		currentStroke = new StrokeData();
		zoomScale = MIN_ZOOM;
		activePointerId = MotionEvent.INVALID_POINTER_ID;
		init(context);
	}

	/**
	 * Sets up the software layer, the Paint objects used to draw on
	 * canvas and the scale gesture detector.
	 * 
	 * @param context
	 */
	@SuppressLint("NewApi")
	private
	void init(Context context) {
		// CLEAR and DST_OVER need an offscreen buffer. A software layer gives the view its own
		// bitmap, so cleared pixels become transparent there instead of affecting the window
		// behind.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Paint object used for drawing on canvas.
		eraserPaint = new Paint();
		eraserPaint.setStyle(Paint.Style.STROKE);
		// Set round shaped joints and strokes
		eraserPaint.setStrokeJoin(Paint.Join.ROUND);
		eraserPaint.setStrokeCap(Paint.Cap.ROUND);

		// PorterDuff to remove points from Path. Makes it possible
		// to reveal bottom bitmap.

		eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		// The first width comes from the default brushSize.
		eraserPaint.setStrokeWidth(brushSize);

		maskPaint = new Paint();
		maskPaint.setStyle(Paint.Style.STROKE);
		// Set round shaped joints and strokes
		maskPaint.setStrokeJoin(Paint.Join.ROUND);
		maskPaint.setStrokeCap(Paint.Cap.ROUND);

		// Destination Over mode draws the bitmap only behind the
		// existing pixels, so it fills the cleared areas.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

		maskPaint.setStrokeWidth(brushSize);
		currentPath = new Path();
		// The zoom listener changes zoomScale, which onDraw and the touch mapping both read.
		scaleDetector = new ScaleGestureDetector(context, new ZoomListener());

	}

	/**
	 * Sets the first layer bitmap, fitted to the view and centered.
	 * 
	 * @param bm
	 */
	public
	void setBitmap1(Bitmap bm) {
		originalBitmap = bm;
		// Fitting uses viewWidth/viewHeight, so the view must already have been laid out.
		originalBitmap = BitmapUtils.scaleBitmap(originalBitmap, viewWidth,
				viewHeight);

		// Half-widths use integer division, so an odd dimension loses a pixel: a width of 1001
		// gives a rect 1000 wide.
		bitmapBounds = new Rect(getWidth() / 2 - originalBitmap.getWidth() / 2,
				getHeight() / 2 - originalBitmap.getHeight() / 2, getWidth()
						/ 2 + originalBitmap.getWidth() / 2, getHeight() / 2
						+ originalBitmap.getHeight() / 2);

	}

	/**
	 * Set the width and height.
	 */
	@Override
	protected
	void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Sets the bitmap drawn behind the first layer, fitted to the view.
	 * 
	 * @param bm
	 */
	public
	void setBitmap2(Bitmap bm) {
		overlayBitmap = bm;
		// No bounds are computed here; the overlay is drawn into the bitmapBounds set by
		// setBitmap1.
		overlayBitmap = BitmapUtils.scaleBitmap(overlayBitmap, viewWidth,
				viewHeight);

	}

	public
	void setBrushSize(int brushSize) {

		// Takes effect on the next startStroke, which copies brushSize into a new eraserPaint.
		this.brushSize = brushSize;
		maskPaint.setStrokeWidth(brushSize);
	}

	/**
	 * When true, onDraw skips pan and zoom so a capture gets the unscaled layout.
	 */
	private boolean		saveMode;

	/**
	 * Draw the bitmaps on the canvas with the current Paint object and path.
	 */
	@Override
	protected
	void onDraw(Canvas canvas) {

		if (saveMode) {
			if (originalBitmap != null && overlayBitmap != null) {
				if (!originalBitmap.isRecycled()) {
					// A null source rect means the whole bitmap is scaled into bitmapBounds.
					canvas.drawBitmap(originalBitmap, null, bitmapBounds, null);
				}

				// Each stroke is drawn with its own CLEAR paint, making those pixels of the first
				// layer transparent.
				for (int i = 0; i < strokes.size(); i++) {
					canvas.drawPath(strokes.get(i).getPath(), strokes.get(i)
							.getPaint());

				}
				if (currentPath != null) {
					canvas.drawPath(currentPath, eraserPaint);
				}

				// DST_OVER draws only where the destination is transparent, so the overlay shows
				// just inside the cleared strokes.
				if (!overlayBitmap.isRecycled()) {
					canvas.drawBitmap(overlayBitmap, null, bitmapBounds,
							maskPaint);
				}

			}
		}
		else {
			// Save the canvas before applying zoom matrix
			canvas.save();

			// Apply the pan offset
			canvas.translate(offsetX, offsetY);

			// Scaling is done around the view centre after the translation, so a screen point is
			// offset + scale applied about that centre; onTouchEvent inverts exactly this.
			canvas.scale(zoomScale, zoomScale, getWidth() / 2, getHeight() / 2);

			if (originalBitmap != null && overlayBitmap != null) {
				if (!originalBitmap.isRecycled()) {
					canvas.drawBitmap(originalBitmap, null, bitmapBounds, null);
				}

				for (int i = 0; i < strokes.size(); i++) {
					canvas.drawPath(strokes.get(i).getPath(), strokes.get(i)
							.getPaint());

				}
				if (currentPath != null) {
					canvas.drawPath(currentPath, eraserPaint);
				}

				if (!overlayBitmap.isRecycled()) {
					canvas.drawBitmap(overlayBitmap, null, bitmapBounds,
							maskPaint);
				}

			}
			// Restore canvas after applying the zoom transform.
			canvas.restore();

		}
		super.onDraw(canvas);
	}

	/**
	 * Starts a new stroke at the given point with a clearing paint.
	 * 
	 * @param x
	 * @param y
	 */
	private
	void startStroke(float x, float y) {

		// New objects are needed because finishStroke hands currentPath and eraserPaint to the
		// stored stroke; reusing them would change strokes already recorded.
		currentStroke = new StrokeData();
		currentPath = new Path();
		eraserPaint = new Paint();
		eraserPaint.setStyle(Paint.Style.STROKE);

		// Set round shaped joints and strokes
		eraserPaint.setStrokeJoin(Paint.Join.ROUND);
		eraserPaint.setStrokeCap(Paint.Cap.ROUND);

		eraserPaint.setStrokeWidth(brushSize);

		// PorterDuff to remove points from Path. Makes it possible
		// to reveal bottom bitmap.
		eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		currentPath.moveTo(x, y);
		touchX = x;
		touchY = y;

	}

	/**
	 * Adds a quad to the path line to minimize the edgy effect
	 * this gives a more smooth path line.
	 * 
	 * @param x
	 * @param y
	 */
	private
	void extendStroke(float x, float y) {
		// Each segment curves to the midpoint between the last point and the new one. Example: the
		// last point is (10,10) and a move arrives at (18,14); dx = 8 ≥ 4, so quadTo ends at
		// (14,12) and (18,14) becomes the last point. A later move to (20,15) gives dx = 2 and dy
		// = 1, so it is ignored.
		float dx = Math.abs(x - touchX);
		float dy = Math.abs(y - touchY);
		if (dx >= TOLERANCE_X || dy >= TOLERANCE_Y) {
			currentPath
					.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
			touchX = x;
			touchY = y;
		}

	}

	/**
	 * Finish the path on ACTION_UP and add it to strokes.
	 */
	private
	void finishStroke() {

		// The path ends at a midpoint, so this line reaches the last recorded point.
		currentPath.lineTo(touchX, touchY);

		// Add the stroke to the list as soon as an ACTION_UP is received
		currentStroke.setPath(currentPath);
		currentStroke.setPaint(eraserPaint);
		strokes.add(currentStroke);

	}

	private int			activePointerId;

	@Override
	public
	boolean onTouchEvent(MotionEvent event) {
		// Save the current touch location
		float x = event.getX();
		float y = event.getY();

		if (pinchToZoomEnabled) {
			// The detector sees every event so it can track multi-finger gestures.
			scaleDetector.onTouchEvent(event);

			// ACTION_MASK strips the pointer index, so secondary-pointer actions can be matched.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				// Remember where we started (for dragging)
				lastTouchX = x;
				lastTouchY = y;
				// Save the ID of this pointer (for dragging)

				activePointerId = event.getPointerId(0);

				break;
			}

			case MotionEvent.ACTION_MOVE: {
				// Find the index of the active pointer and fetch its position

				final int pointerIndex = event.findPointerIndex(activePointerId);

				final float x1 = event.getX(pointerIndex);
				final float y1 = event.getY(pointerIndex);

				// Only move if the ScaleGestureDetector isn't processing a
				// gesture.
				if (!scaleDetector.isInProgress()) {
					final float dx = x1 - lastTouchX;
					final float dy = y1 - lastTouchY;

					// Offsets accumulate, and onDraw applies them through canvas.translate.
					offsetX += dx;
					offsetY += dy;

					invalidate();
				}

				// Updated even during a scale gesture, so panning resumes without a jump.
				lastTouchX = x1;
				lastTouchY = y1;
				break;
			}

			case MotionEvent.ACTION_UP: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_CANCEL: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				// Pulls out the index of the pointer that went up.
				final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

				final int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					lastTouchX = event.getX(newPointerIndex);
					lastTouchY = event.getY(newPointerIndex);
					activePointerId = event.getPointerId(newPointerIndex);
				}
				break;
			}
			}

		}
		else {

			// Create a new matrix to transform the touch
			transformMatrix = new Matrix();

			// Same zoom and pan as applied to the canvas
			transformMatrix.postScale(zoomScale, zoomScale, getWidth() / 2,
					getHeight() / 2);
			transformMatrix.postTranslate(offsetX, offsetY);

			float[] data = new float[9];
			transformMatrix.getValues(data);

			// The translation terms are centre·(1 − scale) + offset.
			float dx = data[Matrix.MTRANS_X];
			float dy = data[Matrix.MTRANS_Y];

			dx *= -1;
			dy *= -1;

			float scalex = data[Matrix.MSCALE_X];
			float scaley = data[Matrix.MSCALE_Y];

			// Inverts the transform and truncates to whole pixels. Example: width 1000, scale 2
			// and no offset shift by −500, so a touch at 600 maps to (600 + 500) / 2 = 550.
			x = (int) ((x + dx) / scalex);
			y = (int) ((y + dy) / scaley);

			// Where are we touching the image?
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startStroke(x, y); // Call the startStroke with the current x and
				// y of the event
				invalidate(); // Invoke the redrawing of the canvas as soon as
				// the down action is registered
				break;
			case MotionEvent.ACTION_MOVE:
				extendStroke(x, y); // Call the extendStroke with the current x
				// and y
				invalidate(); // Again, redraw the canvas
				break;
			case MotionEvent.ACTION_UP:
				finishStroke(); // Call the finishStroke to complete the path
				invalidate(); // Redraw the canvas
				break;
			}
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Renders the view into a new bitmap and crops it.
	 * 
	 * @return Returns the cropped bitmap, or null if the created bitmap
	 *         is already recycled.
	 */
	public
	Bitmap getBluredPhoto() {
		// Renders at the view's full size through onDraw, in whichever mode saveMode currently
		// selects.
		Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);

		if (!result.isRecycled()) {
			Canvas c = new Canvas(result);
			draw(c);
			// The rendered bitmap is passed to BitmapUtils.cropTransparent.
			return BitmapUtils.cropTransparent(result);
		}
		return null;
	}

	/**
	 * Removes all the strokes drawn on the top layer.
	 */
	public
	void clearStrokes() {
		if (currentPath != null) {
			// Clears the in-progress path so it is no longer drawn.
			currentPath.reset();
		}
		if (strokes != null) {
			strokes.clear();
		}
		invalidate();
	}

	/**
	 * Recycles both bitmaps so that they can be easily garbage collected.
	 */
	public
	void recycleBitmaps() {
		BitmapUtils.recycle(originalBitmap);
		BitmapUtils.recycle(overlayBitmap);
	}

	/**
	 * Zoom listener.
	 */
	private
	class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Scale factors multiply, and the result is clamped to 1..3. Example: 2.5 × 1.5 = 3.75
			// becomes 3.
			zoomScale *= detector.getScaleFactor();

			zoomScale = Math.max(MIN_ZOOM, Math.min(zoomScale, MAX_ZOOM));
			invalidate();
			return true;
		}
	}

	/**
	 * Undo button is clicked. Remove recent stroke.
	 */
	public
	void undoStroke() {
		if (strokes.size() > 0) {
			strokes.remove(strokes.size() - 1);
			// With currentPath null, onDraw stops drawing the latest path with eraserPaint until
			// the next startStroke makes a new one.
			currentPath = null;
			invalidate();
		}
	}

	public
	void setPinchToZoom(boolean pinchToZoomEnabled) {
		this.pinchToZoomEnabled = pinchToZoomEnabled;

		// Redraws so the change shows at once.
		invalidate();
	}

	public
	void setSaving(boolean saving) {
		// Only sets the flag; the next draw uses it.
		this.saveMode = saving;
	}

}
