/*
 * Holds a photo layer, a steam layer and the list of finished strokes, with two touch modes chosen
 * by setPinchToZoom: in drawing mode each down, move and up builds a Path stored as a StrokeData,
 * and in pinch mode gestures change zoomScale and the pan offsets. Drawing touches are mapped back
 * through the same zoom and pan that onDraw applies, so strokes land under the finger. Both bitmap
 * setters scale to the size recorded in onSizeChanged, so they must run after layout. Saving mode
 * draws without zoom or pan, so exports capture the unzoomed picture.
 */
package com.prironex.steamywindowseffects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * Draws the steam texture, cuts strokes out of it with DST_OUT, then draws the photo behind it
 * with DST_OVER, so the photo shows through the steam and fills the cut holes.
 */
@SuppressWarnings("deprecation")
public class StreamyView extends View {

	/**
	 * Hold what BitmapUtils.scaleBitmap returns for the bitmaps passed to setBitmap1 and
	 * setBitmap2.
	 */
	private Bitmap photo,steamBitmap;
	private Paint steamPaint;
	/**
	 * Centered rectangle with the scaled photo's size; the steam layer is drawn into it too, so
	 * steam is stretched to the photo's bounds.
	 */
	private Rect photoRect;

	/**
	 * Still points at the last finished stroke's path until the next touch down; undo sets it to
	 * null.
	 */
	private Path currentPath;
	/**
	 * Replaced at each touch down, so every finished stroke keeps the width it was drawn with.
	 */
	private Paint strokePaint;

	private Paint overlayPaint;
	private float lastX, lastY;

	private ArrayList<StrokeData> strokes = new ArrayList<StrokeData>();
	
	/**
	 * Read only at touch down, so a new size applies from the next stroke.
	 */
	private float brushSize = 20;
	private StrokeData currentStroke = new StrokeData();

	
	private boolean pinchToZoom;
	private float zoomScale = 1;
	private ScaleGestureDetector scaleDetector;
	private float offsetX;
	private float offsetY;
	private float pointerX;
	private float pointerY;
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;
	private Matrix matrix;
	private boolean saving;
	/**
	 * Set in onSizeChanged and 0 before the first layout; the bitmap setters scale to these.
	 */
	private int viewWidth;

	private int viewHeight;
	

	
	
	public StreamyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public StreamyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public StreamyView(Context context) {
		super(context);
		init(context);
	}

