/*
 * Parcelable.Creator that builds TransactionDetail values: createFromParcel passes the Parcel to
 * the TransactionDetail(Parcel) constructor, and newArray makes a typed array whose slots start as
 * null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator
{
    public final TransactionDetail createTransactionDetail(Parcel parcel)
    {
        return new TransactionDetail(parcel);
    }

    /**
     * The array's runtime type is TransactionDetail[], so storing any other type in it throws
     * ArrayStoreException, even when it is held as Object[].
     */
    public final TransactionDetail[] createTransactionDetailArray(int i)
    {
        return new TransactionDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createTransactionDetailArray(i);
    }
}
