/*
 * Draws a filled, antialiased circle in one fixed colour, sized and placed from an anchor view. A
 * caller first calls updateBadgeCoordinates, which stores the centre and radius that draw later
 * uses; until then all three are zero, so draw paints nothing visible. Only the colour survives a
 * restart, through SavedState, so a restored badge needs updateBadgeCoordinates again before it
 * has a position.
 */
package app.support.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A badge: a solid circle in its colour, centred on the view it is attached to.
 */
public class Badge extends Drawable {
    /**
     * Holds the colour for drawing; setAlpha and setColorFilter change this paint, but color keeps
     * the constructor's value, so saved state never records alpha or a filter.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private FrameLayout customBadgeParent;
    private float centerX;
    private float centerY;
    private float radius;

    public Badge(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * The context is not used; only the saved colour is carried over.
     */
    public static Badge createFromSavedState(Context context, SavedState savedState) {
        return new Badge(savedState.color);
    }

    public SavedState getSavedState() {
        return new SavedState(color);
    }

    public FrameLayout getCustomBadgeParent() {
        return customBadgeParent;
    }

    /**
     * Centres the badge on the anchor and keeps the custom parent it is drawn on, if any.
     */
    public void updateBadgeCoordinates(View anchor, FrameLayout customBadgeParent) {
        this.customBadgeParent = customBadgeParent;
        Rect anchorRect = new Rect();
        anchor.getDrawingRect(anchorRect);
        if (customBadgeParent != null) {
            // A badge on a custom parent is drawn in the parent's coordinates.
            customBadgeParent.offsetDescendantRectToMyCoords(anchor, anchorRect);
        }
        centerX = anchorRect.exactCenterX();
        centerY = anchorRect.exactCenterY();
        // The radius fits the smaller side: an anchor 40 wide and 24 tall gives radius 12, so the
        // circle stays within the anchor's height.
        radius = Math.min(anchorRect.width(), anchorRect.height()) / 2f;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /** What a badge keeps across a restart: its colour. */
    public static final class SavedState implements Parcelable {
        final int color;

        SavedState(int color) {
            this.color = color;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes one int; the CREATOR below must read it back in the same order.
            dest.writeInt(color);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source.readInt());
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
