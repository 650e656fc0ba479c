/*
 * Parcelable product entry decoded by Gson, with defaults for missing fields. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: price, availability, type,
 * parent group, then packages. A change to any field therefore needs both methods updated
 * together.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.model.product.Package
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class ProductsItem(
    @SerializedName("price")
    val price: Price = Price(),
    @SerializedName("availability")
    val availability: String = AvailabilityType.AVAILABLE.status,
    @SerializedName("type")
    val type: String = ProductType.CALL.productType,
    @SerializedName("productTypeParentGroup")
    val productTypeParentGroup: Int? = null,
    @SerializedName("packageList")
    var packageList: List<Package> = emptyList(),
) : Parcelable {
    /**
     * Looks up the enum by constant name, not by status value, and throws IllegalArgumentException
     * when no constant matches.
     */
    fun whatIsAvailability(stringToParse: String? = null): AvailabilityType {
        return AvailabilityType.valueOf(stringToParse ?: availability)
    }

    /**
     * Works on type because each ProductType name equals its string; any other text throws.
     */
    fun whatIsProductType(stringToParse: String? = null): ProductType {
        return ProductType.valueOf(stringToParse ?: type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        price.writeToParcel(parcel, 0)
        writeString(availability)
        writeString(type)
        // A 1 or 0 flag is written before the value so that null survives the round trip.
        if (productTypeParentGroup != null) {
            writeInt(1)
            writeInt(productTypeParentGroup)
        } else {
            writeInt(0)
        }
        writeInt(packageList.size)
        packageList.forEach {
            it.writeToParcel(this, 0)
        }
    }

    class Creator : Parcelable.Creator<ProductsItem> {
        override fun createFromParcel(parcel: Parcel): ProductsItem {
            return ProductsItem(
                Price.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                ArrayList<Package>().apply {
                    // Counts down from the size written first; for example, a size of 2 reads
                    // exactly two packages.
                    var size = parcel.readInt()
                    while (size != 0) {
                        add(Package.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val TAG = "ProductsItem"

        /**
         * Exposed as a static field, which Android needs in order to recreate instances from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsItem> = Creator()
    }
}
