/*
 * Kinds of multimedia; each constant's type string equals its name.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

enum class MultimediaType (val type: String){
    PROFILE_PHOTO("PROFILE_PHOTO"),
    PHOTO("PHOTO"),
    AUDIO("AUDIO"),
    VIDEO("VIDEO");
}