	@SuppressLint("NewApi")
	private void init(Context context) {

		// A software layer gives the view its own offscreen bitmap, so DST_OUT strokes and the
		// DST_OVER photo blend only with this view's pixels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		}

		steamPaint = new Paint();
		// 180 of 255, so the steam is about 71 percent opaque and the photo drawn behind it shows
		// faintly.
		steamPaint.setAlpha(180);

		

		strokePaint = new Paint();

		strokePaint.setStyle(Style.STROKE);

		strokePaint.setStrokeJoin(Join.ROUND);

		strokePaint.setStrokeCap(Cap.ROUND);

		strokePaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));

		strokePaint.setStrokeWidth(brushSize);

		overlayPaint = new Paint();
		
		overlayPaint.setXfermode(new PorterDuffXfermode(Mode.DST_OVER));

		currentPath = new Path();
		scaleDetector = new ScaleGestureDetector(context, new  ScaleListener());

	}

	private void startStroke(float x, float y) {

		currentStroke = new StrokeData();

		currentPath = new Path();


		strokePaint = new Paint();

		strokePaint.setStyle(Style.STROKE);

		strokePaint.setStrokeJoin(Join.ROUND);

		strokePaint.setStrokeCap(Cap.ROUND);

		strokePaint.setStrokeWidth(brushSize);

		strokePaint.setAntiAlias(true);

		strokePaint.setDither(true);

		strokePaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));

		currentPath.moveTo(x, y);

		lastX = x;

		lastY = y;

	}

	/**
	 * Example: if the view is 1080 by 1920 and the scaled photo 1080 by 810, photoRect is (0, 555,
	 * 1080, 1365), centered vertically.
	 */
	public void setBitmap1(Bitmap bmp) {
		
		Log.v("gs",viewWidth+" "+viewHeight+" "+bmp.getWidth());
		this.photo=bmp;
		this.photo = BitmapUtils.scaleBitmap(this.photo, viewWidth, viewHeight);

		photoRect = new Rect(getWidth() / 2 - (this.photo.getWidth() / 2),

				getHeight() / 2 - (this.photo.getHeight() / 2),

				getWidth() / 2 + (this.photo.getWidth() / 2),

				getHeight() / 2 + (this.photo.getHeight() / 2));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.viewWidth = w;
		this.viewHeight = h;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	/**
	 * Leaves photoRect as it is, so the steam layer is always drawn into the rectangle of the
	 * current photo.
	 */
	public void setBitmap2(Bitmap bmp) {
		
	
		
		this.steamBitmap = bmp;
		 this.steamBitmap =
		 BitmapUtils.scaleBitmap(this.steamBitmap,
		 viewWidth, viewHeight);
		

		
	}

	public void setBrushSize(int size) {

		brushSize = size;

	}

	/**
	 * The order matters: steam is drawn first, strokes then erase steam pixels with DST_OUT, and
	 * the photo is drawn last with DST_OVER so it fills only what is still transparent; drawing
	 * the photo earlier would let strokes erase it too.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		if(saving){
			if (photo != null&&this.steamBitmap!=null) {

				if (!this.steamBitmap.isRecycled()) {
					canvas.drawBitmap(this.steamBitmap, null, photoRect, steamPaint);

				}

				

				for (int i = 0; i < strokes.size(); i++) {

					canvas.drawPath(strokes.get(i).getPath(),

							strokes.get(i).getPaint());

				}

				if (currentPath != null) {

					canvas.drawPath(currentPath, strokePaint);

				}

				if (!photo.isRecycled()) {

					canvas.drawBitmap(photo, null, photoRect, overlayPaint);

				}

			}
		}else{
			canvas.save();//save the current state of the Canvas for later use

			canvas.translate(offsetX, offsetY);//move canvas to offset position.
			
			canvas.scale(zoomScale, zoomScale,getWidth()/2,getHeight()/2);//scale from centre of the view
			
			if (photo != null&&this.steamBitmap!=null) {

				if (!this.steamBitmap.isRecycled()) {
					canvas.drawBitmap(this.steamBitmap, null, photoRect, steamPaint);

				}

				

				for (int i = 0; i < strokes.size(); i++) {

					canvas.drawPath(strokes.get(i).getPath(),

							strokes.get(i).getPaint());

				}

				if (currentPath != null) {

					canvas.drawPath(currentPath, strokePaint);

				}

				if (!photo.isRecycled()) {

					canvas.drawBitmap(photo, null, photoRect, overlayPaint);

				}

			}
			canvas.restore();//restore the saved Canvas state.
		}
		

		super.onDraw(canvas);

	}

	/**
	 * Points closer than 4 px on both axes are skipped without moving the last point. Example:
	 * last (10, 10) and new (20, 14) add a curve with control (10, 10) ending at (15, 12), and
	 * (20, 14) becomes the last point.
	 */
	private void extendStroke(float x, float y) {

		float dx = Math.abs(x - lastX);

		float dy = Math.abs(y - lastY);

		if (dx >= 4 || dy >= 4) {

			// Set a quadratic Bezier to smooth out path.

			currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

			lastX = x;

			lastY = y;

		}

	}

	/**
	 * Adds a line to the last accepted point, which the midpoint curves stop short of, then stores
	 * the path with its own paint.
	 */
	private void finishStroke() {

		currentPath.lineTo(lastX, lastY);

		currentStroke.setPath(currentPath);

		currentStroke.setPaint(strokePaint);

		strokes.add(currentStroke);
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float xPos = event.getX();

		float yPos = event.getY();

		if(pinchToZoom){
			
			scaleDetector.onTouchEvent(event);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					//Only respond to first finger
					pointerX = event.getX();
					pointerY = event.getY();
					activePointerId = event.getPointerId(0);
					break;
					
				case MotionEvent.ACTION_MOVE:
					final int pointerIndex = event.findPointerIndex(activePointerId);
	
					final float x = event.getX(pointerIndex);
					final float y = event.getY(pointerIndex);
	
					// pan only while no scale gesture is running
	
					if (!scaleDetector.isInProgress()) {
						final float dx = x - pointerX;
						final float dy = y - pointerY;
						offsetX += dx;
						offsetY += dy;
						invalidate();
					}
	
					// record new finger pos
					pointerX = x;
					pointerY = y;
	
				break;
				case MotionEvent.ACTION_UP:
					//finger has left the screen. Assign our active pointer to invalid.
					
					activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
				case MotionEvent.ACTION_POINTER_UP:
					//this only occurs when there is more then one finger on the screen so
					//find the pointer and make sure its not our primary, and if it is
					//select another and start anchoring from it.
					final int pointerIndex2 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					final int pointerId = event.getPointerId(pointerIndex2);
	
					// When the panning finger lifts, the other of the first two pointers takes
					// over and becomes the new anchor, so the view does not jump.
					if (pointerId == activePointerId) {
						// New pointer needs to be assigned to active pointer
						final int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
						pointerX = event.getX(newPointerIndex);
						pointerY = event.getY(newPointerIndex);
						activePointerId = event.getPointerId(newPointerIndex);
					}
				break;
				case MotionEvent.ACTION_CANCEL:
					activePointerId = MotionEvent.INVALID_POINTER_ID;
			}	
		}else{
			// Inverts the zoom and pan that onDraw applies. Example: view 400 by 400, zoom 2 and
			// pan (10, 0) give translation (-190, -200), so a touch at (210, 200) maps to (200,
			// 200); results are truncated to whole pixels.
			matrix = new Matrix();
			// apply the current zoom
			matrix.postScale(zoomScale, zoomScale, this.getWidth() / 2, this
					.getHeight() / 2);

			// apply the current pan
			matrix.postTranslate(offsetX, offsetY);

			float[] values = new float[9];

			matrix.getValues(values);

			float transX = values[Matrix.MTRANS_X] * -1;

			float transY = values[Matrix.MTRANS_Y] * -1;

			// Get ScaleFactor

			float scaleFactorX = values[Matrix.MSCALE_X];

			float scaleFactorY = values[Matrix.MSCALE_Y];

			// map the touch point back into unzoomed view coordinates
			xPos = (int) ((event.getX() + transX) / scaleFactorX);

			yPos = (int) ((event.getY() + transY) / scaleFactorY);
			// The raw action is compared, so pointer down and up events of extra fingers fall to
			// default, and positions always come from pointer index 0.
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				startStroke(xPos, yPos);

				invalidate();

				break;

			case MotionEvent.ACTION_MOVE:

				extendStroke(xPos, yPos);

				invalidate();

				break;

			case MotionEvent.ACTION_UP:

				finishStroke();

				invalidate();

				break;

			default:

				break;

			}
		}
		
	
		return true;

	}

	/**
	 * Renders the view into a new view-sized bitmap; save callers set saving mode first, so onDraw
	 * skips zoom and pan here.
	 */
	public Bitmap getSketchPhoto() {

		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),

				Bitmap.Config.ARGB_8888);
		if (!bitmap.isRecycled()) {
			Canvas c = new Canvas(bitmap);

			draw(c);

			bitmap = BitmapUtils.cropTransparent(bitmap);
		} else {
			bitmap = null;
		}

		return bitmap;

	}

	public void clearSketch() {

		if (currentPath != null) {

			currentPath.reset();

		}
		if (strokes != null) {

			strokes.clear();

		}

		invalidate();

	}

	public void releaseBitmaps() {

		BitmapUtils.recycle(photo);


		BitmapUtils.recycle(this.steamBitmap);

	}

	/**
	 * currentPath still points at the last finished stroke, so it is cleared as well; otherwise
	 * onDraw would keep drawing the stroke just removed.
	 */
	public void undo() {
		if(strokes.size()>0){
			strokes.remove(strokes.size()-1);
			currentPath=null;
			invalidate();
		}
		
	}

	public void setPinchToZoom(boolean b) {
		this.pinchToZoom=b;
		invalidate();
	}

	public void setSaving(boolean saving) {
		this.saving=saving;
	}

	/**
	 * Changes the opacity of the steam layer only; the photo layer is unaffected.
	 */
	public void setAlpha(int alpha) {
		this.steamPaint.setAlpha(alpha);
		invalidate();
	}
	
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		
		@Override
		public boolean onScale(ScaleGestureDetector sd) {
			
			// Example: zoom 2.5 times a factor of 1.5 gives 3.75, which the next line clamps to 3.
			StreamyView.this.zoomScale *= sd.getScaleFactor();
			
			// Keep the scale between 1 and 3
			StreamyView.this.zoomScale = Math.max(1, Math.min(StreamyView.this.zoomScale, 3));
			
			StreamyView.this.invalidate();//redraw
			
			return true;
		}
	}

}
