/*
 * Extends SearchBarHelperGeneral with an empty-query check and nests a member-less marker.
 */
package common.android.utils.helpers

interface SearchBarHelperExpertList: SearchBarHelperGeneral {
    fun isQueryEmpty(): Boolean

    interface SearchBarHelperExpertListWithoutImplementation
}
