package app.support.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Draws corner and edge drop shadows with gradients derived from a base color.
 */
public class ShadowDrawer {

    private final Path path = new Path();
    private final Paint fillPaint;
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private Paint pathPaint = new Paint();

    private int startColor;
    private int midColor;
    private int endColor;

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int color) {
        fillPaint = new Paint();

        // fillPaint must already exist because setBaseColor sets its color.
        setBaseColor(color);

        // Drawing with a transparent pathPaint leaves no visible pixels.
        pathPaint.setColor(Color.TRANSPARENT);

        // Setup the Paint used to draw the corner and edge shadows.
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The edge paint copies the dither flag and fill style of the corner paint.
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Draw a corner shadow.
     *
     * @param canvas the canvas to draw on
     * @param matrix the transformation matrix for this corner
     * @param shadowRect the local bounds of the shadow
     * @param insetShadow the distance from the outside of the shadow to start shadowing
     * @param startAngle the angle to start drawing
     * @param sweepAngle the angle to sweep the shadow
     */
    public void drawCorner(
            Canvas canvas,
            Matrix matrix,
            RectF shadowRect,
            int insetShadow,
            float startAngle,
            float sweepAngle) {
        // A negative sweep selects the inner shadow, which reverses the color ramp and skips the
        // clip.
        boolean drawInsideShadow = sweepAngle < 0;
        Path arcShadowPath = path;
        if (drawInsideShadow) {
            // Draw an inner inset shadow.
            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            // Draw an outer inset shadow.
            arcShadowPath.rewind();
            // The wedge from the center along the arc marks the corner area the shadow must not
            // cover.
            arcShadowPath.moveTo(shadowRect.centerX(), shadowRect.centerY());
            arcShadowPath.arcTo(shadowRect, startAngle, sweepAngle);
            arcShadowPath.close();
            // This grows the caller's RectF outward by insetShadow on every side; the caller's
            // rect is changed.
            shadowRect.inset(-insetShadow, -insetShadow);
            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }
        // Example: a 20-wide rect inset by 10 becomes 40 wide, so radius 20 and interpShadowSize
        // 0.5.
        float radius = shadowRect.width() / 2f;
        // A non-positive radius would divide by zero below and give an empty gradient.
        if (radius <= 0) {
            return;
        }
        float interpShadowSize = 1 - (insetShadow / radius);
        // The shared static arrays are refilled on every call before the gradient is built.
        float[] radialPositions = ShadowDrawer.radialPositions;
        radialPositions[1] = interpShadowSize;
        // With interpShadowSize 0.5 the stops become 0, 0.5, 0.75 and 1.
        radialPositions[2] = interpShadowSize + ((1 - interpShadowSize) / 2);
        cornerPaint.setShader(new RadialGradient(
                shadowRect.centerX(),
                shadowRect.centerY(),
                radius,
                ShadowDrawer.radialColors,
                radialPositions,
                Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        if (!drawInsideShadow) {
            // Clipping out the wedge keeps the gradient off the corner's own area.
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcShadowPath, pathPaint);
        }
        canvas.drawArc(shadowRect, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    /**
     * Draw an edge shadow with the bottom at the content boundary.
     *
     * @param canvas the canvas to draw on
     * @param matrix the transformation matrix for this edge
     * @param shadowRect the local bounds of the shadow
     * @param insetShadow the distance from the outside of the shadow to the content edge
     */
    public void drawEdge(
            Canvas canvas,
            Matrix matrix,
            RectF shadowRect,
            int insetShadow) {
        // Together with the offset this grows the rect upward by insetShadow and keeps its bottom
        // fixed. Example: top 0, bottom 10, inset 4 gives top -4, bottom 10.
        shadowRect.bottom += insetShadow;
        shadowRect.offset(0, -insetShadow);

        // Draw the edge.
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;
        edgePaint.setShader(new LinearGradient(
                shadowRect.left,
                shadowRect.top,
                shadowRect.left,
                shadowRect.bottom,
                ShadowDrawer.linearColors,
                ShadowDrawer.linearPositions,
                Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(shadowRect, edgePaint);
        canvas.restore();
    }

    public void setBaseColor(int color) {
        // Alphas 68, 20 and 0 out of 255 fade the shadow from dark to fully transparent.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(startColor);
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    private static final int[] radialColors = new int[4];

    private static final float[] radialPositions = {0, 0, 0.5f, 1};

    private static final float[] linearPositions = {0f, 0.5f, 1f};
    private static final int[] linearColors = new int[3];

}
