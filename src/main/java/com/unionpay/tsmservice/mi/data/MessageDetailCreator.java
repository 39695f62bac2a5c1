/*
 * Android's Parcelable.Creator for MessageDetail: createFromParcel hands the Parcel to the
 * MessageDetail(Parcel) constructor, and newArray returns an all-null MessageDetail array of the
 * requested length.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator
{
    public final MessageDetail createMessageDetail(Parcel parcel)
    {
        return new MessageDetail(parcel);
    }

    /**
     * A negative length throws NegativeArraySizeException before any array exists.
     */
    public final MessageDetail[] createMessageDetailArray(int i)
    {
        return new MessageDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createMessageDetailArray(i);
    }
}
