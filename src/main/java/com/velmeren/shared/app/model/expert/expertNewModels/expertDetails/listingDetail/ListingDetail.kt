/*
 * Holds an expert listing's details as read from JSON by Gson through the @SerializedName keys,
 * and passes them between Android components as a Parcel. writeToParcel writes the fields in
 * declaration order, and createFromParcel in CREATOR reads them back in that same order, so the
 * two methods define one layout and must change together. Each nullable list or object is preceded
 * by an int presence flag, and each list also by its count. Every nested element is written by its
 * own type's writeToParcel and read back by that type's CREATOR.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListingDetail(
    @SerializedName("adviceAreas")
    val adviceAreas: List<AdviceArea>? = listOf(),

    @SerializedName("adviceMethods")
    val adviceMethods: List<AdviceMethod>? = listOf(),

    @SerializedName("customAttributes")
    val customAttributes: List<CustomAttribute>? = listOf(),

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("expertCode")
    val expertCode: String? = null,

    @SerializedName("interview")
    val interview: String? = null,

    @SerializedName("multimediaProfile")
    val multimediaProfile: List<MultimediaProfile> = emptyList(),

    @SerializedName("personalNote")
    val personalNote: PersonalNote? = null,

    @SerializedName("qualifications")
    val qualifications: List<Qualification>? = null,

    @SerializedName("rating")
    val rating: Rating? = null,

    @SerializedName("seminars")
    val seminars: List<Seminar>? = listOf(),

) : Parcelable {

    /**
     * Each nullable list is written as int 1, then int size, then each element, or as a single int
     * 0 when it is null. An empty list therefore writes 1, 0 and comes back empty rather than
     * null. For example, two advice areas write 1, 2 and then both entries in order. Nested
     * entries are always given flags 0 rather than the caller's flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(adviceAreas!=null){
            parcel.writeInt(1)
            parcel.writeInt(adviceAreas.size)
            adviceAreas.forEach { entry -> entry.writeToParcel(parcel, 0)}
        }else{
            parcel.writeInt(0)
        }
        if(adviceMethods!=null){
            parcel.writeInt(1)
            parcel.writeInt(adviceMethods.size)
            adviceMethods.forEach { entry -> entry.writeToParcel(parcel, 0)}
        }else{
            parcel.writeInt(0)
        }
        if(customAttributes!=null){
            parcel.writeInt(1)
            parcel.writeInt(customAttributes.size)
            customAttributes.forEach { entry -> entry.writeToParcel(parcel, 0)}
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(expertCode)
        parcel.writeString(interview)
        // multimediaProfile is non-null, so no presence flag comes before its count. An empty list
        // writes just 0, and createFromParcel reads that count directly.
        parcel.writeInt(multimediaProfile.size)
        multimediaProfile.forEach { entry ->entry.writeToParcel(parcel, 0)}
        // A single object gets only the presence flag, with no count.
        if(personalNote!=null){
            parcel.writeInt(1)
            personalNote.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(qualifications!=null){
            parcel.writeInt(1)
            parcel.writeInt(qualifications.size)
            qualifications.forEach { entry ->entry.writeToParcel(parcel, 0)}
        }else{
            parcel.writeInt(0)
        }
        if(rating!=null){
            parcel.writeInt(1)
            rating.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        if(seminars!=null){
            parcel.writeInt(1)
            parcel.writeInt(seminars.size)
            seminars.forEach { entry -> entry.writeToParcel(parcel, 0)}
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that the Android Parcelable machinery finds it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ListingDetail> {
        override fun createFromParcel(parcel: Parcel): ListingDetail {
            // Reads are strictly sequential. Each flag, size and element must be consumed in the
            // order writeToParcel wrote it, or every later field is read from the wrong position.
            val adviceAreasExists = parcel.readInt()
            var adviceAreas: ArrayList<AdviceArea>? = null
            if(adviceAreasExists!=0){
                var adviceAreasSize = parcel.readInt()
                adviceAreas = arrayListOf<AdviceArea>()
                // Counts down from the written size and calls the element's CREATOR once per
                // entry. A size of 0 leaves the list empty but non-null.
                while(adviceAreasSize!=0){
                    val loc = AdviceArea.CREATOR.createFromParcel(parcel)
                    adviceAreas.add(loc)
                    adviceAreasSize--
                }
            }
            val adviceMethodsExists = parcel.readInt()
            var adviceMethods: ArrayList<AdviceMethod>? = null
            if(adviceMethodsExists!=0){
                var adviceMethodsSize = parcel.readInt()
                adviceMethods = arrayListOf<AdviceMethod>()
                while(adviceMethodsSize!=0){
                    val loc = AdviceMethod.CREATOR.createFromParcel(parcel)
                    adviceMethods.add(loc)
                    adviceMethodsSize--
                }
            }
            val customAttributesExists = parcel.readInt()
            var customAttributes: ArrayList<CustomAttribute>? = null
            if(customAttributesExists!=0){
                var customAttributesSize= parcel.readInt()
                customAttributes = arrayListOf<CustomAttribute>()
                while(customAttributesSize!=0){
                    val loc = CustomAttribute.CREATOR.createFromParcel(parcel)
                    customAttributes.add(loc)
                    customAttributesSize--
                }
            }
            // Strings are written without flags. Parcel.readString returns null for a string that
            // was written as null.
            val description = parcel.readString()
            val expertCode = parcel.readString()
            val interview = parcel.readString()
            // There is no presence flag here, matching the unflagged write of multimediaProfile.
            var multimediaProfileSize = parcel.readInt()
            var multimediaProfile: ArrayList<MultimediaProfile> = arrayListOf()
            while(multimediaProfileSize!=0){
                val loc = MultimediaProfile.CREATOR.createFromParcel(parcel)
                multimediaProfile.add(loc)
                multimediaProfileSize--
            }
            val personalNoteExists = parcel.readInt()
            var personalNote: PersonalNote? = null
            if(personalNoteExists!=0){
                personalNote = PersonalNote.CREATOR.createFromParcel(parcel)
            }
            val qualificationsExists = parcel.readInt()
            var qualifications: ArrayList<Qualification>? = null
            if(qualificationsExists!=0){
                var qualificationsSize = parcel.readInt()
                qualifications = arrayListOf<Qualification>()
                while(qualificationsSize!=0){
                    val loc = Qualification.CREATOR.createFromParcel(parcel)
                    qualifications.add(loc)
                    qualificationsSize--
                }
            }
            val ratingExists = parcel.readInt()
            var rating: Rating? = null
            if(ratingExists!=0){
                rating = Rating.CREATOR.createFromParcel(parcel)
            }
            val seminarsExists = parcel.readInt()
            var seminars: ArrayList<Seminar>? = null
            if(seminarsExists!=0){
                var seminarsSize = parcel.readInt()
                seminars = arrayListOf<Seminar>()
                while(seminarsSize!=0){
                    val loc = Seminar.CREATOR.createFromParcel(parcel)
                    seminars.add(loc)
                    seminarsSize--
                }
            }
            // Arguments are positional and follow the constructor's declaration order. Lists come
            // back as ArrayList instances.
            return ListingDetail(
                adviceAreas,
                adviceMethods,
                customAttributes,
                description,
                expertCode,
                interview,
                multimediaProfile,
                personalNote,
                qualifications,
                rating,
                seminars)
        }

        /**
         * Used by the framework to create typed arrays of this class.
         */
        override fun newArray(size: Int): Array<ListingDetail?> {
            return arrayOfNulls(size)
        }
    }
}
