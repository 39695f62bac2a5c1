/*
 * Serves as the Parcelable.Creator for NinePatchInfo: createFromParcel hands the Parcel to
 * NinePatchInfo's own constructor through fromParcel, and newArray goes through createArray, which
 * allocates a null-filled array of the requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    NinePatchInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    public final NinePatchInfo fromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] createArray(int size) {
        return new NinePatchInfo[size];
    }
}
