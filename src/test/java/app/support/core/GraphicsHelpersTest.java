/*
 * Checks, under Robolectric, how ShadowDrawer paints corner and edge shadows, how BadgeUtils puts
 * a Badge on an anchor's overlay or on a given parent and takes it off again, and how badge states
 * pass through a Parcel. Each test builds its own canvas and views, so nothing is shared between
 * tests. The assertions read the shadow canvas's recorded arc, path and circle draws.
 */
package app.support.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.internal.ParcelableSparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphicsHelpersTest {
    /**
     * Drawing on a bitmap-backed canvas gives Robolectric's shadow something to record, and a new
     * canvas for each check makes every draw history start from zero.
     */
    private static Canvas canvas() {
        return new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void cornerShadowsGrowTheRectAndOnlyTheOuterOneClipsItsWedge() {
        ShadowDrawer drawer = new ShadowDrawer(Color.RED);
        // The one-colour constructor keeps the given RGB and sets alpha to 68 out of 255, so the
        // fill is a translucent red.
        assertEquals(Color.argb(68, 255, 0, 0), drawer.getFillPaint().getColor());

        Canvas outer = canvas();
        RectF rect = new RectF(0, 0, 20, 20);
        // Radius 10, start 180, sweep +90: the rect grows by the radius on every side, so 0..20
        // becomes -10..30, and one arc plus one clipping path are drawn.
        drawer.drawCorner(outer, new Matrix(), rect, 10, 180, 90);
        assertEquals(new RectF(-10, -10, 30, 30), rect);
        assertEquals(1, shadowOf(outer).getArcPaintHistoryCount());
        assertEquals(1, shadowOf(outer).getPathPaintHistoryCount());

        Canvas inner = canvas();
        // With a negative sweep the arc is still drawn but no path is, so only the positive-sweep
        // corner clips its wedge.
        drawer.drawCorner(inner, new Matrix(), new RectF(0, 0, 20, 20), 10, 180, -90);
        assertEquals(1, shadowOf(inner).getArcPaintHistoryCount());
        assertEquals(0, shadowOf(inner).getPathPaintHistoryCount());

        Canvas empty = canvas();
        // An empty rect with radius 0 draws no arc at all.
        drawer.drawCorner(empty, new Matrix(), new RectF(0, 0, 0, 0), 0, 180, -90);
        assertEquals(0, shadowOf(empty).getArcPaintHistoryCount());
    }

    @Test
    public void edgeShadowGrowsUpwardKeepingItsBottom() {
        Canvas canvas = canvas();
        RectF rect = new RectF(0, 0, 100, 10);
        // An edge of height 10 and thickness 4 moves its top from 0 to -4 while left, right and
        // bottom stay put.
        new ShadowDrawer().drawEdge(canvas, new Matrix(), rect, 4);
        assertEquals(new RectF(0, -4, 100, 10), rect);
    }

    @Test
    public void badgeGoesOnItsCustomParentOrTheAnchorOverlayAndComesOff() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View anchor = new View(context);
        parent.addView(anchor);
        // The anchor spans 120..160 by 30..70, so it is 40 by 40, and that size gives the overlay
        // badge its bounds.
        anchor.layout(120, 30, 160, 70);
        Badge onOverlay = new Badge(Color.RED);
        // A null parent puts the badge on the anchor's overlay, with bounds 0,0,40,40 relative to
        // the anchor.
        BadgeUtils.attachBadge(onOverlay, anchor, null);
        assertEquals(new Rect(0, 0, 40, 40), onOverlay.getBounds());
        assertNotNull("held by the anchor's overlay", onOverlay.getCallback());
        BadgeUtils.detachBadge(onOverlay, anchor);
        assertNull(onOverlay.getCallback());

        Badge onParent = new Badge(Color.BLUE);
        BadgeUtils.attachBadge(onParent, anchor, parent);
        // With a custom parent the badge becomes that parent's foreground instead.
        assertSame(onParent, parent.getForeground());
        Canvas drawn = canvas();
        onParent.draw(drawn);
        // The circle centre is the anchor's middle in the parent's coordinates: (120+160)/2 = 140
        // and (30+70)/2 = 50.
        assertEquals("centred on the anchor in the parent", 140f, shadowOf(drawn).getDrawnCircle(0).centerX, 0);
        assertEquals(50f, shadowOf(drawn).getDrawnCircle(0).centerY, 0);
        BadgeUtils.detachBadge(onParent, anchor);
        assertNull(parent.getForeground());
        // Detaching a null badge has to return quietly, because a throw here would fail the test.
        BadgeUtils.detachBadge(null, anchor);
    }

    @Test
    public void badgeStatesSurviveAParcelAndNullsAreRefused() {
        SparseArray<Badge> badges = new SparseArray<>();
        badges.put(7, new Badge(Color.RED));
        badges.put(9, new Badge(Color.GREEN));
        Parcel parcel = Parcel.obtain();
        // The array goes through a real Parcel write and read, so the saved states' own parcelling
        // is what gets checked.
        parcel.writeParcelable(BadgeUtils.saveBadgeStates(badges), 0);
        parcel.setDataPosition(0);
        ParcelableSparseArray saved = parcel.readParcelable(getClass().getClassLoader());
        SparseArray<Badge> restored = BadgeUtils.createBadgeStates(RuntimeEnvironment.getApplication(), saved);
        assertEquals(2, restored.size());
        assertEquals(Color.GREEN, restored.get(9).getSavedState().color);

        // A null badge under key 8 makes saving reject the whole array with
        // IllegalArgumentException, and a null saved state under key 3 makes restoring do the
        // same.
        badges.put(8, null);
        assertThrows(IllegalArgumentException.class, () -> BadgeUtils.saveBadgeStates(badges));
        saved.put(3, null);
        assertThrows(IllegalArgumentException.class, () -> BadgeUtils.createBadgeStates(RuntimeEnvironment.getApplication(), saved));

        Rect rect = new Rect();
        // Taken as a centre with half-sizes, 10.7∓2.5 gives 8.2 and 13.2, which are stored as 8
        // and 13, and 5∓1 gives 4 and 6.
        BadgeUtils.setRectAround(rect, 10.7f, 5f, 2.5f, 1f);
        assertEquals(new Rect(8, 4, 13, 6), rect);
    }
}
