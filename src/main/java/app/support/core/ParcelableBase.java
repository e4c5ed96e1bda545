package app.support.core;

/**
 * Subclasses share one fixed describeContents and cannot override it.
 */
public abstract class ParcelableBase implements ParcelableModel {
    @Override
    public final int describeContents() {
        // Zero flags no file descriptors in the parcelled contents.
        return 0;
    }
}
