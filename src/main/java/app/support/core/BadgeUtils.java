package app.support.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.internal.ParcelableSparseArray;

public class BadgeUtils {

    /**
     * View overlays only exist from API 18, so older devices need a custom badge parent.
     */
    public static final boolean LEGACY_OVERLAY = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static void attachBadge(Badge badgeDrawable, View anchor, FrameLayout customBadgeParent) {
        // Bounds and coordinates are set before attaching so the first draw lands in the right
        // place.
        updateBadgeBounds(badgeDrawable, anchor, customBadgeParent);
        if (badgeDrawable.getCustomBadgeParent() != null) {
            // Set this badge drawable on its custom badge parent view.
            badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
        } else {
            if (LEGACY_OVERLAY) {
                // Below API 18 there is no overlay to fall back on.
                throw new IllegalArgumentException("Trying to reference null customBadgeParent");
            }
            // Add this badge drawable to the anchor's overlay.
            anchor.getOverlay().add(badgeDrawable);
        }
    }

    /**
     * Detaches the badge from its custom badge parent, or from the anchor's overlay when it has
     * no custom parent on platforms that support overlays.
     */
    public static void detachBadge(Badge badgeDrawable, View anchor) {
        // A null badge is a no-op, so callers may detach unconditionally.
        if (badgeDrawable == null) {
            return;
        }

        // On legacy platforms the badge is always removed from its custom parent's foreground.
        if (LEGACY_OVERLAY || badgeDrawable.getCustomBadgeParent() != null) {
            // Remove the badge from its custom parent's foreground.
            badgeDrawable.getCustomBadgeParent().setForeground(null);
        } else {
            // Remove the badge from the anchor's overlay.
            anchor.getOverlay().remove(badgeDrawable);
        }
    }

    /**
     * Updates the badge with the drawing bounds of the given anchor.
     */
    public static void updateBadgeBounds(
            Badge badgeDrawable, View anchor, FrameLayout customBadgeParent) {
        Rect rect = new Rect();
        // The drawing rect includes the anchor's scroll offset.
        anchor.getDrawingRect(rect);
        badgeDrawable.setBounds(rect);
        badgeDrawable.updateBadgeCoordinates(anchor, customBadgeParent);
    }

    /**
     * Keys are view ids and stay paired with each badge's saved state.
     */
    public static ParcelableSparseArray saveBadgeStates(SparseArray<Badge> badgeDrawables) {
        ParcelableSparseArray savedStates =
                new ParcelableSparseArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int viewId = badgeDrawables.keyAt(i);
            Badge badgeDrawable = badgeDrawables.valueAt(i);
            // A null entry fails the whole save rather than being skipped.
            if (badgeDrawable == null) {
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }
            savedStates.put(viewId, badgeDrawable.getSavedState());
        }
        return savedStates;
    }

    public static SparseArray<Badge> createBadgeStates(
            Context context, ParcelableSparseArray savedStates) {
        // The array is presized to the number of saved states.
        SparseArray<Badge> badgeDrawables = new SparseArray<>(savedStates.size());
        for (int i = 0; i < savedStates.size(); i++) {
            int viewId = savedStates.keyAt(i);
            Badge.SavedState savedState = (Badge.SavedState) savedStates.valueAt(i);
            // A null state fails the whole restore rather than leaving a gap.
            if (savedState == null) {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }
            badgeDrawables.put(viewId, Badge.createFromSavedState(context, savedState));
        }
        return badgeDrawables;
    }

    /**
     * Sets a Rect area around a center point with the requested half width and half height.
     *
     * <p>Left/right will be centerX -/+ halfWidth, top/bottom will be centerY -/+ halfHeight.
     */
    public static void setRectAround(
            Rect rect, float centerX, float centerY, float halfWidth, float halfHeight) {
        // The int casts truncate toward zero. Center 10.7 with half width 2.5 gives left 8 and
        // right 13.
        rect.set(
                (int) (centerX - halfWidth),
                (int) (centerY - halfHeight),
                (int) (centerX + halfWidth),
                (int) (centerY + halfHeight));
    }
}
