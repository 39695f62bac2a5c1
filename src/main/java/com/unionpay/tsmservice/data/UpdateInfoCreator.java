/*
 * Implements Parcelable.Creator for UpdateInfo, with createFromParcel delegating to fromParcel and
 * the UpdateInfo Parcel constructor, and newArray delegating to createArray, which returns an
 * array whose slots all start null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    UpdateInfoCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    public final UpdateInfo fromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] createArray(int size) {
        return new UpdateInfo[size];
    }
}
