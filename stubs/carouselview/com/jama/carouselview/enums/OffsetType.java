// Stand-in for jama5262 CarouselView's OffsetType, which is not served.
package com.jama.carouselview.enums;

/** Where the current item sits: at the start of the view, or centred. */
public enum OffsetType {
    START,
    CENTER
}
