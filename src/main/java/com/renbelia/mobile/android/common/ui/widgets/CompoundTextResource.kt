/*
 * Holds a string resource id with its format arguments so the text can travel in a Parcel and be
 * resolved later against a Context. Writing stores the id and then the argument list, and CREATOR
 * reads them back in that same order.
 */
package com.renbelia.mobile.android.common.ui.widgets

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A string resource with its format arguments; an argument that is a [StringResId] is itself
 * resolved when the text is read.
 */
data class CompoundTextResource(@StringRes val resId: Int, val args: List<Any> = emptyList()) : Parcelable {

    /**
     * Each StringResId argument is resolved to its string first, and other arguments pass through
     * unchanged. For example, args [StringResId(a), 3] formats resId with a's string and 3, while
     * an empty list gives the plain string.
     */
    fun getValue(context: Context): String =
        context.getString(resId, *args.map { if (it is StringResId) context.getString(it.resId) else it }.toTypedArray())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
        dest.writeList(args)
    }

    override fun describeContents(): Int = 0

    data class StringResId(@StringRes val resId: Int) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(resId)
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StringResId> {
                override fun createFromParcel(parcel: Parcel) = StringResId(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<StringResId>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompoundTextResource> {
            override fun createFromParcel(parcel: Parcel): CompoundTextResource {
                val resId = parcel.readInt()
                // Giving this class's loader lets nested StringResId items be rebuilt through
                // their own CREATOR.
                @Suppress("UNCHECKED_CAST")
                val args = parcel.readArrayList(CompoundTextResource::class.java.classLoader) as List<Any>
                return CompoundTextResource(resId, args)
            }

            override fun newArray(size: Int) = arrayOfNulls<CompoundTextResource>(size)
        }
    }
}
