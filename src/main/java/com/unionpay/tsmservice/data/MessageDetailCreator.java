/*
 * Rebuilds MessageDetail objects from a Parcel for Parcelable.Creator: the untyped
 * createFromParcel and newArray forward to fromParcel, which calls MessageDetail's Parcel
 * constructor, and createArray, which returns a null-filled array of the requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    MessageDetailCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    public final MessageDetail fromParcel(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createArray(int size) {
        return new MessageDetail[size];
    }
}
