/*
 * Recreates TransactionDetail instances for Android's Parcel mechanism: createFromParcel and
 * newArray satisfy the untyped Parcelable.Creator interface by delegating to fromParcel, which
 * builds via TransactionDetail's Parcel constructor, and createArray, which allocates an array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    TransactionDetailCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    public final TransactionDetail fromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] createArray(int size) {
        return new TransactionDetail[size];
    }
}
