/*
 * Turns Parcel data back into AppStatus objects for Android's Parcelable.Creator contract:
 * createFromParcel and newArray delegate to typed helpers that call AppStatus's Parcel constructor
 * or allocate an array whose slots start null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator {
    AppStatusCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    public final AppStatus fromParcel(Parcel parcel) {
        return new AppStatus(parcel);
    }

    public final AppStatus[] createArray(int size) {
        return new AppStatus[size];
    }
}
