/*
 * Pairs a finished stroke's path with the paint it was drawn with, so the view can redraw and undo
 * each stroke separately.
 */
package com.prironex.steamywindowseffects;

import android.graphics.Paint;
import android.graphics.Path;

public class StrokeData {

private Path path;
private Paint paint;

public Path getPath() {

return path;

}

public void setPath(Path path) {

this.path = path;

}

public Paint getPaint() {

return paint;

}

public void setPaint(Paint paint) {

this.paint = paint;

}

}
