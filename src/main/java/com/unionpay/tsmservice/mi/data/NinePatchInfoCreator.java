/*
 * Rebuilds NinePatchInfo objects for Android parceling; the untyped createFromParcel and newArray
 * forward to typed helpers, so callers get NinePatchInfo instances and arrays behind Object return
 * types.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator
{
    public final NinePatchInfo createNinePatchInfo(Parcel parcel)
    {
        return new NinePatchInfo(parcel);
    }

    /**
     * Every slot starts as null and is left for the caller to fill.
     */
    public final NinePatchInfo[] createNinePatchInfoArray(int i)
    {
        return new NinePatchInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createNinePatchInfoArray(i);
    }
}
