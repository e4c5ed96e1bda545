/*
 * Parcelable base that fixes describeContents at 0, meaning no special contents such as file
 * descriptors.
 */
package app.support.core;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
