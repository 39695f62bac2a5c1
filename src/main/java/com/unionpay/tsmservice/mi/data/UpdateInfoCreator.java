/*
 * Creator that Android parceling uses for UpdateInfo: one method builds an UpdateInfo from a
 * Parcel through its Parcel constructor, the other allocates an UpdateInfo array of the requested
 * length, each reached through an untyped override.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator
{
    public final UpdateInfo createUpdateInfo(Parcel parcel)
    {
        return new UpdateInfo(parcel);
    }

    /**
     * Elements start as null, and a negative length throws NegativeArraySizeException.
     */
    public final UpdateInfo[] createUpdateInfoArray(int i)
    {
        return new UpdateInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createUpdateInfoArray(i);
    }
}
