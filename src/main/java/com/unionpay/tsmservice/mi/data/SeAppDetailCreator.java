/*
 * Turns a Parcel back into a SeAppDetail through its Parcel constructor and supplies SeAppDetail
 * arrays of a requested size, both through the Parcelable.Creator methods that Android calls.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator
{
    public final SeAppDetail createSeAppDetail(Parcel parcel)
    {
        return new SeAppDetail(parcel);
    }

    /**
     * A length of 0 is valid and gives an empty array.
     */
    public final SeAppDetail[] createSeAppDetailArray(int i)
    {
        return new SeAppDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createSeAppDetailArray(i);
    }
}
