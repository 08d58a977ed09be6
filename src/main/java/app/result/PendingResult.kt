package app.result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** A result kept until a callback is registered for it: the returned data and result code. */
class PendingResult(val data: Intent?, val resultCode: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as data then resultCode, the order createFromParcel reads; a null Intent
        // round-trips too.
        dest.writeTypedObject(data, flags)
        dest.writeInt(resultCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingResult> {
            override fun createFromParcel(source: Parcel) =
                PendingResult(source.readTypedObject(Intent.CREATOR), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PendingResult>(size)
        }
    }
}
